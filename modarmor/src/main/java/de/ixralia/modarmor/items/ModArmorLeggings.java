package de.ixralia.modarmor.items;

public class ModArmorLeggings extends ModArmor {

    public ModArmorLeggings(String name) { // Type 0=helmet 1=chestplate 2=leggings 3=boots
        super(2, name);
        // Set after super, so this fixed string applies whatever name is passed.
        this.func_77655_b("ModArmorLeggings");
    }

}
