/*
 * Defines a server-driven mob that copies a player's name, skin and gear and then plays one
 * scripted scare chosen by a MimicEvent. copyFromPlayer fills eight tracked values: target, stage,
 * event, skin, slim flag and two pose flags. The tick, attack, hurt and save code all read these
 * back through the getters. Each server tick runs a lifetime check, a periodic gear resync and an
 * event-specific reaction, while the nested HorrorEventGoal handles pathing and melee for the same
 * event. Most scenes end in vanish, which plays effects and removes the entity; the write and read
 * methods persist the tracked values under fixed keys.
 */
package com.bridatix.mimic.entity;

import com.mojang.authlib.properties.Property;
import com.bridatix.mimic.config.MimicConfig;

import java.util.Base64;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1376;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class MimicEntity extends class_1314 {
    /**
     * Eight tracked keys registered against this class; each gets its default in method_5693, and
     * every getter and setter below goes through field_6011 rather than plain fields.
     * CURRENT_EVENT holds an enum ordinal, not the enum itself.
     */
    private static final class_2940<Optional<UUID>> TARGET_PLAYER_UUID = class_2945.method_12791(MimicEntity.class, class_2943.field_13313);
    private static final class_2940<String> TARGET_PLAYER_NAME = class_2945.method_12791(MimicEntity.class, class_2943.field_13326);
    private static final class_2940<Integer> STAGE = class_2945.method_12791(MimicEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> CURRENT_EVENT = class_2945.method_12791(MimicEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> IS_SLIM = class_2945.method_12791(MimicEntity.class, class_2943.field_13323);
    private static final class_2940<String> SKIN_VALUE = class_2945.method_12791(MimicEntity.class, class_2943.field_13326);
    private static final class_2940<Boolean> UNCANNY_HEAD_TILT = class_2945.method_12791(MimicEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> IS_LYING_DOWN = class_2945.method_12791(MimicEntity.class, class_2943.field_13323);

    /**
     * Set once the target has looked at a stage-one silhouette; from then on, each tick spent not
     * looking counts toward vanishing.
     */
    private boolean seenByPlayer = false;
    private int seenLookAwayTimer = 0;
    /**
     * Server-side tick count; once it passes maxLifeTicks (2000 ticks, about 100 seconds at 20
     * ticks per second) the tick method vanishes the mimic whatever its event.
     */
    private int lifeTicks = 0;
    private int maxLifeTicks = 2000;
    /**
     * Countdown to the first door action, so the first knock comes after 30 door-event ticks;
     * later waits are drawn from 40 to 69.
     */
    private int doorActionTimer = 30;
    /**
     * Counts knocks on any door found, not per door, and only ever grows, so the thresholds of 2,
     * 3 and 4 can be reached across different doors.
     */
    private int doorHitCount = 0;
    /**
     * Landed COMBO_STRIKES hits; the third one vanishes the mimic.
     */
    private int comboCount = 0;
    private boolean feintTriggered = false;

    public MimicEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5880(false);
        this.method_5971();
        // Gear copied from the player is never dropped
        for (class_1304 slot : class_1304.values()) {
            this.method_5946(slot, 0.0f);
        }
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Defaults seen until copyFromPlayer runs: no target, stage 1, the HORIZON_SILHOUETTE
        // event, an empty skin value and all flags off. Loading from storage also falls back to
        // these when a key is absent.
        this.field_6011.method_12784(TARGET_PLAYER_UUID, Optional.empty());
        this.field_6011.method_12784(TARGET_PLAYER_NAME, "");
        this.field_6011.method_12784(STAGE, 1);
        this.field_6011.method_12784(CURRENT_EVENT, MimicEvent.HORIZON_SILHOUETTE.ordinal());
        this.field_6011.method_12784(IS_SLIM, false);
        this.field_6011.method_12784(SKIN_VALUE, "");
        this.field_6011.method_12784(UNCANNY_HEAD_TILT, false);
        this.field_6011.method_12784(IS_LYING_DOWN, false);
    }

    /**
     * Builds on the base attribute set with four fixed values; the last is read from MimicConfig
     * when this is called, so a config change only affects attribute sets built afterwards.
     */
    public static class_5132.class_5133 createMimicAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 30.0)
                .method_26868(class_5134.field_23719, 0.32D)
                .method_26868(class_5134.field_23717, 64.0D)
                .method_26868(class_5134.field_23721, MimicConfig.get().attackDamage);
    }

    @Override
    protected void method_5959() {
        // Priority 0 is checked ahead of HorrorEventGoal at 1, and the goal at 2 last;
        // HorrorEventGoal claims the two control flags set in its constructor.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new HorrorEventGoal(this));
        this.field_6201.method_6277(2, new class_1376(this));
    }

    /**
     * Sets up a fresh mimic from a live player. The stage is clamped by setStage, but the
     * head-tilt test below uses the raw argument; the pose flags are only switched on here, never
     * off.
     */
    public void copyFromPlayer(class_3222 player, int stage, MimicEvent event) {
        this.setTargetPlayerUuid(player.method_5667());
        this.setTargetPlayerName(player.method_5820());
        this.setStage(stage);
        this.setEvent(event);

        // Only the first textures property is used: its Base64 value is stored as-is, then decoded
        // here only to detect the slim arm model. With no textures property the skin value and
        // slim flag keep what they held before.
        Collection<Property> textures = player.method_7334().getProperties().get("textures");
        if (textures != null && !textures.isEmpty()) {
            Property textureProperty = textures.iterator().next();
            String value = textureProperty.getValue();
            this.setSkinValue(value);
            
            try {
                String decoded = new String(Base64.getDecoder().decode(value));
                // Both spacings of the model entry are matched, with or without a space after the
                // colon; anything else, including no model entry at all, means the wide model.
                this.setSlim(decoded.contains("\"model\":\"slim\"") || decoded.contains("\"model\": \"slim\""));
            } catch (Exception ignored) {
                this.setSlim(false);
            }
        }

        syncEquipmentWith(player);
        
        // Example: stage 3 with any event gets the tilt; stage 2 gets it only with BROKEN_NECK.
        if (stage >= 3 || event == MimicEvent.BROKEN_NECK) {
            this.setUncannyHeadTilt(true);
        }
        if (event == MimicEvent.PLAY_DEAD) {
            this.setLyingDown(true);
        }
    }

    /**
     * Mirrors the player's main hand, off hand and four armour slots, each through method_7972 on
     * the player's stack. Called once from copyFromPlayer and every 25 ticks from the tick method
     * while the player is within 20 blocks.
     */
    public void syncEquipmentWith(class_1657 player) {
        this.method_5673(class_1304.field_6173, player.method_6047().method_7972());
        this.method_5673(class_1304.field_6171, player.method_6079().method_7972());
        this.method_5673(class_1304.field_6169, player.method_6118(class_1304.field_6169).method_7972());
        this.method_5673(class_1304.field_6174, player.method_6118(class_1304.field_6174).method_7972());
        this.method_5673(class_1304.field_6172, player.method_6118(class_1304.field_6172).method_7972());
        this.method_5673(class_1304.field_6166, player.method_6118(class_1304.field_6166).method_7972());
    }

    public Optional<UUID> getTargetPlayerUuid() {
        return this.field_6011.method_12789(TARGET_PLAYER_UUID);
    }

    public void setTargetPlayerUuid(UUID uuid) {
        // A null UUID is stored as an empty Optional, which getTargetPlayer reads as having no
        // target.
        this.field_6011.method_12778(TARGET_PLAYER_UUID, Optional.ofNullable(uuid));
    }

    public String getTargetPlayerName() {
        return this.field_6011.method_12789(TARGET_PLAYER_NAME);
    }

    public void setTargetPlayerName(String name) {
        this.field_6011.method_12778(TARGET_PLAYER_NAME, name == null ? "" : name);
    }

    public int getStage() {
        return this.field_6011.method_12789(STAGE);
    }

    public void setStage(int stage) {
        // Clamps into 1..6: setStage(9) stores 6, and setStage(0) or a negative stores 1. The
        // stage thresholds elsewhere (3 and 4) rely on this range.
        this.field_6011.method_12778(STAGE, Math.max(1, Math.min(6, stage)));
    }

    public MimicEvent getEvent() {
        // Converts the stored ordinal through MimicEvent.fromOrdinal; values loaded by method_5749
        // reach here without passing through setEvent.
        return MimicEvent.fromOrdinal(this.field_6011.method_12789(CURRENT_EVENT));
    }

    public void setEvent(MimicEvent event) {
        this.field_6011.method_12778(CURRENT_EVENT, event.ordinal());
    }

    public boolean isSlim() {
        return this.field_6011.method_12789(IS_SLIM);
    }

    public void setSlim(boolean slim) {
        this.field_6011.method_12778(IS_SLIM, slim);
    }

    public String getSkinValue() {
        return this.field_6011.method_12789(SKIN_VALUE);
    }

    public void setSkinValue(String skinValue) {
        this.field_6011.method_12778(SKIN_VALUE, skinValue == null ? "" : skinValue);
    }

    public boolean hasUncannyHeadTilt() {
        return this.field_6011.method_12789(UNCANNY_HEAD_TILT);
    }

    public void setUncannyHeadTilt(boolean tilt) {
        this.field_6011.method_12778(UNCANNY_HEAD_TILT, tilt);
    }

    public boolean isLyingDown() {
        return this.field_6011.method_12789(IS_LYING_DOWN);
    }

    public void setLyingDown(boolean lying) {
        this.field_6011.method_12778(IS_LYING_DOWN, lying);
    }

    /**
     * Returns null when no UUID is stored; otherwise it returns what the world lookup yields for
     * that UUID, and callers treat null as no target and skip their behaviour.
     */
    public class_1657 getTargetPlayer() {
        Optional<UUID> uuidOpt = getTargetPlayerUuid();
        if (uuidOpt.isPresent()) {
            return this.method_37908().method_18470(uuidOpt.get());
        }
        return null;
    }

    /**
     * Tests whether the mimic lies in the player's view cone, measured eye to eye. Beyond 64
     * blocks it is false without a sight check. Otherwise the normalised direction is dotted with
     * the normalised look vector and must exceed 0.55, a half-angle of about 56.6 degrees, and
     * method_6057 must also pass. Example: a mimic 45 degrees off the look direction gives about
     * 0.71 and counts, while one at 60 degrees gives 0.5 and does not.
     */
    public boolean isPlayerLookingAtMe(class_1657 player) {
        class_243 lookVec = player.method_5828(1.0F).method_1029();
        class_243 toMimic = new class_243(this.method_23317() - player.method_23317(), this.method_23320() - player.method_23320(), this.method_23321() - player.method_23321());
        double dist = toMimic.method_1033();
        if (dist > 64.0) return false;
        
        toMimic = toMimic.method_1029();
        double dot = lookVec.method_1026(toMimic);
        return dot > 0.55 && player.method_6057(this);
    }

    /**
     * Does nothing on the client world. On the server it emits 10 particles around body height,
     * plays a sound at the feet and then removes the entity. Callers return right after it, so no
     * further logic runs for a removed mimic.
     */
    public void vanish() {
        if (!this.method_37908().field_9236) {
            class_3218 serverWorld = (class_3218) this.method_37908();
            serverWorld.method_14199(class_2398.field_11203, this.method_23317(), this.method_23318() + 0.9, this.method_23321(), 10, 0.25, 0.4, 0.25, 0.02);
            serverWorld.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_23060, class_3419.field_15256, 0.7F, 0.5F);
            this.method_31472();
        }
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (this.getEvent() == MimicEvent.FEINT_ATTACK) {
            this.vanish();
            return true;
        }
        if (source.method_5529() instanceof class_1657 && this.getStage() <= 3) {
            this.vanish();
            return true;
        }
        return super.method_5643(source, amount);
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // Event effects run only after a hit that the superclass reports as landed on a living
        // target; durations are in ticks, so 40 is two seconds. The attack sound at the end plays
        // for every event.
        boolean hit = super.method_6121(target);
        if (hit && target instanceof class_1309 living) {
            this.method_23667(class_1268.field_5808, true);
            
            MimicEvent event = this.getEvent();
            switch (event) {
                case LIGHT_JAB -> {
                    living.method_37222(new class_1293(class_1294.field_5919, 40, 0), this);
                    this.vanish(); // One-hit jump scare vanish
                }
                case DARKNESS_BITE, BACK_AMBUSH -> {
                    living.method_37222(new class_1293(class_1294.field_38092, 80, 0), this);
                    living.method_37222(new class_1293(class_1294.field_5916, 60, 0), this);
                    this.vanish(); // Bite and vanish
                }
                // comboCount is never reset, so the third landed hit ends the mimic however much
                // time passes between hits.
                case COMBO_STRIKES -> {
                    comboCount++;
                    living.method_37222(new class_1293(class_1294.field_5909, 30, 0), this);
                    if (comboCount >= 3) {
                        this.vanish(); // Finished combo, disappears
                    }
                }
                // These events keep the mimic alive and jump it to a random point five blocks from
                // the victim after each hit, so the goal's chase-and-strike loop starts over.
                case CHAIN_STALKER, TELEPORT_FRENZY -> {
                    living.method_37222(new class_1293(class_1294.field_38092, 60, 0), this);
                    teleportNearTarget(living, 5.0D);
                }
                // Every other event lands here, including PLAY_DEAD's ambush from the tick method;
                // stages 5 and 6 keep fighting instead of vanishing.
                default -> {
                    living.method_37222(new class_1293(class_1294.field_38092, 60, 0), this);
                    if (this.getStage() <= 4) {
                        this.vanish(); // Striking from shadows vanish
                    }
                }
            }
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_15016, class_3419.field_15248, 0.9F, 0.7F);
        }
        return hit;
    }

    /**
     * Picks a uniform random angle and places the mimic on a circle of the given radius around the
     * target, at the target's height, keeping its own yaw and pitch. Example: radius 5 and an
     * angle of pi/2 give target X plus 0 and target Z plus 5.
     */
    private void teleportNearTarget(class_1309 target, double radius) {
        double angle = this.field_5974.method_43058() * Math.PI * 2;
        double newX = target.method_23317() + Math.cos(angle) * radius;
        double newZ = target.method_23321() + Math.sin(angle) * radius;
        this.method_5808(newX, target.method_23318(), newZ, this.method_36454(), this.method_36455());
        this.method_37908().method_43128(null, newX, target.method_23318(), newZ, class_3417.field_14879, class_3419.field_15251, 0.8F, 0.6F);
    }

    @Override
    public boolean method_5974(double distanceSquared) {
        return false;
    }

    @Override
    public boolean method_17326() {
        return true;
    }

    @Override
    public void method_5773() {
        // The client side only draws particles. All decisions run on the server, in this order:
        // lifetime limit, target lookup, gear resync, then the per-event branch.
        super.method_5773();

        if (this.method_37908().field_9236) {
            // Head-tilted mimics release one particle on about 20% of client ticks, scattered up
            // to 0.25 blocks out horizontally and up to 1.8 blocks above the feet.
            if (this.hasUncannyHeadTilt() && this.field_5974.method_43057() < 0.2F) {
                this.method_37908().method_8406(class_2398.field_38002, this.method_23317() + (this.field_5974.method_43058() - 0.5D) * 0.5D, this.method_23318() + this.field_5974.method_43058() * 1.8D, this.method_23321() + (this.field_5974.method_43058() - 0.5D) * 0.5D, 0.0D, 0.01D, 0.0D);
            }
            return;
        }

        lifeTicks++;
        if (lifeTicks > maxLifeTicks) {
            this.vanish();
            return;
        }

        class_1657 player = this.getTargetPlayer();
        if (player == null) return;

        MimicEvent event = this.getEvent();
        double distSq = this.method_5858(player);

        // distSq is squared, so 400 means within 20 blocks; the gear refresh then happens on ticks
        // where field_6012 is a multiple of 25.
        if (this.field_6012 % 25 == 0 && distSq < 400) {
            syncEquipmentWith(player);
        }

        switch (event) {
            // Stage-one watchers vanish when the player comes within the configured distance,
            // compared squared. Once they have been seen, they also vanish on the 31st tick the
            // player spends looking away; looking back resets that count.
            case HORIZON_SILHOUETTE, SHADOW_BEHIND, TREE_PEEK -> {
                double vanishDist = MimicConfig.get().stage1VanishDistance;
                if (distSq < vanishDist * vanishDist) {
                    this.vanish();
                    return;
                }
                
                boolean looking = isPlayerLookingAtMe(player);
                if (looking) {
                    this.seenByPlayer = true;
                    this.seenLookAwayTimer = 0;
                } else if (this.seenByPlayer) {
                    this.seenLookAwayTimer++;
                    if (this.seenLookAwayTimer > 30) { // 1.5 seconds after looking away
                        this.vanish();
                        return;
                    }
                }
            }
            case MOCKING_MIRROR, TWIN_SHADOW -> {
                // Copies the player's sneak state every tick and repeats their swing with the same
                // hand.
                this.method_5660(player.method_5715());
                if (player.field_6252) {
                    this.method_23667(player.field_6266, true);
                }
                if (player.method_24828() && !this.method_24828() && this.field_5974.method_43057() < 0.1f) {
                    this.method_6043();
                }
            }
            case FAST_CRAWL -> {
                this.method_5660(true);
            }
            case PLAY_DEAD -> {
                // Clearing the lying flag first makes this ambush fire only once; the attack goes
                // through method_6121, where PLAY_DEAD takes the default branch.
                if (this.isLyingDown() && distSq < 12.25) { // 3.5 blocks
                    this.setLyingDown(false);
                    this.method_6043();
                    this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14713, class_3419.field_15251, 1.0F, 0.8F);
                    this.method_6121(player);
                }
            }
            case DOOR_KNOCK, DOOR_BREAK, HOUSE_SIEGE, HOUSE_BREACH -> {
                handleDoorInteractions(event);
            }
            case CEILING_TAPS -> {
                // Every 40 ticks the knock sound plays 2.5 blocks above the player's position, not
                // at the mimic.
                if (this.field_6012 % 40 == 0) {
                    this.method_37908().method_43128(null, player.method_23317(), player.method_23318() + 2.5D, player.method_23321(), class_3417.field_15053, class_3419.field_15245, 0.8F, 0.5F);
                }
            }
            case FACE_STARE -> {
                // Holds still for the first 25 ticks of field_6012. On exactly tick 25 it plays a
                // sound and jumps to an 8-block circle around the player; the equality test makes
                // this happen only once.
                if (this.field_6012 < 25) {
                    this.method_5942().method_6340();
                } else if (this.field_6012 == 25) {
                    this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_38068, class_3419.field_15251, 1.2F, 0.7F);
                    teleportNearTarget(player, 8.0D);
                }
            }
        }
    }

    /**
     * Acts only when the countdown reaches zero, then rearms for 40 to 69 ticks. It scans a box
     * around the mimic with offsets -2..2, -1..2 and -2..2, which is 100 positions, and acts on
     * the first door block found, then returns; with no door found there is no knock and no count.
     */
    private void handleDoorInteractions(MimicEvent event) {
        if (--doorActionTimer > 0) return;
        doorActionTimer = 40 + this.field_5974.method_43048(30);

        class_2338 currentPos = this.method_24515();
        for (class_2338 checkPos : class_2338.method_10097(currentPos.method_10069(-2, -1, -2), currentPos.method_10069(2, 2, 2))) {
            class_2680 state = this.method_37908().method_8320(checkPos);
            if (state.method_26204() instanceof class_2323 door) {
                doorHitCount++;
                // The knock count rises even when knocking sounds are disabled in the config, so
                // the escalation below still proceeds silently.
                if (MimicConfig.get().enableDoorKnocking) this.method_37908().method_8396(null, checkPos, class_3417.field_14562, class_3419.field_15245, 0.9F, 0.8F);
                
                // Thresholds per event: DOOR_KNOCK vanishes on the second knock. HOUSE_BREACH and
                // HOUSE_SIEGE pass true to the door from the third knock on, if door opening is
                // enabled. DOOR_BREAK on the fourth knock removes the block when breaking is
                // enabled, and vanishes either way.
                if (event == MimicEvent.DOOR_KNOCK && doorHitCount >= 2) {
                    this.vanish();
                    return;
                }
                if ((event == MimicEvent.HOUSE_BREACH || event == MimicEvent.HOUSE_SIEGE) && doorHitCount >= 3 && MimicConfig.get().enableDoorOpening) {
                    door.method_10033(this, this.method_37908(), state, checkPos, true);
                }
                if (event == MimicEvent.DOOR_BREAK && doorHitCount >= 4) {
                    if (MimicConfig.get().enableDoorBreaking) {
                        this.method_37908().method_22352(checkPos, false);
                        this.method_37908().method_8396(null, checkPos, class_3417.field_14742, class_3419.field_15245, 1.0F, 0.9F);
                    }
                    this.vanish();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        getTargetPlayerUuid().ifPresent(uuid -> nbt.method_25927("TargetPlayerUuid", uuid));
        nbt.method_10582("TargetPlayerName", getTargetPlayerName());
        nbt.method_10569("Stage", getStage());
        nbt.method_10569("CurrentEvent", this.field_6011.method_12789(CURRENT_EVENT));
        nbt.method_10556("IsSlim", isSlim());
        nbt.method_10582("SkinValue", getSkinValue());
        nbt.method_10556("UncannyHeadTilt", hasUncannyHeadTilt());
        nbt.method_10556("IsLyingDown", isLyingDown());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_25928("TargetPlayerUuid")) setTargetPlayerUuid(nbt.method_25926("TargetPlayerUuid"));
        if (nbt.method_10545("TargetPlayerName")) setTargetPlayerName(nbt.method_10558("TargetPlayerName"));
        if (nbt.method_10545("Stage")) setStage(nbt.method_10550("Stage"));
        if (nbt.method_10545("CurrentEvent")) this.field_6011.method_12778(CURRENT_EVENT, nbt.method_10550("CurrentEvent"));
        if (nbt.method_10545("IsSlim")) setSlim(nbt.method_10577("IsSlim"));
        if (nbt.method_10545("SkinValue")) setSkinValue(nbt.method_10558("SkinValue"));
        if (nbt.method_10545("UncannyHeadTilt")) setUncannyHeadTilt(nbt.method_10577("UncannyHeadTilt"));
        if (nbt.method_10545("IsLyingDown")) setLyingDown(nbt.method_10577("IsLyingDown"));
    }

    // Per-event movement and attack behaviour toward the target player
    public static class HorrorEventGoal extends class_1352 {
        private final MimicEntity mimic;
        /**
         * Cached by method_6264 and reused by method_6266 and method_6268 without a fresh lookup.
         */
        private class_1657 targetPlayer;
        /**
         * Shared path throttle for all events: a branch decrements it and requests a new path only
         * when it reaches zero, then rearms it, for example to 8 ticks for the attacking events.
         */
        private int updateDelay = 0;

        public HorrorEventGoal(MimicEntity mimic) {
            this.mimic = mimic;
            // Claims both listed control flags, so goals needing the same controls are held off
            // while this one runs.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            // Starts only when the mimic has a resolvable target for which method_5805 is true.
            targetPlayer = mimic.getTargetPlayer();
            return targetPlayer != null && targetPlayer.method_5805();
        }

        @Override
        public boolean method_6266() {
            return targetPlayer != null && targetPlayer.method_5805();
        }

        @Override
        public void method_6268() {
            if (targetPlayer == null) return;
            MimicEvent event = mimic.getEvent();
            double distSq = mimic.method_5858(targetPlayer);

            // Turns the mimic's look toward the target on every goal tick, before any movement
            // decision.
            mimic.method_5988().method_6226(targetPlayer, 30.0f, 30.0f);

            switch (event) {
                case LIGHT_JAB, DARKNESS_BITE, BACK_AMBUSH, COMBO_STRIKES, CHAIN_STALKER, TELEPORT_FRENZY -> {
                    // A squared distance of 4.5 is about 2.12 blocks. Inside it the goal calls
                    // method_6121 on every goal tick; outside it the mimic re-paths at speed 1.35
                    // every 8 ticks.
                    if (distSq <= 4.5D) {
                        mimic.method_6121(targetPlayer);
                    } else if (--updateDelay <= 0) {
                        updateDelay = 8;
                        mimic.method_5942().method_6335(targetPlayer, 1.35D);
                    }
                }
                case HORIZON_SILHOUETTE, SHADOW_BEHIND, TREE_PEEK, WINDOW_PEEK -> {
                    mimic.method_5942().method_6340();
                }
                case MOCKING_MIRROR, TWIN_SHADOW -> {
                    // Followers keep their distance: beyond the configured distance they re-path
                    // every 12 ticks at speed 1.1, and inside it they stop.
                    double followDist = MimicConfig.get().stage2FollowDistance;
                    if (distSq > followDist * followDist) {
                        if (--updateDelay <= 0) {
                            updateDelay = 12;
                            mimic.method_5942().method_6335(targetPlayer, 1.1D);
                        }
                    } else {
                        mimic.method_5942().method_6340();
                    }
                }
                case FAST_CRAWL -> {
                    if (distSq <= 4.5D) {
                        mimic.method_6121(targetPlayer);
                    } else if (--updateDelay <= 0) {
                        updateDelay = 6;
                        mimic.method_5942().method_6335(targetPlayer, 1.45D);
                    }
                }
                case APPROACH_STALK -> {
                    // Moves only while unobserved, using the same view-cone test as the tick
                    // method, and re-paths every 10 ticks; while watched it stops.
                    boolean looking = mimic.isPlayerLookingAtMe(targetPlayer);
                    if (looking) {
                        mimic.method_5942().method_6340();
                    } else if (--updateDelay <= 0) {
                        updateDelay = 10;
                        mimic.method_5942().method_6335(targetPlayer, 1.15D);
                    }
                }
                case BUSHRUN_CROSS -> {
                    if (--updateDelay <= 0) {
                        updateDelay = 20;
                        // Move perpendicular to player view
                        class_243 cross = class_243.method_1030(0.0f, targetPlayer.method_36454()).method_1024((float)Math.PI / 2.0f).method_1021(16.0D);
                        mimic.method_5942().method_6337(targetPlayer.method_23317() + cross.field_1352, targetPlayer.method_23318(), targetPlayer.method_23321() + cross.field_1350, 1.5D);
                    }
                    // Once field_6012 passes 80 the run ends by vanishing, whether or not the
                    // point was reached.
                    if (mimic.field_6012 > 80) {
                        mimic.vanish();
                    }
                }
                case FEINT_ATTACK -> {
                    // A squared distance of 6.0 is about 2.45 blocks. It is checked before any
                    // attack, so this event vanishes short of the 4.5 melee range the others use.
                    if (distSq <= 6.0D) {
                        mimic.vanish(); // Fakes an attack then vanishes
                        return;
                    } else if (--updateDelay <= 0) {
                        updateDelay = 6;
                        mimic.method_5942().method_6335(targetPlayer, 1.4D);
                    }
                }
                default -> {
                    // A mimic playing dead lies still until the player comes close
                    if (distSq > 16.0D && !mimic.isLyingDown()) {
                        if (--updateDelay <= 0) {
                            updateDelay = 12;
                            mimic.method_5942().method_6335(targetPlayer, 1.2D);
                        }
                    } else if (distSq <= 4.5D && mimic.getStage() >= 4) {
                        mimic.method_6121(targetPlayer);
                    }
                }
            }
        }
    }
}
