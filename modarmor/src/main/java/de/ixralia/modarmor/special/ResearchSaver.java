package de.ixralia.modarmor.special;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Keeps the research state of each player by name.
 */

public class ResearchSaver {

    /**
     * Keyed by display name, so a second call for the same name replaces the earlier state.
     */
    private static HashMap<String, Integer> researchStates = new HashMap<String, Integer>();

    public static void setResearchStateByPlayer(EntityPlayer player, int researchState) {
        researchStates.put(player.getDisplayNameString(), researchState);
    }
}
