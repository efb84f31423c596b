/*
 * Decides, once per server tick, when and where each player gets a MimicEntity. tick derives a day
 * number and stage per world, then tickPlayer counts down a per-player cooldown. The countdown is
 * frozen while the player's tracked mimic in activeMimics still resolves and passes method_5805.
 * When the countdown expires it is re-rolled from the configured interval, and a spawn-chance roll
 * decides whether an event is picked for the stage. spawnEvent looks for an event-specific
 * position, falls back to a spot behind the player, and places the mimic facing the player. Only
 * when the world accepts the mimic does spawnEvent record it. Both maps are static and keyed by
 * player UUID.
 */
package com.bridatix.mimic.director;

import com.bridatix.mimic.TheMimic;
import com.bridatix.mimic.config.MimicConfig;
import com.bridatix.mimic.entity.MimicEntity;
import com.bridatix.mimic.entity.MimicEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_2281;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2363;
import net.minecraft.class_2368;
import net.minecraft.class_243;
import net.minecraft.class_2506;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3730;
import net.minecraft.server.MinecraftServer;

public class MimicDirector {
    /**
     * Remaining ticks before the next spawn roll, per player UUID; entries are only ever
     * overwritten, never removed, in this code.
     */
    private static final Map<UUID, Integer> playerCooldowns = new HashMap<>();
    /**
     * Player UUID to the UUID of the mimic last spawned for them; one tracked mimic per player at
     * a time.
     */
    private static final Map<UUID, UUID> activeMimics = new HashMap<>();
    private static final Random RANDOM = new Random();

    public static void tick(MinecraftServer server) {
        for (class_3218 world : server.method_3738()) {
            // Example: 50000 from method_8532 gives 50000 / 24000 = 2, plus 1, so day 3, which is
            // stage 2 with the default boundaries and zero offset.
            long worldDay = (world.method_8532() / 24000L) + 1L;
            int stage = MimicConfig.get().getStageForDay(worldDay);

            for (class_3222 player : world.method_18456()) {
                tickPlayer(player, world, stage);
            }
        }
    }

    private static void tickPlayer(class_3222 player, class_3218 world, int stage) {
        UUID playerUuid = player.method_5667();

        // Check if player already has an active Mimic spawned
        UUID activeId = activeMimics.get(playerUuid);
        if (activeId != null) {
            MimicEntity mimic = (MimicEntity) world.method_14190(activeId);
            // Returning early leaves the stored cooldown untouched, so the countdown only resumes
            // after the tracked mimic is gone and its entry cleared.
            if (mimic != null && mimic.method_5805()) {
                return; // Mimic is currently spawned and alive, skip cooldown
            } else {
                activeMimics.remove(playerUuid); // Mimic despawned/killed, clear cache
            }
        }

        // Cooldown logic
        int cooldown = playerCooldowns.getOrDefault(playerUuid, 400 + RANDOM.nextInt(400)); // Initial random offset
        // A player with no entry starts from a random 400–799 ticks, which this decrement then
        // lowers by one, so players seen on the same tick do not all roll together.
        cooldown--;

        if (cooldown <= 0) {
            // Reset cooldown
            int nextCooldown = MimicConfig.get().minSpawnIntervalTicks +
                    RANDOM.nextInt(Math.max(1, MimicConfig.get().maxSpawnIntervalTicks - MimicConfig.get().minSpawnIntervalTicks));
            // With defaults this is 600 + nextInt(1000), so 600–1599 ticks; Math.max keeps
            // nextInt's bound positive when max is not above min, giving exactly min. The reset
            // happens whether or not the roll below succeeds or the spawn fails.
            playerCooldowns.put(playerUuid, nextCooldown);

            // Roll spawn chance
            if (RANDOM.nextDouble() < MimicConfig.get().spawnChance) {
                spawnRandomEventForPlayer(player, world, stage);
            }
        } else {
            playerCooldowns.put(playerUuid, cooldown);
        }
    }

    public static boolean spawnRandomEventForPlayer(class_3222 player, class_3218 world, int stage) {
        MimicEvent[] available = MimicEvent.getEventsForStage(stage);
        // getEventsForStage must return a non-empty array, since nextInt(0) throws.
        MimicEvent chosenEvent = available[RANDOM.nextInt(available.length)];
        return spawnEvent(player, world, stage, chosenEvent);
    }

