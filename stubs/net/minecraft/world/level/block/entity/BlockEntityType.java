// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record BlockEntityType<T extends BlockEntity>(BlockEntitySupplier<T> factory, List<Supplier<? extends Block>> validBlocks) {

    public T create(BlockPos pos, BlockState state) {
        return factory.create(this, pos, state);
    }

    public interface BlockEntitySupplier<T extends BlockEntity> {
        /**
         * Unlike Minecraft's supplier, this one is also passed the type.
         */
        T create(BlockEntityType<T> type, BlockPos pos, BlockState state);
    }
}
