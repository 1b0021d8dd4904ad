/*
 * Gives each player a record attached through Forge's extended entity properties: register stores
 * a new instance under EXT_PROP_NAME, and get looks it up by that key and casts it back. Only the
 * research state is written to and read from NBT, inside a sub-compound stored under that same
 * key. On the server side, loading also broadcasts the player's name and research state to every
 * client. The other public fields are per-side working data and are not saved.
 */
package de.ixralia.modarmor.player;

import de.ixralia.modarmor.ModArmMod;
import de.ixralia.modarmor.packet.MessageToClient;
import de.ixralia.modarmor.special.ResearchSaver;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class PlayerProperties implements IExtendedEntityProperties {
    /**
     * Serves as both the registration key and the NBT sub-compound name, so changing it separates
     * existing saves from this record.
     */
    public static final String EXT_PROP_NAME = "ModArmorProperties";

    private final EntityPlayer player;

    private int researchState;

    /**
     * Starts true, so a freshly created record counts as changed; addToResearchState sets it
     * again, and nothing in this class clears it.
     */
    public boolean hasChangedResearched = true;

    /** What the armor's tick and the jets keep of one wearer, on this side's copy of the player. */
    public long damageTimer;
    public int prevFallDistance;
    public int counter;
    public boolean climbFlag;
    public long lastboost;

    public PlayerProperties(EntityPlayer player) {
        this.player = player;
    }

    public final static void register(EntityPlayer player) {
        player.registerExtendedProperties(PlayerProperties.EXT_PROP_NAME, new PlayerProperties(player));
    }

    /**
     * The cast assumes whatever is registered under EXT_PROP_NAME is this class, so register must
     * have run for this player first.
     */
    public final static PlayerProperties get(EntityPlayer player) {
        return (PlayerProperties) player.getExtendedProperties(EXT_PROP_NAME);
    }

    @Override
    public void saveNBTData(NBTTagCompound compound) {
        NBTTagCompound properties = new NBTTagCompound();
        properties.func_74768_a("Research", researchState);
        compound.func_74782_a(EXT_PROP_NAME, properties);
    }

    @Override
    public void loadNBTData(NBTTagCompound compound) {
        NBTTagCompound properties = compound.func_74775_l(EXT_PROP_NAME);
        this.researchState = properties.func_74762_e("Research");
        // Only the server broadcasts, so clients learn each player's value as it is loaded.
        if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) {
            System.out.println(player.func_145748_c_());
            ModArmMod.network.sendToAll(new MessageToClient(player.getDisplayNameString(), researchState));
        }
    }

    @Override
    public void init(Entity entity, World world) {
    }

    public int getResearchState() {
        return researchState;
    }

    /**
     * Adds without any bound, sets the change flag, and does not notify ResearchSaver, unlike
     * setResearchState.
     */
    public void addToResearchState(int x) {
        researchState += x;
        hasChangedResearched = true;
    }

    /**
     * Forwards the new value to ResearchSaver but leaves hasChangedResearched untouched.
     */
    public void setResearchState(int x) {
        researchState = x;
        ResearchSaver.setResearchStateByPlayer(player, x);
    }
}
