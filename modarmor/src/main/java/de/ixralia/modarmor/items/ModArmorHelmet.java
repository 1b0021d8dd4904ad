package de.ixralia.modarmor.items;

public class ModArmorHelmet extends ModArmor {

    public ModArmorHelmet(String name) { // Type 0=helmet 1=chestplate 2=leggings 3=boots
        // Unlike the other pieces, no fixed string follows the superclass constructor.
        super(0, name);
    }

}
