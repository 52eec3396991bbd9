/*
 * Tests the heat pipe mod in stub worlds: registration, networks merging and splitting, what each
 * kind of source adds, what a boiler tank over a pipe reads, and how a client pipe's saved heat
 * differs from the goggle reading. The helpers place blocks with setBlockAndUpdate, so neighbour
 * updates fire. Heat is read through HeatPipeBlockEntity's static getters.
 */
package com.sollezo.heatpipe;

import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.api.boiler.BoilerHeater;
import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock.HeatLevel;
import com.sollezo.heatpipe.blockentity.HeatPipeBlockEntity;
import com.sollezo.heatpipe.registry.AllRegistries;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

// Pipes lie along x; sources stand beside them at z 1, tanks on top.
class HeatPipeTest {

    /**
     * JUnit makes a new instance for each test by default, so each test starts from an empty
     * server-side world.
     */
    private final Level level = new Level(false);

    static {
        // Loads the mod before any test, because registry entries throw on get() until
        // RegisterEvent has run.
        ExampleHost.load();
    }

    private HeatPipeBlockEntity pipe(Level in, int x) {
        in.setBlockAndUpdate(new BlockPos(x, 0, 0), AllRegistries.HEAT_PIPE.get().defaultBlockState());
        return (HeatPipeBlockEntity) in.getBlockEntity(new BlockPos(x, 0, 0));
    }

    private void set(int x, int z, BlockState state) {
        level.setBlockAndUpdate(new BlockPos(x, 0, z), state);
    }

    private static BlockState burner(HeatLevel heat) {
        return new BlazeBurnerBlock(Properties.of()).defaultBlockState().setValue(BlazeBurnerBlock.HEAT_LEVEL, heat);
    }

    private List<Integer> heat(int... xs) {
        return Arrays.stream(xs).mapToObj(x -> HeatPipeBlockEntity.getNetworkHeatAt(level, new BlockPos(x, 0, 0)))
                .toList();
    }

    @Test
    void loadingRegistersTheBlockItemTabAndConfig() {
        ItemStack item = new ItemStack(AllRegistries.HEAT_PIPE.get());
        assertEquals(List.of(item), AllRegistries.CREATIVE_TAB.get().displayItems);
        assertEquals(item, AllRegistries.CREATIVE_TAB.get().icon.get());
        assertEquals(List.of(AllRegistries.HEAT_PIPE), AllRegistries.HEAT_PIPE_BLOCK_ENTITY.get().validBlocks());
        // load() returns the container from the first call, so this checks the config registered
        // at that time.
        assertSame(Config.SPEC, ExampleHost.load().configs.get(ModConfig.Type.COMMON));
    }

    @Test
    void bridgingMergesNetworksAndBreakingSplitsThem() {
        set(0, 1, burner(HeatLevel.KINDLED));
        set(2, 1, Blocks.CAMPFIRE.defaultBlockState());
        pipe(level, 0);
        pipe(level, 2);
        // While apart, the kindled burner gives pipe 0 heat 3 (KINDLED's ordinal) and the lit
        // campfire gives pipe 2 heat 1.
        assertEquals(List.of(3, 1), heat(0, 2));
        pipe(level, 1);
        // Pipe 1 joins them into one network, and its 3 + 1 = 4 reads the same at every pipe.
        assertEquals(List.of(4, 4, 4), heat(0, 1, 2));
        set(1, 0, Blocks.AIR.defaultBlockState());
        // Air at 1 splits the network back into 3 and 1; where no pipe stands, the heat is 0.
        assertEquals(List.of(3, 0, 1), heat(0, 1, 2));
    }

    @Test
    void eachSourceCountsByItsKindAndOnceAsItChanges() {
        pipe(level, 0);
        for (HeatLevel heat : HeatLevel.values()) {
            set(0, 1, burner(heat));
            // Each set replaces the burner, and the heat follows its ordinal, from NONE at 0 up to
            // SEETHING at 4.
            assertEquals(List.of(heat.ordinal()), heat(0));
        }
        set(0, 1, Blocks.CAMPFIRE.defaultBlockState());
        assertEquals(List.of(1), heat(0));
        set(0, 1, Blocks.CAMPFIRE.defaultBlockState().setValue(CampfireBlock.LIT, false));
        assertEquals(List.of(0), heat(0));
        // Each heater's value, then the heat it counts for.
        for (float[] heaterAndCount : new float[][] {{2.7f, 2}, {0f, 1}, {-2f, 0}}) {
            Block heater = new Block(Properties.of());
            BoilerHeater.REGISTRY.register(heater, (in, pos, state) -> heaterAndCount[0]);
            set(0, 1, heater.defaultBlockState());
            assertEquals(List.of((int) heaterAndCount[1]), heat(0));
        }
        // The burner at (0, 0, 1) also touches the pipe at (1, 0, 1).
        set(0, 1, burner(HeatLevel.KINDLED));
        pipe(level, 1);
        set(1, 1, AllRegistries.HEAT_PIPE.get().defaultBlockState());
        // Pipes (0,0,0) and (1,0,1) both touch the one burner, yet the network reads 3, not 6.
        assertEquals(List.of(3), heat(1));
    }

    @Test
    void aTankReadsWhatItsPipeGivesAfterAMergeAndASplit() {
        set(0, 1, burner(HeatLevel.KINDLED));
        pipe(level, 0);
        pipe(level, 1);
        pipe(level, 3);
        level.setBlockAndUpdate(new BlockPos(3, 1, 0), new FluidTankBlockEntity.TankBlock().defaultBlockState());
        FluidTankBlockEntity tank = (FluidTankBlockEntity) level.getBlockEntity(new BlockPos(3, 1, 0));
        // Pipe 3 stands alone without a source, so the tank reads -1.
        assertEquals(-1, tank.boilerHeat);
        pipe(level, 2);
        // Pipe 2 is not beside the tank, and the tank rereads only in onLoad or
        // updateBoilerTemperature, so this 3 shows the merge reached it.
        assertEquals(3, tank.boilerHeat);
        set(2, 0, Blocks.AIR.defaultBlockState());
        assertEquals(-1, tank.boilerHeat);
        assertEquals(-1, HeatPipeBlockEntity.getHeatForBoiler(level, new BlockPos(2, 0, 0), null));
    }

    @Test
    void aClientPipeKeepsItsSavedHeatWhileGogglesComputeItLive() {
        set(0, 1, burner(HeatLevel.KINDLED));
        // This pipe is saved on the server beside a kindled burner, so the tag carries heat 3.
        var tag = pipe(level, 0).saveWithoutMetadata(null);
        Level client = new Level(true);
        HeatPipeBlockEntity pipe = pipe(client, 0);
        pipe.loadWithComponents(tag, null);
        // The client's burner is FADING, worth 2, so the saved heat and the live heat now differ.
        client.setBlockAndUpdate(new BlockPos(0, 0, 1), burner(HeatLevel.FADING));
        // On the client, the boiler reads the loaded 3, not the burner now beside the pipe.
        assertEquals(3, HeatPipeBlockEntity.getHeatForBoiler(client, new BlockPos(0, 0, 0), null));
        List<Component> tooltip = new ArrayList<>();
        pipe.addToGoggleTooltip(tooltip, false);
        // The goggles show the live 2, and key, arguments and style must all match.
        assertEquals(List.of(Component.translatable("heatpipe.gui.heat_network").withStyle(ChatFormatting.GRAY),
                Component.translatable("heatpipe.gui.total_heat", 2).withStyle(ChatFormatting.AQUA)), tooltip);
    }
}
