// Stand-in for Minecraft's Potion: the potion kinds the mod gives, by their ids.
package net.minecraft.potion;

public class Potion {

    public static final Potion field_76424_c = new Potion(1);
    public static final Potion field_76422_e = new Potion(3);
    public static final Potion field_76420_g = new Potion(5);
    public static final Potion field_76430_j = new Potion(8);
    public static final Potion field_76427_o = new Potion(13);
    public static final Potion field_76441_p = new Potion(14);
    public static final Potion field_76439_r = new Potion(16);

    public final int field_76415_H;

    protected Potion(int id) {
        this.field_76415_H = id;
    }
}
