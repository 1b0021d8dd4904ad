// Stand-in for Minecraft's EntityPlayer: inventory, levels, the open container, its update and its damage.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ISpecialArmor;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer extends EntityLivingBase {

    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int field_71068_ca;
    public Container field_71070_bA;
    /** The chat messages this player was sent. */
    public final List<String> chatMessages = new ArrayList<String>();
    private final String name;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    public String getDisplayNameString() {
        return name;
    }

    public ItemStack func_71045_bC() {
        return field_71071_by.func_70448_g();
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        chatMessages.add(message.func_150260_c());
    }

    @Override
    public void func_70071_h_() {
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        field_71071_by.func_70429_k();
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /**
     * On the server this only sets the open container, with no window id and no message to the
     * client, where FML also assigns an id and tells the client to open the screen.
     */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.guiHandlers.get(mod);
        if (!world.field_72995_K) {
            Object container = handler.getServerGuiElement(modGuiId, this, world, x, y, z);
            if (container != null) field_71070_bA = (Container) container;
        } else {
            Object screen = handler.getClientGuiElement(modGuiId, this, world, x, y, z);
            if (screen != null) Minecraft.func_71410_x().func_147108_a((GuiScreen) screen);
        }
    }

    /** Takes damage: the worn armor absorbs its share first. */
    public boolean func_70097_a(DamageSource source, float amount) {
        // Applies the reduced damage at once and always reports a hit; Minecraft first checks
        // invulnerability, the hurt cooldown and Forge's hurt events.
        func_70606_j(func_110143_aJ() - ISpecialArmor.ArmorProperties.ApplyArmor(this, field_71071_by.field_70460_b, source, amount));
        return true;
    }

    /** The armor points the armor bar shows. */
    public int func_70658_aO() {
        int total = 0;
        for (int slot = 0; slot < 4; slot++) {
            ItemStack stack = field_71071_by.field_70460_b[slot];
            if (stack != null && stack.func_77973_b() instanceof ISpecialArmor) {
                total += ((ISpecialArmor) stack.func_77973_b()).getArmorDisplay(this, stack, slot);
            } else if (stack != null && stack.func_77973_b() instanceof ItemArmor) {
                total += ((ItemArmor) stack.func_77973_b()).field_77879_b;
            }
        }
        return total;
    }
}
