/*
 * Client-only entry point for the same mod id; its constructor accepts the container and does
 * nothing.
 */
package com.sollezo.heatpipe;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod(value = Heatpipe.MODID, dist = Dist.CLIENT)
public class HeatpipeClient {

    public HeatpipeClient(ModContainer container) {
    }
}