    public static boolean spawnEvent(class_3222 player, class_3218 world, int stage, MimicEvent event) {
        class_2338 spawnPos = findPositionForEvent(player, world, event);
        if (spawnPos == null) {
            // Fallback to simple generic spawn position
            spawnPos = findBehindPosition(player, world, 12.0);
        }

        if (spawnPos == null) {
            return false;
        }

        // Spawn Mimic
        MimicEntity mimic = TheMimic.MIMIC_ENTITY_TYPE.method_5883(world);
        if (mimic == null) {
            return false;
        }

        // Center the spawn location on the block
        double x = spawnPos.method_10263() + 0.5;
        double y = spawnPos.method_10264();
        double z = spawnPos.method_10260() + 0.5;

        // Compute rotation direction facing the player
        class_243 toPlayer = new class_243(player.method_23317() - x, 0, player.method_23321() - z).method_1029();
        // Yaw is atan2(z, x) of the direction to the player in degrees, minus 90. Example: player
        // straight along +Z gives atan2(1, 0) = 90°, so yaw 0.
        float yaw = (float) (Math.atan2(toPlayer.field_1350, toPlayer.field_1352) * (180.0 / Math.PI)) - 90.0f;

        mimic.method_5808(x, y, z, yaw, 0.0f);

        // Configure event behaviors
        mimic.copyFromPlayer(player, stage, event);

        // Run spawn initialization
        mimic.method_5943(world, world.method_8404(spawnPos), class_3730.field_16459, null, null);

        mimic.method_5971();

        // Only a successful add is tracked, so a rejected mimic does not freeze the player's
        // cooldown.
        boolean spawned = world.method_8649(mimic);
        if (spawned) {
            activeMimics.put(player.method_5667(), mimic.method_5667());
        }

        return spawned;
    }

    /**
     * Box-scanning branches return the first matching block's qualifying neighbour in the box's
     * iteration order, not the nearest one, and otherwise fall back to a distance-based position;
     * a null result makes spawnEvent try 12 blocks behind.
     */
    private static class_2338 findPositionForEvent(class_3222 player, class_3218 world, MimicEvent event) {
        class_2338 center = player.method_24515();

        switch (event) {
            case WINDOW_PEEK:
            case WINDOW_BREAKER:
                // Box spans x and z from -10 to +10 and y from -2 to +3, so up to 21·6·21 = 2646
                // blocks are read per call.
                for (class_2338 pos : class_2338.method_10097(center.method_10069(-10, -2, -10), center.method_10069(10, 3, 10))) {
                    class_2680 state = world.method_8320(pos);
                    if (state.method_26204() instanceof class_2368 || state.method_26204() instanceof class_2506) {
                        class_2338 outside = findAdjacentAirStandable(world, pos);
                        if (outside != null) return outside;
                    }
                }
                return findHorizonPosition(player, world, 25.0);

            case DOOR_KNOCK:
            case DOOR_BREAK:
            case HOUSE_SIEGE:
            case HOUSE_BREACH:
                // Up to 25·6·25 = 3750 blocks read before the fallback to 14 blocks behind.
                for (class_2338 pos : class_2338.method_10097(center.method_10069(-12, -2, -12), center.method_10069(12, 3, 12))) {
                    class_2680 state = world.method_8320(pos);
                    if (state.method_26204() instanceof class_2323) {
                        class_2338 outside = findAdjacentAirStandable(world, pos);
                        if (outside != null) return outside;
                    }
                }
                return findBehindPosition(player, world, 14.0);

            case BEDROOM_GUEST:
                // Matches blocks carrying the field_16443 tag in a 13·4·13 = 676 block box,
                // falling back to 4 blocks behind.
                for (class_2338 pos : class_2338.method_10097(center.method_10069(-6, -1, -6), center.method_10069(6, 2, 6))) {
                    if (world.method_8320(pos).method_26164(class_3481.field_16443)) {

                        class_2338 beside = findAdjacentAirStandable(world, pos);
                        if (beside != null) return beside;
                    }
                }
                return findBehindPosition(player, world, 4.0);

            case CHEST_RUMMAGE:
                // Scans 17·4·17 = 1156 blocks for either block type before falling back to 6
                // blocks behind.
                for (class_2338 pos : class_2338.method_10097(center.method_10069(-8, -1, -8), center.method_10069(8, 2, 8))) {
                    class_2680 state = world.method_8320(pos);
                    if (state.method_26204() instanceof class_2281 || state.method_26204() instanceof class_2363) {
                        class_2338 beside = findAdjacentAirStandable(world, pos);
                        if (beside != null) return beside;
                    }
                }
                return findBehindPosition(player, world, 6.0);

            case FACE_STARE:
                // Uses only the player's yaw with pitch 0, so the point is 2.2 blocks ahead at the
                // player's own height; no height lookup is done, and the int casts truncate toward
                // zero.
                class_243 inFront = class_243.method_1030(0.0f, player.method_36454()).method_1021(2.2);
                return new class_2338(
                        (int) (player.method_23317() + inFront.field_1352),
                        (int) (player.method_23318()),
                        (int) (player.method_23321() + inFront.field_1350)
                );

            case PLAY_DEAD:
                return findInFrontPosition(player, world, 8.0);

            case BUSHRUN_CROSS:
                // The direction from yaw alone goes through method_1024 with an angle of π/2 and
                // is scaled to 14 blocks; height is the player's own, with no lookup.
                class_243 cross = class_243.method_1030(0.0f, player.method_36454()).method_1024((float) (Math.PI / 2.0)).method_1021(14.0);
                return new class_2338(
                        (int) (player.method_23317() + cross.field_1352),
                        (int) (player.method_23318()),
                        (int) (player.method_23321() + cross.field_1350)
                );

            case HORIZON_SILHOUETTE:
            case TREE_PEEK:
                // Distance is uniform in 32–44 blocks, and findHorizonPosition picks the direction
                // at random rather than from facing.
                return findHorizonPosition(player, world, 32.0 + RANDOM.nextDouble() * 12.0);

            case SHADOW_BEHIND:
            case BACK_AMBUSH:
            case LIGHT_JAB:
            case DARKNESS_BITE:
                // 4–10 blocks behind the player.
                return findBehindPosition(player, world, 4.0 + RANDOM.nextDouble() * 6.0);

            default:
                // Any other event lands 12–20 blocks behind.
                return findBehindPosition(player, world, 12.0 + RANDOM.nextDouble() * 8.0);
        }
    }

