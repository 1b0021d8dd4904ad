// Stand-in for Minecraft's GuiContainer: a screen over a container; a click on a slot is sent as a window click.
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen {

    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;
    public Container field_147002_h;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_146979_b(mouseX, mouseY);
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        for (Slot slot : field_147002_h.field_75151_b) {
            int x = mouseX - field_147003_i - slot.field_75223_e;
            int y = mouseY - field_147009_r - slot.field_75221_f;
            if (x >= -1 && x < 17 && y >= -1 && y < 17) {
                // Always sends window id 0, where Minecraft sends the container's own window id; a
                // click outside every slot sends nothing here, where Minecraft sends slot -999 to
                // drop the held stack.
                field_146297_k.field_71442_b.func_78753_a(0, slot.field_75222_d, mouseButton, func_146272_n() ? 1 : 0, field_146297_k.field_71439_g);
                return;
            }
        }
    }
}
