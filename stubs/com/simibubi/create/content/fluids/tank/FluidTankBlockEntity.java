// Stand-in for Create's fluid tank: a boiler that reads the heat below through BoilerHeater.
package com.simibubi.create.content.fluids.tank;

import com.simibubi.create.api.boiler.BoilerHeater;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FluidTankBlockEntity extends BlockEntity {

    public float boilerHeat;

    public FluidTankBlockEntity(BlockPos pos) {
        super(null, pos, null);
    }

    @Override
    public void onLoad() {
        updateBoilerTemperature();
    }

    public void updateBoilerTemperature() {
        // Create only flags the controller's boiler to recheck later; this stub reads the block
        // below at once.
        boilerHeat = BoilerHeater.findHeat(level, worldPosition.below(), level.getBlockState(worldPosition.below()));
    }

    public static class TankBlock extends Block implements EntityBlock {

        public TankBlock() {
            super(Properties.of());
        }

        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
            return new FluidTankBlockEntity(pos);
        }
    }
}
