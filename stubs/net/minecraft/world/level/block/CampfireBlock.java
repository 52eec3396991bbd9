// Stand-in for Minecraft's CampfireBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState.Property;

public class CampfireBlock extends Block {

    public static final Property<Boolean> LIT = new Property<>("lit");

    public CampfireBlock(Properties properties) {
        super(properties);
        // Only lit is set here; Minecraft's default also sets facing, signal fire and waterlogged.
        registerDefaultState(defaultBlockState().setValue(LIT, true));
    }
}
