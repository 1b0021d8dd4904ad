// Stand-in for Minecraft's Entity (with Forge's additions): position, motion, flags, Forge data and extended properties.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity {

    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public float field_70143_R;
    public boolean field_70122_E;
    public boolean field_70123_F;
    /** Whether the entity stands in water. */
    public boolean field_70171_ac;
    private boolean sneaking;
    private final NBTTagCompound customEntityData = new NBTTagCompound();
    private final Map<String, IExtendedEntityProperties> extendedProperties = new LinkedHashMap<String, IExtendedEntityProperties>();

    public Entity(World world) {
        this.field_70170_p = world;
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
        for (IExtendedEntityProperties properties : extendedProperties.values()) {
            properties.init(this, world);
        }
    }

    public abstract String func_70005_c_();

    public IChatComponent func_145748_c_() {
        return new ChatComponentText(func_70005_c_());
    }

    public boolean func_70090_H() {
        return field_70171_ac;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void func_145747_a(IChatComponent message) {
    }

    /**
     * Empty here, where Minecraft runs the entity's base update each tick.
     */
    public void func_70071_h_() {
    }

    public NBTTagCompound getEntityData() {
        return customEntityData;
    }

    public String registerExtendedProperties(String identifier, IExtendedEntityProperties properties) {
        extendedProperties.put(identifier, properties);
        return identifier;
    }

    public IExtendedEntityProperties getExtendedProperties(String identifier) {
        return extendedProperties.get(identifier);
    }

    /**
     * Writes only the Forge data and extended properties; Minecraft also writes position, motion,
     * rotation and the other entity fields.
     */
    public void func_70109_d(NBTTagCompound nbt) {
        nbt.func_74782_a("ForgeData", customEntityData.func_74737_b());
        for (IExtendedEntityProperties properties : extendedProperties.values()) {
            properties.saveNBTData(nbt);
        }
    }

    /**
     * Loads the extended properties only; Forge also reads the ForgeData tag back into the
     * entity's data.
     */
    public void func_70020_e(NBTTagCompound nbt) {
        for (IExtendedEntityProperties properties : extendedProperties.values()) {
            properties.loadNBTData(nbt);
        }
    }
}