    private static class_2338 findAdjacentAirStandable(class_3218 world, class_2338 pos) {

        // The four neighbours are tried in this fixed order, and the first whose own block and the
        // one above pass method_26215 while the block below passes method_26212 is returned; null
        // lets callers keep scanning.
        class_2338[] sides = new class_2338[] {
                pos.method_10095(), pos.method_10072(), pos.method_10078(), pos.method_10067()
        };
        for (class_2338 side : sides) {
            if (world.method_8320(side).method_26215() && world.method_8320(side.method_10084()).method_26215()) {

                if (world.method_8320(side.method_10074()).method_26212(world, side.method_10074())) {
                    return side;
                }
            }
        }
        return null;
    }

    private static class_2338 findBehindPosition(class_3222 player, class_3218 world, double dist) {
        // Negating the yaw-only look vector points away from where the player faces; the int casts
        // truncate, and y is passed as 0 because method_8598 with field_13203 supplies the
        // returned height.
        class_243 behindVec = class_243.method_1030(0.0f, player.method_36454()).method_1021(-1.0).method_1029();
        double targetX = player.method_23317() + behindVec.field_1352 * dist;
        double targetZ = player.method_23321() + behindVec.field_1350 * dist;
        return world.method_8598(class_2902.class_2903.field_13203, new class_2338((int) targetX, 0, (int) targetZ));
    }

    private static class_2338 findInFrontPosition(class_3222 player, class_3218 world, double dist) {
        class_243 lookVec = class_243.method_1030(0.0f, player.method_36454()).method_1029();
        double targetX = player.method_23317() + lookVec.field_1352 * dist;
        double targetZ = player.method_23321() + lookVec.field_1350 * dist;
        return world.method_8598(class_2902.class_2903.field_13203, new class_2338((int) targetX, 0, (int) targetZ));
    }

    private static class_2338 findHorizonPosition(class_3222 player, class_3218 world, double dist) {
        // Uniform angle in [0, 2π) puts the point on a circle of radius dist regardless of facing;
        // for example angle 0 lands dist blocks along +X.
        double angle = RANDOM.nextDouble() * Math.PI * 2.0;
        int targetX = (int) (player.method_23317() + Math.cos(angle) * dist);
        int targetZ = (int) (player.method_23321() + Math.sin(angle) * dist);
        return world.method_8598(class_2902.class_2903.field_13203, new class_2338(targetX, 0, targetZ));
    }

    public static int getCooldownForPlayer(UUID playerUuid) {
        // Returns 0 for a player with no entry yet, though tickPlayer would start that player from
        // 400–799.
        return playerCooldowns.getOrDefault(playerUuid, 0);
    }

    public static UUID getActiveMimicForPlayer(UUID playerUuid) {
        // May still return a mimic that is gone, until the next tickPlayer for this player clears
        // it.
        return activeMimics.get(playerUuid);
    }
}
