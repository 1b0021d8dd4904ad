package de.ixralia.modarmor.advanced;

import de.ixralia.modarmor.tileentity.AdvancedTileEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

/**
 * Class for containers that need a direct connection to a player or tile entity.
 */

public abstract class AdvancedContainer extends Container {

    /**
     * Tile Entity connected with this container
     */
    public AdvancedTileEntity tileEntity = null;

    /**
     * Player connected with this container
     */
    public EntityPlayer theUser = null;


}
