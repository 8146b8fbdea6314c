// Stand-in for Deep Dark Regrowth's pulse flower procedure: launches what walks on it.
package net.mcreator.deepdarkregrowth.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class PulseFlowerEntityWalksOnTheBlockProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;
        entity.setDeltaMovement(new Vec3(0, 2, 0));
    }
}
