// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {

    /**
     * Plain blocks here, where Minecraft uses an AirBlock and a weathering copper block.
     */
    public static final Block AIR = new Block(Properties.of());
    public static final Block COPPER_BLOCK = new Block(Properties.of());
    public static final Block CAMPFIRE = new CampfireBlock(Properties.of());
}
