// Stand-in for Minecraft's GameSettings.
package net.minecraft.client.settings;

public class GameSettings {

    public int field_74350_i = 120;
}
