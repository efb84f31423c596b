/*
 * Drives per-player mimic spawning on the server: each call to tick walks every level and every
 * player in it, and tickPlayer counts down a per-player cooldown that is stored in a static map.
 * When the countdown expires, a spawn-chance roll may pick an event for the level's stage and hand
 * it to spawnEvent. spawnEvent tries an event-specific spot first and then a generic spot behind
 * the player, and records the mimic's UUID so that no new mimic comes for that player while the
 * old one still exists. Both maps are keyed by player UUID and shared across all levels.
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

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.StainedGlassBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class MimicDirector {

    // Per-player state
    private static final Map<UUID, Integer> playerCooldowns = new HashMap<>();
    /**
     * Maps each player UUID to the UUID of its current mimic; an entry is written only after the
     * entity is successfully added to a level.
     */
    private static final Map<UUID, UUID> activeMimics = new HashMap<>();
    /**
     * One shared generator serves cooldowns, spawn rolls, event choice and distance and angle
     * jitter.
     */
    private static final Random RANDOM = new Random();

    public static void tick(MinecraftServer server) {
        if (server == null) return;

        // Process each level
        for (ServerLevel world : server.m_129785_()) {
            // Integer division gives 1-based days: values 0 to 23999 map to day 1 and 30000 maps
            // to day 2. Stage is computed per level, so players in different levels can get
            // different stages.
            long worldDay = (world.m_46468_() / 24000L) + 1;
            int stage = MimicConfig.get().getStageForDay(worldDay);

            // Process each player in this level
            for (ServerPlayer player : world.m_6907_()) {
                tickPlayer(player, world, stage);
            }
        }
    }

    private static void tickPlayer(ServerPlayer player, ServerLevel world, int stage) {
        UUID playerUuid = player.m_20148_();

        // Check if player already has an active mimic
        UUID activeId = activeMimics.get(playerUuid);
        if (activeId != null) {
            // The lookup happens in the player's current level, so a mimic left in another level
            // is not found there, and the entry is cleared.
            MimicEntity mimic = (MimicEntity) world.m_8791_(activeId);
            // Returning here also freezes the cooldown, so the countdown resumes only after the
            // mimic is gone.
            if (mimic != null && mimic.m_6084_()) {
                // Mimic still alive — do nothing
                return;
            } else {
                // Mimic gone, reset
                activeMimics.remove(playerUuid);
            }
        }

        // Tick down cooldown for this player
        int cooldown = playerCooldowns.getOrDefault(playerUuid, 400 + RANDOM.nextInt(400));
        cooldown--;

        // The timer is reset whether or not the roll succeeds and whether or not the spawn works,
        // so a failed spawn waits a full interval.
        if (cooldown <= 0) {
            // Reset timer
            int nextCooldown = MimicConfig.get().minSpawnIntervalTicks
                    + RANDOM.nextInt(Math.max(1, MimicConfig.get().maxSpawnIntervalTicks - MimicConfig.get().minSpawnIntervalTicks));
            playerCooldowns.put(playerUuid, nextCooldown);

            // Roll for spawn
            if (RANDOM.nextDouble() < MimicConfig.get().spawnChance) {
                spawnRandomEventForPlayer(player, world, stage);
            }
        } else {
            playerCooldowns.put(playerUuid, cooldown);
        }
    }

    public static boolean spawnRandomEventForPlayer(ServerPlayer player, ServerLevel world, int stage) {
        MimicEvent[] available = MimicEvent.getEventsForStage(stage);
        // Picks uniformly among the stage's events; the array must be non-empty, because
        // nextInt(0) throws.
        MimicEvent chosenEvent = available[RANDOM.nextInt(available.length)];
        return spawnEvent(player, world, stage, chosenEvent);
    }

    public static boolean spawnEvent(ServerPlayer player, ServerLevel world, int stage, MimicEvent event) {
        // Find a valid spawn position based on the event type
        BlockPos spawnPos = findPositionForEvent(player, world, event);

        if (spawnPos == null) {
            // Fallback to generic behind-player spawn
            spawnPos = findBehindPosition(player, world, 12.0);
        }

        // Returns false without touching activeMimics, so the caller's cooldown has already been
        // reset.
        if (spawnPos == null) return false;

        MimicEntity mimic = TheMimic.MIMIC_ENTITY_TYPE.get().m_20615_(world);
        if (mimic == null) return false;

        // Adds 0.5 on x and z to centre the mimic in the block column; y stays at the block's
        // base.
        double x = spawnPos.m_123341_() + 0.5;
        double y = spawnPos.m_123342_();
        double z = spawnPos.m_123343_() + 0.5;

        // Face toward the player
        Vec3 toPlayer = new Vec3(
                player.m_20185_() - x, 0, player.m_20189_() - z
        ).m_82541_();
        // atan2 of (dz, dx) in degrees, minus 90, turns the flattened direction into a yaw. A
        // player straight along +z gives atan2(1, 0) = 90°, so the yaw is 0.
        float yaw = (float)(Math.atan2(toPlayer.f_82481_, toPlayer.f_82479_) * (180.0 / Math.PI)) - 90.0f;

        // Position and yaw are set before copyFromPlayer and the spawn setup, so both run with the
        // mimic already placed.
        mimic.m_7678_(x, y, z, yaw, 0.0f);
        mimic.copyFromPlayer(player, stage, event);
        mimic.m_6518_(world, world.m_6436_(spawnPos),
                MobSpawnType.NATURAL, null, null);
        mimic.m_21530_();

        boolean spawned = world.m_7967_(mimic);
        if (spawned) {
            activeMimics.put(player.m_20148_(), mimic.m_20148_());
        }
        return spawned;
    }

    private static BlockPos findPositionForEvent(ServerPlayer player, ServerLevel world, MimicEvent event) {
        BlockPos center = player.m_20183_();
        // Each scan case returns the first matching block, in iteration order, that has a usable
        // side; if none does, it falls back to a fixed or randomised distance.
        switch (event) {
            case WINDOW_PEEK:
            case WINDOW_BREAKER:
                // Look for glass blocks nearby and stand outside them
                for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-10, -2, -10), center.m_7918_(10, 3, 10))) {
                    var s = world.m_8055_(p);
                    if (s.m_60734_() instanceof GlassBlock || s.m_60734_() instanceof StainedGlassBlock) {
                        BlockPos outside = findAdjacentAirStandable(world, p);
                        if (outside != null) return outside;
                    }
                }
                return findHorizonPosition(player, world, 25.0);

            case DOOR_KNOCK:
            case DOOR_BREAK:
            case HOUSE_SIEGE:
            case HOUSE_BREACH:
                // Look for doors nearby and stand outside them
                for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-12, -2, -12), center.m_7918_(12, 3, 12))) {
                    var s = world.m_8055_(p);
                    if (s.m_60734_() instanceof DoorBlock) {
                        BlockPos outside = findAdjacentAirStandable(world, p);
                        if (outside != null) return outside;
                    }
                }
                return findBehindPosition(player, world, 14.0);

            case BEDROOM_GUEST:
                // Look for beds nearby and stand beside them
                for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-6, -1, -6), center.m_7918_(6, 2, 6))) {
                    // Any block in this tag counts; the 13×4×13 box keeps the search close.
                    if (world.m_8055_(p).m_204336_(BlockTags.f_13038_)) {
                        BlockPos beside = findAdjacentAirStandable(world, p);
                        if (beside != null) return beside;
                    }
                }
                return findBehindPosition(player, world, 4.0);

            case CHEST_RUMMAGE:
                // Find chests or furnaces nearby and stand adjacent
                for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-8, -1, -8), center.m_7918_(8, 2, 8))) {
                    var s = world.m_8055_(p);
                    if (s.m_60734_() instanceof ChestBlock || s.m_60734_() instanceof AbstractFurnaceBlock) {
                        BlockPos beside = findAdjacentAirStandable(world, p);
                        if (beside != null) return beside;
                    }
                }
                return findBehindPosition(player, world, 6.0);

            case FACE_STARE:
                // Spawn directly in front, about two blocks away
                Vec3 inFront = Vec3.m_82498_(0.0f, player.m_146908_()).m_82490_(2.2);
                return new BlockPos(
                        (int)(player.m_20185_() + inFront.f_82479_),
                        (int) player.m_20186_(),
                        (int)(player.m_20189_() + inFront.f_82481_)
                );

            case SHADOW_BEHIND:
            case BACK_AMBUSH:
            case LIGHT_JAB:
            case DARKNESS_BITE:
                // Always behind the player
                return findBehindPosition(player, world, 4.0 + RANDOM.nextDouble() * 6.0);

            case PLAY_DEAD:
                // In front of the player
                return findInFrontPosition(player, world, 8.0);

            case BUSHRUN_CROSS:
                // Perpendicular to player's look direction
                Vec3 cross = Vec3.m_82498_(0.0f, player.m_146908_())
                        .m_82524_((float)(Math.PI / 2)).m_82490_(14.0);
                return new BlockPos(
                        (int)(player.m_20185_() + cross.f_82479_),
                        (int) player.m_20186_(),
                        (int)(player.m_20189_() + cross.f_82481_)
                );

            case HORIZON_SILHOUETTE:
            case TREE_PEEK:
                // Far away on horizon
                return findHorizonPosition(player, world, 32.0 + RANDOM.nextDouble() * 12.0);

            default:
                return findBehindPosition(player, world, 12.0 + RANDOM.nextDouble() * 8.0);
        }
    }

    private static BlockPos findAdjacentAirStandable(ServerLevel world, BlockPos pos) {
        // Checks the four horizontal neighbours in Plane.HORIZONTAL order. It returns a side only
        // if that block and the one above it pass the same state check and the block below passes
        // the upward-face check, giving a two-block-tall spot on a supporting block.
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos side = pos.m_121945_(dir);
            if (world.m_8055_(side).m_60795_() && world.m_8055_(side.m_7494_()).m_60795_()) {
                if (world.m_8055_(side.m_7495_()).m_60783_(world, side.m_7495_(), Direction.UP)) {
                    return side;
                }
            }
        }
        return null;
    }

    private static BlockPos findBehindPosition(ServerPlayer player, ServerLevel world, double dist) {
        // Negating the yaw-only look vector points it backwards; normalising keeps its length 1,
        // so dist is in blocks.
        Vec3 behindVec = Vec3.m_82498_(0.0f, player.m_146908_()).m_82490_(-1.0).m_82541_();
        double x = player.m_20185_() + behindVec.f_82479_ * dist;
        double z = player.m_20189_() + behindVec.f_82481_ * dist;
        // The int casts truncate toward zero, for example -3.7 becomes -3. The column's surface
        // height comes from the heightmap rather than the y of 0 passed in.
        return world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                new BlockPos((int) x, 0, (int) z));
    }

    private static BlockPos findInFrontPosition(ServerPlayer player, ServerLevel world, double dist) {
        // Same as findBehindPosition, without the negation.
        Vec3 lookVec = Vec3.m_82498_(0.0f, player.m_146908_()).m_82541_();
        double x = player.m_20185_() + lookVec.f_82479_ * dist;
        double z = player.m_20189_() + lookVec.f_82481_ * dist;
        return world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                new BlockPos((int) x, 0, (int) z));
    }

    private static BlockPos findHorizonPosition(ServerPlayer player, ServerLevel world, double dist) {
        // The angle is uniform over the full circle and ignores where the player looks; angle 0
        // with dist 25 gives x + 25 and the same z.
        double angle = RANDOM.nextDouble() * Math.PI * 2;
        int x = (int)(player.m_20185_() + Math.cos(angle) * dist);
        int z = (int)(player.m_20189_() + Math.sin(angle) * dist);
        return world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                new BlockPos(x, 0, z));
    }

    // Remaining cooldown for a player
    public static int getCooldownForPlayer(UUID playerUuid) {
        // Returns 0 for a player the director has not ticked yet, even though tickPlayer would
        // start that player at 400 or more.
        return playerCooldowns.getOrDefault(playerUuid, 0);
    }

    public static UUID getActiveMimicForPlayer(UUID playerUuid) {
        // Can still return the UUID of a dead mimic until the player's next tick clears it.
        return activeMimics.get(playerUuid);
    }
}
