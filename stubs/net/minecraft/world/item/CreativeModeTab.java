// Stand-in for Minecraft's CreativeModeTab, set up in place of its builder.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class CreativeModeTab {

    public final List<ItemStack> displayItems = new ArrayList<>();
    public Supplier<ItemStack> icon;

    public CreativeModeTab icon(Supplier<ItemStack> icon) {
        this.icon = icon;
        return this;
    }
}
