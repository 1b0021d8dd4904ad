// Stand-in for FML's mod loading: loads one @Mod class on a side, fires its lifecycle events and prints what it registered.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class FMLStart {

    /** Arguments: CLIENT or SERVER, then the @Mod class. */
    public static void main(String[] args) throws Exception {
        Side side = Side.valueOf(args[0].toUpperCase());
        Mod mod = load(side, Class.forName(args[1])).getClass().getAnnotation(Mod.class);
        System.out.println(mod.name() + " " + mod.version() + " (" + mod.modid() + ") loaded on the " + side + " side");
        for (String name : GameRegistry.items.keySet()) {
            if (name.startsWith(mod.modid() + ":")) System.out.println("item " + name + " (" + GameRegistry.items.get(name).getClass().getSimpleName() + ")");
        }
        for (String name : GameRegistry.blocks.keySet()) System.out.println("block " + name + " (" + GameRegistry.blocks.get(name).getClass().getSimpleName() + ")");
        for (String id : GameRegistry.tileEntities.keySet()) System.out.println("tile entity " + id + " (" + GameRegistry.tileEntities.get(id).getSimpleName() + ")");
        for (Object handler : NetworkRegistry.INSTANCE.guiHandlers.values()) System.out.println("GUI handler " + handler.getClass().getSimpleName());
        for (SimpleNetworkWrapper channel : NetworkRegistry.INSTANCE.channels.values()) {
            for (String message : channel.registered) System.out.println("channel " + channel.channelName + " message " + message);
        }
        for (Object handler : MinecraftForge.EVENT_BUS.listeners) System.out.println("event handler " + handler.getClass().getSimpleName() + " (Forge bus)");
        for (Object handler : FMLCommonHandler.instance().bus().listeners) System.out.println("event handler " + handler.getClass().getSimpleName() + " (FML bus)");
        for (KeyBinding key : ClientRegistry.keyBindings) System.out.println("key binding " + key.func_151464_g() + " (key " + key.func_151463_i() + ")");
        if (side == Side.CLIENT) System.out.println(Minecraft.func_71410_x().func_175599_af().func_175037_a().models.size() + " item models");
        for (ShapedRecipes recipe : GameRegistry.recipes) System.out.println("recipe for " + recipe.recipeOutput);
    }

    /** Does FML's part: makes the mod, fills its @Mod.Instance and @SidedProxy fields and fires its lifecycle events. */
    public static Object load(Side side, Class<?> modClass) throws Exception {
        FMLCommonHandler.instance().setSide(side);
        GameRegistry.activeModId = modClass.getAnnotation(Mod.class).modid();
        Object mod = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            // Any proxy field is filled here, static or not, where FML refuses a proxy field that
            // is not static and fails the load.
            if (proxy != null) field.set(mod, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(mod, mod);
        }
        // Only these three events are fired, where FML also fires construction and load-complete
        // events.
        for (Object event : new Object[]{new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()}) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(mod, event);
            }
        }
        GameRegistry.activeModId = "minecraft";
        return mod;
    }
}
