// The start: does NeoForge's part in loading the mod, then runs it in a small world.
package com.sollezo.heatpipe;

import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.sollezo.heatpipe.blockentity.HeatPipeBlockEntity;
import com.sollezo.heatpipe.registry.AllRegistries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ExampleHost {

    private static ModContainer container;

    // Loads the mod once per JVM.
    public static ModContainer load() {
        if (container == null) {
            var bus = BusBuilder.builder().build();
            container = new ModContainer(Heatpipe.MODID, bus);
            new Heatpipe(bus, container);
            // This host builds HeatpipeClient on every run, whatever the side, and posts
            // RegisterEvent a single time, where NeoForge posts it once per registry.
            new HeatpipeClient(container);
            bus.post(new RegisterEvent());
            bus.post(new FMLCommonSetupEvent());
        }
        return container;
    }

    public static void main(String[] args) {
        // mvn -q quiets slf4j; the mod's own log stays on.
        System.setProperty("org.slf4j.simpleLogger.log.com.sollezo", "info");
        load();
        Level level = new Level(false);
        BlockPos first = new BlockPos(0, 0, 0);
        BlockPos second = new BlockPos(1, 0, 0);
        level.setBlockAndUpdate(first, AllRegistries.HEAT_PIPE.get().defaultBlockState());
        level.setBlockAndUpdate(second, AllRegistries.HEAT_PIPE.get().defaultBlockState());
        level.setBlockAndUpdate(second.above(), new FluidTankBlockEntity.TankBlock().defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(-1, 0, 0), new BlazeBurnerBlock(Properties.of()).defaultBlockState()
                .setValue(BlazeBurnerBlock.HEAT_LEVEL, BlazeBurnerBlock.HeatLevel.KINDLED));

        List<Component> tooltip = new ArrayList<>();
        ((HeatPipeBlockEntity) level.getBlockEntity(first)).addToGoggleTooltip(tooltip, false);
        System.out.println("pipe heat: " + HeatPipeBlockEntity.getNetworkHeatAt(level, first) + ", "
                + HeatPipeBlockEntity.getNetworkHeatAt(level, second) + "; tank heat: "
                + ((FluidTankBlockEntity) level.getBlockEntity(second.above())).boilerHeat + "; goggles: " + tooltip);
    }
}
