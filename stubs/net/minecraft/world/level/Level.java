// Stand-in for Minecraft's Level: block states and block entities by position, and the block life cycle.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {

    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    // Runs the old block's onRemove, loads the new block entity, tells the neighbours.
    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        // Minecraft skips all of this when the new state equals the old one; this stub still runs
        // onRemove and notifies every neighbour.
        BlockState old = getBlockState(pos);
        states.put(pos, state);
        old.onRemove(this, pos, state);
        if (state.getBlock() instanceof EntityBlock block && getBlockEntity(pos) == null) {
            BlockEntity entity = block.newBlockEntity(pos, state);
            blockEntities.put(pos, entity);
            entity.setLevel(this);
            entity.onLoad();
        }
        for (Direction dir : Direction.values()) {
            getBlockState(pos.relative(dir)).handleNeighborChanged(this, pos.relative(dir), pos);
        }
    }
}
