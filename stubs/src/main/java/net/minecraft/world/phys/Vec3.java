// Stand-in for Minecraft's Vec3: a position or direction.
package net.minecraft.world.phys;

public class Vec3 {
    public final double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }

    public double distanceToSqr(Vec3 o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }

    public boolean m_82509_(Vec3 o, double distance) { return distanceToSqr(o) < distance * distance; } // closerThan
}
