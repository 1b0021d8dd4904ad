// Stand-in for Minecraft's ResourceLocation: a resource by domain and path ("minecraft" when none is given).
package net.minecraft.util;

public class ResourceLocation {

    protected final String resourceDomain;
    protected final String resourcePath;

    public ResourceLocation(String domain, String path) {
        this.resourceDomain = domain.toLowerCase();
        this.resourcePath = path;
    }

    public ResourceLocation(String location) {
        // An empty domain, as in ":stone", stays empty here, where Minecraft falls back to
        // "minecraft".
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
    }

    public String func_110624_b() {
        return resourceDomain;
    }

    public String func_110623_a() {
        return resourcePath;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return resourceDomain + ":" + resourcePath;
    }
}
