/*
 * Keeps the mod's tunable values in one shared instance, stored as pretty-printed JSON in
 * the_mimic.json inside the Forge config directory. load replaces that instance from the file,
 * writes the defaults first when the file is absent, and falls back to defaults on any read error.
 * Callers change the public fields through get() and then call save. getStageForDay maps a day
 * count plus dayOffset to a stage from 1 to 6.
 */
package com.bridatix.mimic.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bridatix.mimic.TheMimic;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraftforge.fml.loading.FMLPaths;

public class MimicConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = new File(FMLPaths.CONFIGDIR.get().toFile(), "the_mimic.json");

    /**
     * load swaps in a new object, so a reference kept from before a load does not see the loaded
     * values.
     */
    private static MimicConfig INSTANCE = new MimicConfig();

    // Default thresholds for stages (in days)
    public int stage1EndDay = 2;
    public int stage2EndDay = 5;
    public int stage3EndDay = 9;
    public int stage4EndDay = 14;
    public int stage5EndDay = 19;

    // Spawn frequency timing (in ticks, where 20 ticks = 1 second)
    public int minSpawnIntervalTicks = 600;
    public int maxSpawnIntervalTicks = 1600;

    // Spawn chance factor (0.0 to 1.0)
    public double spawnChance = 0.9;

    // Mimic settings
    public double attackDamage = 1.5;
    public double stage1VanishDistance = 10.0;
    public double stage2FollowDistance = 12.0;

    // Gameplay adjustments
    public boolean enableDoorKnocking = true;
    public boolean enableDoorOpening = true;
    public boolean enableDoorBreaking = true;

    // Day offset for testing without waiting
    public int dayOffset = 0;

    public static MimicConfig get() {
        if (INSTANCE == null) {
            INSTANCE = new MimicConfig();
        }
        return INSTANCE;
    }

    public static void load() {
        if (!CONFIG_FILE.exists()) {
            save();
            return;
        }

        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            // fromJson can return null, for instance on an empty file, so a fresh default object
            // replaces it.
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
                // Writes through get(), so a null instance is recreated before writing. Write
                // errors are logged and not rethrown.
                GSON.toJson(get(), writer);
            }
        } catch (IOException e) {
            TheMimic.LOGGER.error("[The Mimic] Failed to save configuration.", e);
        }
    }

    /**
     * Thresholds are inclusive and checked in order, so the first one at or above the effective
     * day decides: day 6 with offset 0 is above 5 and at most 9, giving stage 3. The clamp to 1
     * means a large negative offset still yields stage 1.
     */
    public int getStageForDay(long worldDay) {
        long effectiveDay = Math.max(1L, worldDay + dayOffset);
        if (effectiveDay <= stage1EndDay) return 1;
        if (effectiveDay <= stage2EndDay) return 2;
        if (effectiveDay <= stage3EndDay) return 3;
        if (effectiveDay <= stage4EndDay) return 4;
        if (effectiveDay <= stage5EndDay) return 5;
        return 6;
    }
}
