// Stand-in for Minecraft's NBTBase: the base of the game's typed tag storage.
package net.minecraft.nbt;

public abstract class NBTBase {

    public abstract NBTBase func_74737_b();

    public abstract byte func_74732_a();
}
