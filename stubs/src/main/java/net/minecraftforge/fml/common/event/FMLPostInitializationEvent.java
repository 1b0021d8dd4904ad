// Stand-in for FML's FMLPostInitializationEvent: passed to the mod's matching @Mod.EventHandler.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
