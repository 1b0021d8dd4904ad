package de.ixralia.modarmor.items;

public class ModArmorChest extends ModArmor {

    public ModArmorChest(String name) { // Type 0=helmet 1=chestplate 2=leggings 3=boots
        super(1, name);
        // Runs after the superclass constructor, so it overrides any name set there.
        this.func_77655_b("ModArmorChestPlate");
    }
}
