// Stand-in for Minecraft's DamageSource: the kind of damage an entity takes.
package net.minecraft.util;

public class DamageSource {

    public static final DamageSource field_76372_a = new DamageSource("inFire");
    public static final DamageSource field_76371_c = new DamageSource("lava");
    public static final DamageSource field_76367_g = new DamageSource("cactus");
    public static final DamageSource field_76377_j = new DamageSource("generic");

    public final String field_76373_n;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }
}
