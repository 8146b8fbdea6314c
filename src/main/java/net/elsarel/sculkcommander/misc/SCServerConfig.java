/*
 * Defines the server-side config options as boolean toggles in a "compat" section, with one
 * subsection per integrated mod. Every toggle defaults to false except corrosion immunity, which
 * defaults to true. The constructor must be handed a ForgeConfigSpec.Builder. It defines each
 * option while its subsection is pushed and pops it before the next, so the sections end up as
 * siblings under compat. The BooleanValue handles are kept in final fields and read later.
 * immuneToCorrosiveSculk combines one of them with a power check on the player.
 */
package net.elsarel.sculkcommander.misc;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeConfigSpec;
import net.elsarel.sculkcommander.SculkCommander;
import net.elsarel.sculkcommander.registry.SculkCommanderPowerRegistry;

public class SCServerConfig {
    /**
     * Handles that return the live value from the loaded config; each final field is assigned
     * exactly once in the constructor.
     */
    public final ForgeConfigSpec.BooleanValue deeperAndDarkerEntitiesIgnoreCommanders;
    public final ForgeConfigSpec.BooleanValue commandersImmuneToInfestedSculk;
    public final ForgeConfigSpec.BooleanValue commandersImmuneToDeeperDarkerSculkJaw;
    public final ForgeConfigSpec.BooleanValue commandersImmuneToSculkCorrosion;
    public final ForgeConfigSpec.BooleanValue sculkyBitsEntitiesIgnoreCommanders;
    public final ForgeConfigSpec.BooleanValue commandersImmuneToSculkyBitsSculkJaw;
    public final ForgeConfigSpec.BooleanValue commandersImmuneToSculkTrap;
    public final ForgeConfigSpec.BooleanValue commandersImmuneToSculkLurker;
    public final ForgeConfigSpec.BooleanValue commandersImmuneToSculkStabber;
    public final ForgeConfigSpec.BooleanValue commandersImmuneToSculkAbsorber;
    public final ForgeConfigSpec.BooleanValue commandersImmuneToSculkLurer;
    public final ForgeConfigSpec.BooleanValue commandersImmuneToSculkFeeler;
    public final ForgeConfigSpec.BooleanValue commandersImmuneToSculkGrowth;
    public final ForgeConfigSpec.BooleanValue commandersImmuneToSculkyBitsEffect;
    public final ForgeConfigSpec.BooleanValue deepDarkRegrowthEntitiesIgnoreCommanders;
    public final ForgeConfigSpec.BooleanValue commandersImmuneToPulseFlower;
    public final ForgeConfigSpec.BooleanValue commandersImmuneToSculkBiter;
    public final ForgeConfigSpec.BooleanValue commandersImmuneToVilethorn;

