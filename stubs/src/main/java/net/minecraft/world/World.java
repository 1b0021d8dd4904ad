// Stand-in for Minecraft's World: a client (isRemote) or server world with tile entities, players and dropped items.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.gui.IUpdatePlayerListBox;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class World {

    public final boolean field_72995_K;
    public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
    /** The item stacks dropped into this world, to be seen. */
    public final List<ItemStack> droppedItems = new ArrayList<ItemStack>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<BlockPos, TileEntity>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity tileEntity) {
        tileEntity.func_145834_a(this);
        tileEntity.func_174878_a(pos);
        tileEntities.put(pos, tileEntity);
        tileEntity.func_145829_t();
    }

    public void func_175713_t(BlockPos pos) {
        // Only unmaps it here; Minecraft also invalidates the removed tile entity.
        tileEntities.remove(pos);
    }

    public boolean func_72838_d(Entity entity) {
        // Non-player entities are not kept here, where Minecraft adds each spawned entity to the
        // world.
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
        return true;
    }

    public EntityPlayer func_72924_a(String name) {
        for (EntityPlayer player : field_73010_i) {
            if (player.func_70005_c_().equals(name)) return player;
        }
        return null;
    }

    /** One tick: each ticking tile entity, then each player, is updated, on this world's side. */
    public void func_72939_s() {
        FMLCommonHandler.instance().runOn(field_72995_K ? Side.CLIENT : Side.SERVER, new Runnable() {
            @Override
            public void run() {
                // Tile entities tick before players here, where Minecraft updates its entities
                // first.
                for (TileEntity tileEntity : new ArrayList<TileEntity>(tileEntities.values())) {
                    if (tileEntity instanceof IUpdatePlayerListBox) ((IUpdatePlayerListBox) tileEntity).func_73660_a();
                }
                for (EntityPlayer player : new ArrayList<EntityPlayer>(field_73010_i)) {
                    player.func_70071_h_();
                }
            }
        });
    }
}
