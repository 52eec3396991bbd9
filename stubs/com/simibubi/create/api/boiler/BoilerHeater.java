// Stand-in for Create's BoilerHeater: heaters registered by block; -1 for none.
package com.simibubi.create.api.boiler;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface BoilerHeater {

    Registry REGISTRY = new Registry();

    float getHeat(Level level, BlockPos pos, BlockState state);

    static float findHeat(Level level, BlockPos pos, BlockState state) {
        return REGISTRY.getOrDefault(state.getBlock(), (l, p, s) -> -1).getHeat(level, pos, state);
    }

    class Registry extends HashMap<Block, BoilerHeater> {

        public void register(Block block, BoilerHeater heater) {
            put(block, heater);
        }
    }
}