    /**
     * Keys are defined relative to the currently pushed sections, so each option's full path is
     * compat, then its subsection, then its key.
     */
    public SCServerConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("Options for mod compatibility and integration")
                .push("compat");
        {
            // Each comment call made just before a push describes the section being pushed rather
            // than an option.
            builder.comment("Compat options for Deeper and Darker (https://legacy.curseforge.com/minecraft/mc-mods/deeperdarker)")
                    .push("deeper_darker");
            deeperAndDarkerEntitiesIgnoreCommanders = builder.comment("Whether or not entities from Deeper and Darker should be passive towards Sculk Commanders (default false)")
                    .define("mobs_passive", false);
            commandersImmuneToInfestedSculk = builder.comment("Whether or not Sculk Commanders should be unable to trigger Infested Sculk")
                    .define("commander_infested_sculk_immunity", false);
            commandersImmuneToDeeperDarkerSculkJaw = builder.comment("Whether or not Sculk Commanders should be unable to trigger Sculk Jaws (from Deeper and Darker) (default false)")
                    .define("commander_sculk_jaw_immunity", false);
            // Without this pop, the next subsection would be nested inside deeper_darker instead
            // of sitting beside it under compat.
            builder.pop();

            builder.comment("Compat options for Corrosive Sculk (https://legacy.curseforge.com/minecraft/mc-mods/corrosive-sculk)")
                    .push("corrosive_sculk");
            commandersImmuneToSculkCorrosion = builder.comment("Whether or not Sculk Commanders should be immune to damage inflicted by Corrosive Sculk (default true)")
                    .define("commander_corrosive_sculk_immunity", true);
            builder.pop();

            builder.comment("Compat options for Sculky Bits (https://legacy.curseforge.com/minecraft/mc-mods/sculky-bits)")
                    .push("sculky_bits");
            // mobs_passive is reused as a key in three subsections; they stay separate options
            // because each sits under a different pushed path.
            sculkyBitsEntitiesIgnoreCommanders = builder.comment("Whether or not entities from Sculky Bits should be passive towards Sculk Commanders (default false)")
                    .define("mobs_passive", false);
            commandersImmuneToSculkyBitsEffect = builder.comment("Whether or not Sculk Commanders should be immune to the Sculk Effect (default false)")
                    .define("commander_sculk_effect_immunity", false);
            // This key repeats the jaw option's key in the first subsection, but the two full
            // paths differ (deeper_darker versus sculky_bits), so they are read and set
            // independently.
            commandersImmuneToSculkyBitsSculkJaw = builder.comment("Whether or not Sculk Commanders should be unable to trigger Sculk Jaws (from Sculky Bits) (default false)")
                    .define("commander_sculk_jaw_immunity", false);
            commandersImmuneToSculkTrap = builder.comment("Whether or not Sculk Commanders should be unable to trigger Sculk Traps (default false)")
                    .define("commander_sculk_trap_immunity", false);
            commandersImmuneToSculkLurker = builder.comment("Whether or not Sculk Commanders should be unable to trigger Sculk Lurkers (default false)")
                    .define("commander_sculk_lurker_immunity", false);
            commandersImmuneToSculkStabber = builder.comment("Whether or not Sculk Commanders should be unable to trigger Sculk Stabbers (default false)")
                    .define("commander_sculk_stabber_immunity", false);
            commandersImmuneToSculkAbsorber = builder.comment("Whether or not Sculk Commanders should be unable to trigger Sculk Absorbers (default false)")
                    .define("commander_sculk_absorber_immunity", false);
            commandersImmuneToSculkLurer = builder.comment("Whether or not Sculk Commanders should be immune to damage from Sculk Lurers (default false)")
                    .define("commander_sculk_lurer_immunity", false);
            commandersImmuneToSculkFeeler = builder.comment("Whether or not Sculk Commanders should be unable to trigger Sculk Feelers (default false)")
                    .define("commander_sculk_feeler_immunity", false);
            commandersImmuneToSculkGrowth = builder.comment("Whether or not Sculk Commanders should be unable to trigger Sculk Growths (default false)")
                    .define("commander_sculk_growth_immunity", false);
            builder.pop();

            builder.comment("Compat options for Deep Dark Regrowth (https://legacy.curseforge.com/minecraft/mc-mods/deep-dark-regrowth)")
                    .push("deep_dark_regrowth");
            // Chained comment calls each add a line to the same option's description, so the three
            // strings appear together above mobs_passive.
            deepDarkRegrowthEntitiesIgnoreCommanders = builder.comment("Whether or not sculk entities from Deep Dark Regrowth should be passive towards Sculk Commanders (default false)")
                    .comment("Note: This only applies to entities judged to be relevant to the Deep Dark. By default, these are: Annihilator, Corrupted Skeleton, Infection Spider, Sculk Parasite, Spreader, Stalker.")
                    .comment("To modify this list, modify the tag sculkcommander:compat/deep_dark_regrowth_entities using a datapack.")
                    .define("mobs_passive", false);
            commandersImmuneToPulseFlower = builder.comment("Whether or not Sculk Commanders should be unable to be launched by Pulse Flowers (default false)")
                    .define("commander_pulse_flower_immunity", false);
            commandersImmuneToSculkBiter = builder.comment("Whether or not Sculk Commanders should be unable to trigger Sculk Biters (default false)")
                    .define("commander_sculk_biter_immunity", false);
            commandersImmuneToVilethorn = builder.comment("Whether ot not Sculk Commanders should be immune to damage from Vilethorns (default false)")
                    .define("commander_vilethorn_immunity", false);
            builder.pop();

        }
        // Closes compat and returns the builder to its root, so the caller can add other sections
        // or build the spec.
        builder.pop(); // compat
    }

    /**
     * True only when the corrosion immunity option is on and the player holds the SCULK_ENTITY
     * power. It reads the live config value, so it should be called only after the server config
     * has loaded. With the default of true, the power alone decides the result.
     */
    public static boolean immuneToCorrosiveSculk(Player player) {
        return SculkCommander.SERVER_CONFIG.commandersImmuneToSculkCorrosion.get() && IPowerContainer.hasPower(player, SculkCommanderPowerRegistry.SCULK_ENTITY.get());
    }
}
