/*
 * Fixed set of network profiles, each holding a display name, two color codes, a scoreboard line,
 * a store host and a site host, all exposed through plain getters. Colors use the '&' prefix form,
 * and each scoreboard value starts with the same code as that profile's color field.
 */
package net.raldenix.perry.common.server;

public enum CraftiServerType {
    JARTEX("Jartex", "&e", "&6", "&6network-a.example", "store.network-a.example", "network-a.example"),
    PIKA("Pika", "&c", "&e", "&eplay.network-b.example", "store.network-b.example", "network-b.example"),
    BRUTAL("Brutal", "&6", "&c", "&cnetwork-c.example", "store.network-c.example", "network-c.example"),
    ;

    private final String name;
    private final String mainColor;
    private final String color;
    private final String scoreboard;
    private final String store;
    private final String site;

    /**
     * Argument order matches the field order: name, mainColor, color, scoreboard, store, site.
     */
    CraftiServerType(String name, String mainColor, String color, String scoreboard, String store, String site) {
        this.name = name;
        this.mainColor = mainColor;
        this.color = color;
        this.scoreboard = scoreboard;
        this.store = store;
        this.site = site;
    }

    public String getName() {
        return name;
    }

    public String getMainColor() {
        return mainColor;
    }

    public String getColor() {
        return color;
    }

    public String getScoreboard() {
        return scoreboard;
    }

    public String getStore() {
        return store;
    }

    public String getSite() {
        return site;
    }
}
