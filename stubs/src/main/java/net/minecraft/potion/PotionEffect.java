// Stand-in for Minecraft's PotionEffect: a potion id with its duration and amplifier.
package net.minecraft.potion;

public class PotionEffect {

    private final int potionID, amplifier;

    public PotionEffect(int id, int duration, int amplifier) {
        this(id, duration, amplifier, false, true);
    }

    public PotionEffect(int id, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potionID = id;
        this.amplifier = amplifier;
    }

    public int func_76456_a() {
        return potionID;
    }

    public int func_76458_c() {
        return amplifier;
    }
}
