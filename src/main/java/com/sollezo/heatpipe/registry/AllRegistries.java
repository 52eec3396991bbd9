/*
 * Registers the heat pipe block, its item, its block entity type and a default creative tab
 * through one Registrate instance, then links the block to Create's boiler heater registry. Field
 * order matters, because each static field refers to fields declared above it.
 */
package com.sollezo.heatpipe.registry;

import com.simibubi.create.api.boiler.BoilerHeater;
import com.tterrag.registrate.Registrate;
import com.tterrag.registrate.util.entry.BlockEntityEntry;
import com.tterrag.registrate.util.entry.BlockEntry;
import com.tterrag.registrate.util.entry.RegistryEntry;
import com.sollezo.heatpipe.Heatpipe;
import com.sollezo.heatpipe.block.HeatPipeBlock;
import com.sollezo.heatpipe.blockentity.HeatPipeBlockEntity;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public final class AllRegistries {
    public static final Registrate REGISTRATE = Registrate.create(Heatpipe.MODID);

    // Qualified access: HEAT_PIPE is declared below, so a simple name here would be an illegal forward reference
    public static final RegistryEntry<CreativeModeTab, CreativeModeTab> CREATIVE_TAB =
            REGISTRATE.defaultCreativeTab("heat_pipe", t -> t.icon(() -> new ItemStack(AllRegistries.HEAT_PIPE.get()))).register();

    /**
     * Starts from copper block properties, then overrides the sound and map colour; simpleItem
     * also registers a placeable item for the block.
     */
    public static final BlockEntry<HeatPipeBlock> HEAT_PIPE = REGISTRATE.block("heat_pipe", HeatPipeBlock::new)
            .initialProperties(() -> Blocks.COPPER_BLOCK)
            .properties(p -> p.sound(SoundType.COPPER).mapColor(MapColor.COLOR_ORANGE))
            .simpleItem()
            .register();

    /**
     * validBlocks reads HEAT_PIPE, so that field must be initialized before this one.
     */
    public static final BlockEntityEntry<HeatPipeBlockEntity> HEAT_PIPE_BLOCK_ENTITY = REGISTRATE
            .blockEntity("heat_pipe", HeatPipeBlockEntity::new)
            .validBlocks(HEAT_PIPE)
            .register();

    private AllRegistries() {}

    public static void registerBoilerHeater() {
        // HEAT_PIPE.get() resolves the registered block, so this must run only after block
        // registration has happened.
        BoilerHeater.REGISTRY.register(HEAT_PIPE.get(), HeatPipeBlockEntity::getHeatForBoiler);
    }
}
