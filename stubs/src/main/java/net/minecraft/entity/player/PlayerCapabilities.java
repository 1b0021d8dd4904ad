// Stand-in for Minecraft's PlayerCapabilities.
package net.minecraft.entity.player;

public class PlayerCapabilities {

    public boolean field_75098_d;
    public boolean field_75099_e = true;
    public boolean field_75100_b;
    public boolean field_75101_c;
}
