/*
 * Draws enum values uniformly and draws again until func_96302_c accepts one, so each accepted
 * value is equally likely.
 */
package de.ixralia.modarmor.client;

import java.util.Random;

import net.minecraft.util.EnumChatFormatting;

public class Randomizer {

    private static Random r = new Random();

    public static EnumChatFormatting getRandomChatColor() {
        EnumChatFormatting color;
        do {
            color = EnumChatFormatting.values()[r.nextInt(EnumChatFormatting.values().length)];
        } while (!color.func_96302_c());
        return color;
    }
}
