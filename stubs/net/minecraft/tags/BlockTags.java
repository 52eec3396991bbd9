// Stand-in for Minecraft's BlockTags; a tag is the set of its blocks.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockTags {

    public static final Set<Block> CAMPFIRES = Set.of(Blocks.CAMPFIRE);
}
