// Stand-in for Minecraft's NBTTagCompound: typed values by key; absent keys read 0, false or "".
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {

    /**
     * Bytes, shorts, ints, floats, doubles and strings are kept as plain Java values, where
     * Minecraft wraps each in its own NBT tag object.
     */
    private final Map<String, Object> tagMap = new LinkedHashMap<String, Object>();

    private Number number(String key) {
        Object value = tagMap.get(key);
        return value instanceof Number ? (Number) value : 0;
    }

    static byte typeOf(Object value) {
        if (value instanceof Byte) return 1;
        if (value instanceof Short) return 2;
        if (value instanceof Integer) return 3;
        if (value instanceof Float) return 5;
        if (value instanceof Double) return 6;
        if (value instanceof String) return 8;
        return ((NBTBase) value).func_74732_a();
    }

    public void func_74774_a(String key, byte value) {
        tagMap.put(key, value);
    }

    public void func_74777_a(String key, short value) {
        tagMap.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        tagMap.put(key, value);
    }

    public void func_74776_a(String key, float value) {
        tagMap.put(key, value);
    }

    public void func_74780_a(String key, double value) {
        tagMap.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        tagMap.put(key, (byte) (value ? 1 : 0));
    }

    public void func_74778_a(String key, String value) {
        if (value == null) throw new IllegalArgumentException("Empty string not allowed");
        tagMap.put(key, value);
    }

    public void func_74782_a(String key, NBTBase value) {
        tagMap.put(key, value);
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public short func_74765_d(String key) {
        return number(key).shortValue();
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public double func_74769_h(String key) {
        return number(key).doubleValue();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public String func_74779_i(String key) {
        Object value = tagMap.get(key);
        return value instanceof String ? (String) value : "";
    }

    /**
     * For those plain values this gives null here, where Minecraft returns the tag stored under
     * any present key.
     */
    public NBTBase func_74781_a(String key) {
        Object value = tagMap.get(key);
        return value instanceof NBTBase ? (NBTBase) value : null;
    }

    public NBTTagCompound func_74775_l(String key) {
        Object value = tagMap.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        Object value = tagMap.get(key);
        if (value instanceof NBTTagList && (((NBTTagList) value).func_74745_c() == 0 || ((NBTTagList) value).func_150303_d() == type)) {
            return (NBTTagList) value;
        }
        return new NBTTagList();
    }

    public boolean func_150297_b(String key, int type) {
        if (!tagMap.containsKey(key)) return false;
        byte found = typeOf(tagMap.get(key));
        return found == type || type == 99 && found >= 1 && found <= 6;
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> entry : tagMap.entrySet()) {
            Object value = entry.getValue();
            copy.tagMap.put(entry.getKey(), value instanceof NBTBase ? ((NBTBase) value).func_74737_b() : value);
        }
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagCompound && tagMap.equals(((NBTTagCompound) other).tagMap);
    }

    @Override
    public int hashCode() {
        return tagMap.hashCode();
    }

    @Override
    public String toString() {
        // Prints Java's map form {key=value}; Minecraft prints its own {key:value} form with type
        // suffixes.
        return tagMap.toString();
    }
}
