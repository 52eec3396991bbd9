/*
 * Main mod entry point: forces registry setup while the mod is constructed, registers the config
 * spec, and installs boiler heating during common setup.
 */
package com.sollezo.heatpipe;

import com.mojang.logging.LogUtils;
import com.sollezo.heatpipe.registry.AllRegistries;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

@Mod(Heatpipe.MODID)
public class Heatpipe {

    public static final String MODID = "heatpipe";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Heatpipe(IEventBus modEventBus, ModContainer modContainer) {
        // Reading a static field of AllRegistries makes Java initialise that class at this point,
        // before the listener and config are registered.
        AllRegistries.HEAT_PIPE.getKey();

        modEventBus.addListener(this::commonSetup);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Runs once in common setup, after every registry has been populated by construction time.
        AllRegistries.registerBoilerHeater();
        LOGGER.info("Heatpipe common setup complete");
    }
}
