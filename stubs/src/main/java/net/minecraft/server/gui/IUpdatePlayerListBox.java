// Stand-in for Minecraft's IUpdatePlayerListBox: a tile entity that is updated every tick.
package net.minecraft.server.gui;

public interface IUpdatePlayerListBox {

    void func_73660_a();
}
