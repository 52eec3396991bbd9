/*
 * Holds a COMMON config spec built from a builder that defines no entries; the mod constructor
 * registers it.
 */
package com.sollezo.heatpipe;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec SPEC = BUILDER.build();

    private Config() {
    }
}
