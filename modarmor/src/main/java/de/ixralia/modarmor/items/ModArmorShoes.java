package de.ixralia.modarmor.items;

public class ModArmorShoes extends ModArmor {

    public ModArmorShoes(String name) { // Type 0=helmet 1=chestplate 2=leggings 3=boots
        super(3, name);
        // Set after super, so this fixed string applies whatever name is passed.
        this.func_77655_b("ModArmorShoes");
    }

}
