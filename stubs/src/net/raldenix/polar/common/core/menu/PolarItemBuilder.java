// Stand-in for the Polar framework's item builder (net.raldenix.polar), the maker's own and not served.
package net.raldenix.polar.common.core.menu;

public class PolarItemBuilder {

    private final PolarItemStack item = new PolarItemStack();

    public PolarItemBuilder(String material) {
        item.setMaterial(material);
    }

    public PolarItemStack toItemStack() {
        return item.clone();
    }
}
