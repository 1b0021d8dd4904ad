// Stand-in for Forge's ISpecialArmor: armor that decides how much of each damage it absorbs.
package net.minecraftforge.common;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

public interface ISpecialArmor {

    ArmorProperties getProperties(EntityLivingBase player, ItemStack armor, DamageSource source, double damage, int slot);

    int getArmorDisplay(EntityPlayer player, ItemStack armor, int slot);

    void damageArmor(EntityLivingBase entity, ItemStack stack, DamageSource source, int damage, int slot);

    class ArmorProperties {

        public int Priority;
        public int AbsorbMax;
        public double AbsorbRatio;

        public ArmorProperties(int priority, double ratio, int max) {
            this.Priority = priority;
            this.AbsorbRatio = ratio;
            this.AbsorbMax = max;
        }

        /** The damage left after each worn piece absorbed its share: ratio of the damage, at most its max. */
        public static float ApplyArmor(EntityLivingBase entity, ItemStack[] inventory, DamageSource source, double damage) {
            double left = damage;
            // Pieces apply in slot order and Priority is ignored; Forge sorts by Priority and
            // splits damage among pieces of equal Priority.
            for (int slot = 0; slot < inventory.length; slot++) {
                ItemStack stack = inventory[slot];
                if (stack != null && stack.func_77973_b() instanceof ISpecialArmor) {
                    ISpecialArmor armor = (ISpecialArmor) stack.func_77973_b();
                    ArmorProperties properties = armor.getProperties(entity, stack, source, damage, slot);
                    double absorbed = Math.min(left, Math.min(damage * properties.AbsorbRatio, properties.AbsorbMax));
                    if (absorbed > 0) {
                        armor.damageArmor(entity, stack, source, Math.max(1, (int) absorbed), slot);
                        left -= absorbed;
                    }
                } else if (stack != null && stack.func_77973_b() instanceof ItemArmor) {
                    // Vanilla armor takes no durability damage here, unlike in Forge.
                    left -= left * ((ItemArmor) stack.func_77973_b()).field_77879_b / 25D;
                }
            }
            return (float) left;
        }
    }
}
