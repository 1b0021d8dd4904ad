package de.ixralia.modarmor;

import static org.junit.Assert.*;

import de.ixralia.modarmor.player.PlayerProperties;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;

public class PlayerPropertiesTest {

    // research is saved with the player, loaded on the server into a new player and sent to the client
    @Test
    public void saveAndLoad() {
        Game game = new Game();
        game.user(6, 0);
        final NBTTagCompound nbt = new NBTTagCompound();
        // The research is written with the player; a new player reads 0 until it is loaded.
        game.serverPlayer.func_70109_d(nbt);
        final EntityPlayer loaded = new EntityPlayer(game.serverWorld, "Tester");
        assertEquals(0, PlayerProperties.get(loaded).getResearchState());
        // The client copy is reset to 0, so the check below proves the load sent the value.
        PlayerProperties.get(game.clientPlayer).setResearchState(0);
        // Loading runs as the server side, since only the server sends research to the client.
        FMLCommonHandler.instance().runOn(Side.SERVER, () -> loaded.func_70020_e(nbt));
        assertEquals(6, PlayerProperties.get(loaded).getResearchState());
        assertEquals(6, PlayerProperties.get(game.clientPlayer).getResearchState());
    }

    // every player has PlayerProperties from construction on; the server's change reaches the client on a tick
    @Test
    public void serverChangeReachesClient() {
        Game game = new Game();
        assertNotNull(PlayerProperties.get(game.clientPlayer));
        // The first tick is taken before the change, so the second tick is the one that carries
        // it.
        game.tick();
        PlayerProperties.get(game.serverPlayer).addToResearchState(2);
        // The change is not copied to the client at once, only on the next tick.
        assertEquals(0, PlayerProperties.get(game.clientPlayer).getResearchState());
        game.tick();
        assertEquals(2, PlayerProperties.get(game.clientPlayer).getResearchState());
    }
}
