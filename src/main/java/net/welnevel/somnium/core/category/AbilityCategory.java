/*
 * A category of abilities, with an id, display name, tab label and tooltip colour. Its chained
 * setters change and return the same instance. register stores a category in the static REGISTERED
 * map under its id, so a later category with the same id replaces the earlier one.
 */
package net.welnevel.somnium.core.category;

import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Groups abilities under a tab label and a name in a colour.
 */
public class AbilityCategory {
    public static final Map<ResourceLocation, AbilityCategory> REGISTERED = new HashMap<>();

    private final ResourceLocation id;
    private Component displayName;
    private String tabLabel;
    private ChatFormatting tooltipColor;

    private AbilityCategory(ResourceLocation id) {
        this.id = id;
    }

    public static AbilityCategory builder(ResourceLocation id) { return new AbilityCategory(id); }

    public AbilityCategory displayName(Component name) { displayName = name; return this; }
    public AbilityCategory tabLabel(String label) { tabLabel = label; return this; }
    public AbilityCategory tooltipColor(ChatFormatting color) { tooltipColor = color; return this; }
    public AbilityCategory build() { return this; }

    public static void register(AbilityCategory category) { REGISTERED.put(category.id, category); }

    @Override
    public String toString() {
        // Builds the colour code, the tab label in brackets, the display name, and then a reset
        // code. For example, with a label of "Fire" the text is the colour's code, then "[Fire] ",
        // the name, and the reset code. A field that is not set prints as null.
        return tooltipColor + "[" + tabLabel + "] " + displayName + ChatFormatting.RESET;
    }
}
