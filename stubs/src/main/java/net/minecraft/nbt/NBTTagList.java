// Stand-in for Minecraft's NBTTagList: an ordered list of tags of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

    private final List<NBTBase> tagList = new ArrayList<NBTBase>();

    public void func_74742_a(NBTBase tag) {
        // Adds any tag, unlike Minecraft's list, which refuses with a warning a tag whose type
        // differs from the list's.
        tagList.add(tag);
    }

    public int func_74745_c() {
        return tagList.size();
    }

    public NBTTagCompound func_150305_b(int index) {
        return index >= 0 && index < tagList.size() && tagList.get(index) instanceof NBTTagCompound ? (NBTTagCompound) tagList.get(index) : new NBTTagCompound();
    }

    public int func_150303_d() {
        return tagList.isEmpty() ? 0 : tagList.get(0).func_74732_a();
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tagList) {
            copy.tagList.add(tag.func_74737_b());
        }
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagList && tagList.equals(((NBTTagList) other).tagList);
    }

    @Override
    public int hashCode() {
        return tagList.hashCode();
    }
}
