// Stand-in for Create's BlazeBurnerBlock.
package com.simibubi.create.content.processing.burner;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState.Property;

public class BlazeBurnerBlock extends Block {

    public static final Property<HeatLevel> HEAT_LEVEL = new Property<>("blaze");

    public BlazeBurnerBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(HEAT_LEVEL, HeatLevel.NONE));
    }

    public enum HeatLevel {
        NONE, SMOULDERING, FADING, KINDLED, SEETHING
    }
}
