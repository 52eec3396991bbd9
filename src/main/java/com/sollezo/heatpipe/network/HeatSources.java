/*
 * Turns the block at a position into whole heat units for summing. A blaze burner's heat level
 * maps to 0 through 4, and a campfire gives 1 when lit. Any other block is asked through Create's
 * BoilerHeater lookup.
 */
package com.sollezo.heatpipe.network;

import com.simibubi.create.api.boiler.BoilerHeater;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;

public final class HeatSources {

    private HeatSources() {
    }

    public static int getHeatValue(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);

        // Checked first, so burners never reach the BoilerHeater lookup below.
        if (state.hasProperty(BlazeBurnerBlock.HEAT_LEVEL)) {
            return switch (state.getValue(BlazeBurnerBlock.HEAT_LEVEL)) {
                case NONE -> 0;
                case SMOULDERING -> 1;
                case FADING -> 2;
                case KINDLED -> 3;
                case SEETHING -> 4;
            };
        }

        // A campfire that is not lit gives 0.
        if (state.is(BlockTags.CAMPFIRES) && state.hasProperty(CampfireBlock.LIT)) {
            return state.getValue(CampfireBlock.LIT) ? 1 : 0;
        }

        float boilerHeat = BoilerHeater.findHeat(level, pos, state);
        if (boilerHeat > 0) {
            // Fractions are truncated: 2.7 gives 2.
            return (int) boilerHeat;
        } else if (boilerHeat == 0) {
            // Passive heaters report 0 but still count as one unit
            return 1;
        }

        // Reached for negative results, which add no heat.
        return 0;
    }
}
