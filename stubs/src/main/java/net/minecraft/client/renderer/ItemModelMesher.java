// Stand-in for Minecraft's ItemModelMesher: keeps each item's registered model locations.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ItemModelMesher {

    public final Map<ModelResourceLocation, Item> models = new LinkedHashMap<ModelResourceLocation, Item>();

    /**
     * Ignores meta; Minecraft keys models by item and metadata.
     */
    public void func_178086_a(Item item, int meta, ModelResourceLocation location) {
        models.put(location, item);
    }
}
