/*
 * Connects the heat pipe block to its HeatPipeBlockEntity: the block creates that entity from the
 * registered type, passes each neighbour change on to it with the neighbour's position, and has it
 * leave its network before removal drops it.
 */
package com.sollezo.heatpipe.block;

import com.sollezo.heatpipe.blockentity.HeatPipeBlockEntity;
import com.sollezo.heatpipe.registry.AllRegistries;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The pipe's block entity holds its network; the block hands world changes on to it.
 */
public class HeatPipeBlock extends Block implements EntityBlock {

    public HeatPipeBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Creating through the registered type's factory gives the entity that type.
        return AllRegistries.HEAT_PIPE_BLOCK_ENTITY.get().create(pos, state);
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock,
            BlockPos neighborPos, boolean movedByPiston) {
        // If there is no pipe entity at pos, the change is ignored.
        if (level.getBlockEntity(pos) instanceof HeatPipeBlockEntity pipe) {
            pipe.onNeighborChanged(neighborPos);
        }
    }

    /** Only a pipe replaced by another block leaves its network. */
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof HeatPipeBlockEntity pipe) {
            pipe.leaveNetwork();
        }
        // This must run after leaveNetwork: super.onRemove drops the block entity at pos when the
        // block changes, and afterwards getBlockEntity would find no pipe to take out of its
        // network.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
