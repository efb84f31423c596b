/*
 * Holds the mod's tunable settings as one shared instance, read from and written to a
 * pretty-printed JSON file in the Fabric config directory through Gson. load() replaces the
 * instance from the file. When the file is absent, load() writes the defaults out first, and on
 * any read or parse failure it falls back to defaults. save() serializes whatever get() currently
 * returns. getStageForDay maps a world day, shifted by dayOffset, onto six stages using the five
 * ascending day boundaries.
 */
package com.bridatix.mimic.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bridatix.mimic.TheMimic;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

public class MimicConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "the_mimic.json");

    /**
     * Starts as defaults so get() works before load() runs; load() assigns a new object here, so a
     * reference fetched earlier stops reflecting the file and callers should re-fetch through
     * get().
     */
    private static MimicConfig INSTANCE = new MimicConfig();

    // Progression stage boundaries (Days)
    public int stage1EndDay = 2;
    /**
     * These are inclusive upper limits checked in order, so they need to ascend; any day beyond
     * stage5EndDay falls into stage 6.
     */
    public int stage2EndDay = 5;
    public int stage3EndDay = 9;
    public int stage4EndDay = 14;
    public int stage5EndDay = 19;

    // AI Director pacing settings
    public int minSpawnIntervalTicks = 600; // Minimum 30 seconds
    public int maxSpawnIntervalTicks = 1600; // Maximum 80 seconds
    public double spawnChance = 0.9; // 90% chance to spawn when cooldown expires

    // Mimic physics & behavior settings
    public double attackDamage = 1.5; // Base damage
    public double stage1VanishDistance = 10.0;
    public double stage2FollowDistance = 12.0;

    // Comprehensive Toggle Flags
    public boolean enableDoorKnocking = true;
    public boolean enableDoorOpening = true;
    public boolean enableDoorBreaking = true;
    /**
     * Added to the world day before staging; for example worldDay 3 with dayOffset 3 gives
     * effective day 6, which lands in stage 3.
     */
    public int dayOffset = 0;

    public static MimicConfig get() {
        if (INSTANCE == null) {
            INSTANCE = new MimicConfig();
        }
        return INSTANCE;
    }

    public static void load() {
        if (!CONFIG_FILE.exists()) {
            // A missing file is created from the current instance and that instance stays in use.
            save();
            return;
        }

        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            // Gson yields null for an empty file, hence the check below; because the class has a
            // no-arg constructor, fields absent from the JSON keep their defaults.
            INSTANCE = GSON.fromJson(reader, MimicConfig.class);
            if (INSTANCE == null) {
                INSTANCE = new MimicConfig();
            }
            TheMimic.LOGGER.info("[The Mimic] Configuration loaded successfully.");
        } catch (Exception e) {
            TheMimic.LOGGER.error("[The Mimic] Failed to load configuration, using defaults.", e);
            INSTANCE = new MimicConfig();
        }
    }

    public static void save() {
        try {
            if (!CONFIG_FILE.getParentFile().exists()) {
                CONFIG_FILE.getParentFile().mkdirs();
            }
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(get(), writer);
            }
        } catch (IOException e) {
            TheMimic.LOGGER.error("[The Mimic] Failed to save configuration.", e);
        }
    }

    public int getStageForDay(long worldDay) {
        // Clamped to at least 1 so a negative offset cannot push below stage 1. Example: worldDay
        // 10 with offset 0 exceeds stage3EndDay 9 but not stage4EndDay 14, giving stage 4.
        long effectiveDay = Math.max(1, worldDay + dayOffset);
        if (effectiveDay <= stage1EndDay) return 1;
        if (effectiveDay <= stage2EndDay) return 2;
        if (effectiveDay <= stage3EndDay) return 3;
        if (effectiveDay <= stage4EndDay) return 4;
        if (effectiveDay <= stage5EndDay) return 5;
        return 6;
    }
}
