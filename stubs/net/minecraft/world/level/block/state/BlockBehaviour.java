// Stand-in for Minecraft's BlockBehaviour; properties carry nothing here.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {

    protected BlockBehaviour(Properties properties) {
    }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock,
            BlockPos neighborPos, boolean movedByPiston) {
    }

    // Drops the block entity when the block changes.
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Minecraft also checks state.hasBlockEntity() first; here any change of block tries the
        // removal.
        if (!state.is(newState.getBlock())) {
            level.removeBlockEntity(pos);
        }
    }

    /**
     * These setters store nothing, unlike Minecraft's Properties.
     */
    public static class Properties {

        public static Properties of() {
            return new Properties();
        }

        public Properties sound(SoundType sound) {
            return this;
        }

        public Properties mapColor(MapColor mapColor) {
            return this;
        }
    }
}
