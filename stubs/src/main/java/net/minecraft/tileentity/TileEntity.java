// Stand-in for Minecraft's TileEntity: the data of a block at a position in a world.
package net.minecraft.tileentity;

import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public abstract class TileEntity {

    protected World field_145850_b;
    protected BlockPos field_174879_c;

    public void func_145834_a(World world) {
        this.field_145850_b = world;
    }

    public void func_174878_a(BlockPos pos) {
        this.field_174879_c = pos;
    }

    /**
     * Empty here; Minecraft's version clears the tile entity's invalid flag.
     */
    public void func_145829_t() {
    }

    public void func_145839_a(NBTTagCompound nbt) {
        this.field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
    }

    public void func_145841_b(NBTTagCompound nbt) {
        // An unregistered class writes no "id" here, where Minecraft throws for a class with no
        // mapping.
        for (Map.Entry<String, Class<? extends TileEntity>> entry : GameRegistry.tileEntities.entrySet()) {
            if (entry.getValue() == getClass()) nbt.func_74778_a("id", entry.getKey());
        }
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
    }
}
