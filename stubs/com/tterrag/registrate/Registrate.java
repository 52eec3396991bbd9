// Stand-in for Registrate: builders whose entries are made, in declaration order, when the mod bus posts RegisterEvent.
package com.tterrag.registrate;

import com.tterrag.registrate.util.entry.BlockEntityEntry;
import com.tterrag.registrate.util.entry.BlockEntry;
import com.tterrag.registrate.util.entry.RegistryEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Registrate {

    private final String modid;
    private final List<RegistryEntry<?, ?>> entries = new ArrayList<>();
    private RegistryEntry<CreativeModeTab, CreativeModeTab> defaultTab;

    private Registrate(String modid) {
        this.modid = modid;
    }

    public static Registrate create(String modid) {
        Registrate registrate = new Registrate(modid);
        ModContainer.LOADED.get(modid).eventBus
                .addListener(RegisterEvent.class, event -> registrate.entries.forEach(RegistryEntry::register));
        return registrate;
    }

    private <E extends RegistryEntry<?, ?>> E entry(E entry) {
        entries.add(entry);
        return entry;
    }

    public Builder<RegistryEntry<CreativeModeTab, CreativeModeTab>> defaultCreativeTab(String name,
            Consumer<CreativeModeTab> config) {
        return () -> defaultTab = entry(new RegistryEntry<>(modid + ":" + name, () -> {
            CreativeModeTab tab = new CreativeModeTab();
            config.accept(tab);
            return tab;
        }));
    }

    public <T extends Block> BlockBuilder<T> block(String name, Function<Properties, T> factory) {
        return new BlockBuilder<>(name, factory);
    }

    public <T extends BlockEntity> BlockEntityBuilder<T> blockEntity(String name,
            BlockEntityType.BlockEntitySupplier<T> factory) {
        return blocks -> () -> entry(new BlockEntityEntry<>(modid + ":" + name,
                () -> new BlockEntityType<>(factory, List.of(blocks))));
    }

    public interface Builder<E> {
        E register();
    }

    public interface BlockEntityBuilder<T extends BlockEntity> {
        Builder<BlockEntityEntry<T>> validBlocks(Supplier<? extends Block> blocks);
    }

    public class BlockBuilder<T extends Block> {

        private final String name;
        private final Function<Properties, T> factory;
        private Properties properties = Properties.of();
        private RegistryEntry<CreativeModeTab, CreativeModeTab> itemTab;

        BlockBuilder(String name, Function<Properties, T> factory) {
            this.name = name;
            this.factory = factory;
        }

        public BlockBuilder<T> initialProperties(Supplier<? extends Block> block) {
            // Registrate copies the given block's properties here; this stub ignores the argument
            // and keeps its own.
            return this;
        }

        public BlockBuilder<T> properties(UnaryOperator<Properties> change) {
            properties = change.apply(properties);
            return this;
        }

        public BlockBuilder<T> simpleItem() {
            // Registrate registers a BlockItem; this stub only adds the block's stack to the
            // default tab, and only if that tab's builder was registered before this call.
            itemTab = defaultTab;
            return this;
        }

        public BlockEntry<T> register() {
            return entry(new BlockEntry<>(modid + ":" + name, () -> {
                T block = factory.apply(properties);
                if (itemTab != null) {
                    itemTab.get().displayItems.add(new ItemStack(block));
                }
                return block;
            }));
        }
    }
}
