// Stand-in for NeoForge's ModContainer.
package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {

    public static final Map<String, ModContainer> LOADED = new HashMap<>();

    public final IEventBus eventBus;
    public final Map<ModConfig.Type, ModConfigSpec> configs = new HashMap<>();

    public ModContainer(String modId, IEventBus eventBus) {
        this.eventBus = eventBus;
        LOADED.put(modId, this);
    }

    /**
     * This only records the spec by type; NeoForge also sets up and loads a config file for it.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.put(type, spec);
    }
}
