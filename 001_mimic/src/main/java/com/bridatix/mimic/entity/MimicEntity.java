/*
 * A pathfinding mob that impersonates one chosen player, copying that player's identity, skin
 * texture value and worn gear, then acting out a single scripted horror event. Eight synched data
 * entries hold the target, stage, event and appearance flags so that clients receive them, and the
 * save and load overrides persist them in NBT. The server tick enforces a lifetime, refreshes the
 * copied gear and runs event reactions, while the nested HorrorEventGoal steers movement and
 * attacks on each AI tick. Many branches end in vanish, which plays effects and removes the mob.
 * copyFromPlayer binds the target; until a UUID is set, both the tick and the goal do nothing
 * beyond counting the lifetime.
 */
package com.bridatix.mimic.entity;

import com.mojang.authlib.properties.Property;
import com.bridatix.mimic.config.MimicConfig;

import java.util.Base64;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class MimicEntity extends PathfinderMob {

    /**
     * Each key needs a default in m_8097_ before anything reads it, and those defaults are the
     * state of a mimic that was never given a player.
     */
    private static final EntityDataAccessor<Optional<UUID>> TARGET_PLAYER_UUID =
            SynchedEntityData.m_135353_(MimicEntity.class, EntityDataSerializers.f_135041_);
    private static final EntityDataAccessor<String> TARGET_PLAYER_NAME =
            SynchedEntityData.m_135353_(MimicEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Integer> STAGE =
            SynchedEntityData.m_135353_(MimicEntity.class, EntityDataSerializers.f_135028_);
    /**
     * The event is stored as its enum ordinal, and the raw int is also what gets saved, so
     * reordering MimicEvent constants changes what existing mimics and saves mean.
     */
    private static final EntityDataAccessor<Integer> CURRENT_EVENT =
            SynchedEntityData.m_135353_(MimicEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> IS_SLIM =
            SynchedEntityData.m_135353_(MimicEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Holds the raw Base64 value of the player's first textures property, or empty when none was
     * copied.
     */
    private static final EntityDataAccessor<String> SKIN_VALUE =
            SynchedEntityData.m_135353_(MimicEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Boolean> UNCANNY_HEAD_TILT =
            SynchedEntityData.m_135353_(MimicEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_LYING_DOWN =
            SynchedEntityData.m_135353_(MimicEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Set once the player has looked at a silhouette-type mimic; from then on, looking away starts
     * the vanish countdown.
     */
    private boolean seenByPlayer = false;
    /**
     * Counts consecutive server ticks without being looked at after first being seen; more than 30
     * triggers vanish, and being looked at again resets it to 0.
     */
    private int seenLookAwayTimer = 0;

    /**
     * Counts server ticks only; once it passes maxLifeTicks (2000), the mimic vanishes. This
     * counter is not written to NBT, so a reloaded mimic starts counting again from 0.
     */
    private int lifeTicks = 0;
    private int maxLifeTicks = 2000;
    /**
     * The first door check comes after 30 calls to handleDoorInteractions; later checks are 40 to
     * 69 calls apart.
     */
    private int doorActionTimer = 30;
    /**
     * Counts checks that found a door, across all checks; the thresholds 2, 3 and 4 in
     * handleDoorInteractions compare against it.
     */
    private int doorHitCount = 0;
    /**
     * Successful hits during COMBO_STRIKES; it is never reset, so the third hit makes the mimic
     * vanish.
     */
    private int comboCount = 0;

    public MimicEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.m_20340_(false);
        this.m_21530_();
        // Gear copied from the player is never dropped
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            this.m_21409_(slot, 0.0F);
        }
    }

    @Override
    protected void m_8097_() {
        // Super runs first so that the base entity registers its own entries; the defaults here
        // give stage 1, HORIZON_SILHOUETTE, empty strings and false flags.
        super.m_8097_();
        this.f_19804_.m_135372_(TARGET_PLAYER_UUID, Optional.empty());
        this.f_19804_.m_135372_(TARGET_PLAYER_NAME, "");
        this.f_19804_.m_135372_(STAGE, 1);
        this.f_19804_.m_135372_(CURRENT_EVENT, MimicEvent.HORIZON_SILHOUETTE.ordinal());
        this.f_19804_.m_135372_(IS_SLIM, false);
        this.f_19804_.m_135372_(SKIN_VALUE, "");
        this.f_19804_.m_135372_(UNCANNY_HEAD_TILT, false);
        this.f_19804_.m_135372_(IS_LYING_DOWN, false);
    }

    /**
     * Attack damage is read from MimicConfig when this builder is made, not per entity, so later
     * config changes do not reach it through this path.
     */
    public static AttributeSupplier.Builder createMimicAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.32D)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22281_, MimicConfig.get().attackDamage);
    }

    @Override
    protected void m_8099_() {
        // A lower number means higher priority when goals compete for the same flags;
        // HorrorEventGoal claims MOVE and LOOK.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new HorrorEventGoal(this));
        this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
    }

    /**
     * Binds the mimic to a player and an event. setStage clamps the stage to 1–6. The head-tilt
     * and lying flags are only ever set to true here, never cleared, so calling this again keeps
     * any flag that an earlier call set.
     */
    public void copyFromPlayer(ServerPlayer player, int stage, MimicEvent event) {
        this.setTargetPlayerUuid(player.m_20148_());
        this.setTargetPlayerName(player.m_36316_().getName());
        this.setStage(stage);
        this.setEvent(event);

        // Only the first textures property is used. When there is none, the skin value and slim
        // flag keep their previous values (empty and false on a fresh mimic).
        Collection<Property> textures = player.m_36316_().getProperties().get("textures");
        if (textures != null && !textures.isEmpty()) {
            Property textureProperty = textures.iterator().next();
            String value = textureProperty.getValue();
            this.setSkinValue(value);

            try {
                // Invalid Base64 throws and lands in the catch, which means not slim. The JSON is
                // not parsed; instead it is searched for the slim model marker, written either
                // with or without a space after the colon.
                String decoded = new String(Base64.getDecoder().decode(value));
                this.setSlim(decoded.contains("\"model\":\"slim\"") || decoded.contains("\"model\": \"slim\""));
            } catch (Exception ignored) {
                this.setSlim(false);
            }
        }

        this.syncEquipmentWith(player);

        // For example, stage 3 with any event gets the tilt, and stage 2 gets it only with
        // BROKEN_NECK.
        if (stage >= 3 || event == MimicEvent.BROKEN_NECK) {
            this.setUncannyHeadTilt(true);
        }
        if (event == MimicEvent.PLAY_DEAD) {
            this.setLyingDown(true);
        }
    }

    /**
     * Fills the six hand and armor slots from the player's current items. It runs from
     * copyFromPlayer, and from the server tick every 25 ticks while the player is within 20
     * blocks.
     */
    public void syncEquipmentWith(Player player) {
        this.m_8061_(EquipmentSlot.MAINHAND, player.m_21205_().m_41777_());
        this.m_8061_(EquipmentSlot.OFFHAND, player.m_21206_().m_41777_());
        this.m_8061_(EquipmentSlot.HEAD, player.m_6844_(EquipmentSlot.HEAD).m_41777_());
        this.m_8061_(EquipmentSlot.CHEST, player.m_6844_(EquipmentSlot.CHEST).m_41777_());
        this.m_8061_(EquipmentSlot.LEGS, player.m_6844_(EquipmentSlot.LEGS).m_41777_());
        this.m_8061_(EquipmentSlot.FEET, player.m_6844_(EquipmentSlot.FEET).m_41777_());
    }

    public Optional<UUID> getTargetPlayerUuid() { return this.f_19804_.m_135370_(TARGET_PLAYER_UUID); }
    /**
     * A null UUID becomes an empty Optional, which makes getTargetPlayer return null and idles
     * both the tick logic and the goal.
     */
    public void setTargetPlayerUuid(UUID uuid) { this.f_19804_.m_135381_(TARGET_PLAYER_UUID, Optional.ofNullable(uuid)); }

    public String getTargetPlayerName() { return this.f_19804_.m_135370_(TARGET_PLAYER_NAME); }
    public void setTargetPlayerName(String name) { this.f_19804_.m_135381_(TARGET_PLAYER_NAME, name == null ? "" : name); }

    public int getStage() { return this.f_19804_.m_135370_(STAGE); }
    /**
     * Clamps out-of-range stages, so 0 is stored as 1 and 9 as 6.
     */
    public void setStage(int stage) { this.f_19804_.m_135381_(STAGE, Math.max(1, Math.min(6, stage))); }

    public MimicEvent getEvent() { return MimicEvent.fromOrdinal(this.f_19804_.m_135370_(CURRENT_EVENT)); }
    /**
     * Calls event.ordinal(), so passing null throws a NullPointerException.
     */
    public void setEvent(MimicEvent event) { this.f_19804_.m_135381_(CURRENT_EVENT, event.ordinal()); }

    public boolean isSlim() { return this.f_19804_.m_135370_(IS_SLIM); }
    public void setSlim(boolean slim) { this.f_19804_.m_135381_(IS_SLIM, slim); }

    public String getSkinValue() { return this.f_19804_.m_135370_(SKIN_VALUE); }
    public void setSkinValue(String skinValue) { this.f_19804_.m_135381_(SKIN_VALUE, skinValue == null ? "" : skinValue); }

    public boolean hasUncannyHeadTilt() { return this.f_19804_.m_135370_(UNCANNY_HEAD_TILT); }
    public void setUncannyHeadTilt(boolean tilt) { this.f_19804_.m_135381_(UNCANNY_HEAD_TILT, tilt); }

    public boolean isLyingDown() { return this.f_19804_.m_135370_(IS_LYING_DOWN); }
    public void setLyingDown(boolean lying) { this.f_19804_.m_135381_(IS_LYING_DOWN, lying); }

    /**
     * Resolves the stored UUID through the level's player lookup. It returns null when no UUID is
     * set or when the lookup finds nobody, and callers treat null as having no target.
     */
    public Player getTargetPlayer() {
        Optional<UUID> uuidOpt = getTargetPlayerUuid();
        if (uuidOpt.isPresent()) {
            return m_9236_().m_46003_(uuidOpt.get());
        }
        return null;
    }

    /**
     * Compares the player's unit view vector with the unit vector from the player to the mimic,
     * using the same height accessor for both positions. A dot product above 0.55 means within
     * about 56.6° of where the player faces. Beyond 64 blocks the result is always false, and the
     * last check requires visibility from the player to this entity. A mimic dead ahead gives a
     * dot of 1, and one directly to the side gives 0, which is false.
     */
    public boolean isPlayerLookingAtMe(Player player) {
        Vec3 lookVec = player.m_20252_(1.0F).m_82541_();
        Vec3 toMimic = new Vec3(this.m_20185_() - player.m_20185_(), this.m_20188_() - player.m_20188_(), this.m_20189_() - player.m_20189_());
        double dist = toMimic.m_82553_();
        if (dist > 64.0) return false;
        toMimic = toMimic.m_82541_();
        double dot = lookVec.m_82526_(toMimic);
        return dot > 0.55 && player.m_142582_(this);
    }

    public void vanish() {
        // Does nothing on the client side, using the same level flag that the tick branches on. On
        // the server it spawns 10 particles around mid-body height, plays a sound and then ends
        // the entity with m_146870_.
        if (!this.m_9236_().f_46443_) {
            ServerLevel serverLevel = (ServerLevel) this.m_9236_();
            serverLevel.m_8767_(ParticleTypes.f_123759_, m_20185_(), m_20186_() + 0.9D, m_20189_(), 10, 0.25D, 0.4D, 0.25D, 0.02D);
            serverLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12404_, SoundSource.AMBIENT, 0.7F, 0.5F);
            this.m_146870_();
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (getEvent() == MimicEvent.FEINT_ATTACK) {
            vanish();
            return true;
        }

        if (source.m_7639_() instanceof Player && getStage() <= 3) {
            vanish();
            return true;
        }

        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean hit = super.m_7327_(target);
        if (hit && target instanceof LivingEntity living) {
            this.m_21011_(InteractionHand.MAIN_HAND, true);
            MimicEvent event = getEvent();

            switch (event) {
                case LIGHT_JAB -> {
                    living.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 40, 0), this);
                    vanish();
                }
                case DARKNESS_BITE, BACK_AMBUSH -> {
                    living.m_147207_(new MobEffectInstance(MobEffects.f_216964_, 80, 0), this);
                    living.m_147207_(new MobEffectInstance(MobEffects.f_19604_, 60, 0), this);
                    vanish();
                }
                case COMBO_STRIKES -> {
                    comboCount++;
                    living.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 30, 0), this);
                    if (comboCount >= 3) {
                        vanish();
                    }
                }
                // These events keep attacking: instead of vanishing, the mimic jumps to a random
                // point 5 blocks from the target.
                case CHAIN_STALKER, TELEPORT_FRENZY -> {
                    living.m_147207_(new MobEffectInstance(MobEffects.f_216964_, 60, 0), this);
                    teleportNearTarget(living, 5.0D);
                }
                // Covers every other event. Stages 1–4 vanish after one hit, while stages 5 and 6
                // stay and can hit again.
                default -> {
                    living.m_147207_(new MobEffectInstance(MobEffects.f_216964_, 60, 0), this);
                    if (getStage() <= 4) {
                        vanish();
                    }
                }
            }

            // The hit sound still plays after a branch above has called vanish, because the
            // position is still readable.
            m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12313_, SoundSource.PLAYERS, 0.9F, 0.7F);
        }
        return hit;
    }

    /**
     * Picks a uniform random angle in [0, 2π) and places the mimic on a circle of the given radius
     * around the target, at the target's Y and with its own rotation unchanged. For example, angle
     * 0 with radius 5 gives target X + 5 and the same Z.
     */
    private void teleportNearTarget(LivingEntity target, double radius) {
        double angle = this.f_19796_.m_188500_() * Math.PI * 2;
        double newX = target.m_20185_() + Math.cos(angle) * radius;
        double newZ = target.m_20189_() + Math.sin(angle) * radius;
        this.m_7678_(newX, target.m_20186_(), newZ, this.m_146908_(), this.m_146909_());
        m_9236_().m_6263_(null, newX, target.m_20186_(), newZ, SoundEvents.f_11852_, SoundSource.HOSTILE, 0.8F, 0.6F);
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public boolean m_8023_() {
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            if (hasUncannyHeadTilt() && this.f_19796_.m_188501_() < 0.2f) {
                 this.m_9236_().m_7106_(ParticleTypes.f_235898_, m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 0.5D, m_20186_() + this.f_19796_.m_188500_() * 1.8D, m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 0.5D, 0, 0.01D, 0);
            }
            return;
        }

        this.lifeTicks++;
        if (this.lifeTicks > maxLifeTicks) {
            this.vanish();
            return;
        }

        Player player = getTargetPlayer();
        if (player == null) return;

        MimicEvent event = getEvent();
        double distSq = this.m_20280_(player);

        // 400 is 20 squared, so gear is refreshed every 25 ticks of f_19797_ while the target is
        // within 20 blocks.
        if (this.f_19797_ % 25 == 0 && distSq < 400.0D) {
            syncEquipmentWith(player);
        }

        switch (event) {
            // The configured vanish distance is squared to match distSq; a setting of 10 makes the
            // mimic vanish once distSq is below 100. Otherwise, once seen, it vanishes after more
            // than 30 unseen ticks in a row.
            case HORIZON_SILHOUETTE, SHADOW_BEHIND, TREE_PEEK -> {
                double vanishDist = MimicConfig.get().stage1VanishDistance;
                if (distSq < vanishDist * vanishDist) {
                    this.vanish();
                    return;
                }

                boolean looking = this.isPlayerLookingAtMe(player);
                if (looking) {
                    seenByPlayer = true;
                    seenLookAwayTimer = 0;
                } else if (seenByPlayer) {
                    seenLookAwayTimer++;
                    if (seenLookAwayTimer > 30) {
                        this.vanish();
                    }
                }
            }
            // Copies the player's m_6144_ state and arm swing, and calls m_6135_ on about 10% of
            // ticks when the player reports m_20096_ and the mimic does not.
            case MOCKING_MIRROR, TWIN_SHADOW -> {
                this.m_20260_(player.m_6144_());
                if (player.f_20911_) { this.m_21011_(player.f_20912_, true); }
                if (player.m_20096_() && !this.m_20096_() && f_19796_.m_188501_() < 0.1f) this.m_6135_();
            }
            case FAST_CRAWL -> this.m_20260_(true);
            case PLAY_DEAD -> {
                // 12.25 is 3.5 squared. Clearing the lying flag first makes this fire only once:
                // the mimic rises, plays a sound and attacks directly, without waiting for the
                // goal.
                if (this.isLyingDown() && distSq < 12.25D) {
                    this.setLyingDown(false);
                    this.m_6135_();
                    m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11850_, SoundSource.HOSTILE, 1.0F, 0.8F);
                    this.m_7327_(player);
                }
            }
            case DOOR_KNOCK, DOOR_BREAK, HOUSE_SIEGE, HOUSE_BREACH -> handleDoorInteractions(event);
            case CEILING_TAPS -> {
                if (this.f_19797_ % 40 == 0) {
                    // The sound is placed 2.5 blocks above the player, not at the mimic.
                    m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_() + 2.5D, player.m_20189_(), SoundEvents.f_12638_, SoundSource.BLOCKS, 0.8F, 0.5F);
                }
            }
            case FACE_STARE -> {
                // Navigation is stopped while f_19797_ is below 25. On exactly tick 25, a sound
                // plays and the mimic jumps 8 blocks from the player; after that this branch does
                // nothing.
                if (this.f_19797_ < 25) {
                    this.m_21573_().m_26573_();
                } else if (this.f_19797_ == 25) {
                    m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_215762_, SoundSource.HOSTILE, 1.2F, 0.7F);
                    teleportNearTarget(player, 8.0D);
                }
            }
        }
    }

    /**
     * Called on every server tick for door events, but it acts only when the countdown reaches 0,
     * then rearms it to 40 plus 0–29. Each check scans a 5×4×5 box (X and Z from −2 to 2, Y from
     * −1 to 2) and handles only the first door it finds. DOOR_KNOCK vanishes on the second check
     * that finds a door. HOUSE_SIEGE and HOUSE_BREACH open the door from the third such check
     * onward, when enabled, and never vanish here. DOOR_BREAK destroys the door on the fourth
     * check, if enabled, and vanishes either way.
     */
    private void handleDoorInteractions(MimicEvent event) {
        if (--doorActionTimer > 0) return;
        doorActionTimer = 40 + this.f_19796_.m_188503_(30);
        BlockPos currentPos = this.m_20183_();
        for (BlockPos checkPos : BlockPos.m_121940_(currentPos.m_7918_(-2, -1, -2), currentPos.m_7918_(2, 2, 2))) {
            BlockState state = this.m_9236_().m_8055_(checkPos);
            if (state.m_60734_() instanceof DoorBlock door) {
                doorHitCount++;
                if (MimicConfig.get().enableDoorKnocking) this.m_9236_().m_5594_(null, checkPos, SoundEvents.f_12599_, SoundSource.BLOCKS, 0.9F, 0.8F);
                if (event == MimicEvent.DOOR_KNOCK && doorHitCount >= 2) {
                    this.vanish();
                    return;
                }
                if ((event == MimicEvent.HOUSE_BREACH || event == MimicEvent.HOUSE_SIEGE) && doorHitCount >= 3 && MimicConfig.get().enableDoorOpening) {
                    door.m_153165_(this, this.m_9236_(), state, checkPos, true);
                }
                if (event == MimicEvent.DOOR_BREAK && doorHitCount >= 4) {
                    if (MimicConfig.get().enableDoorBreaking) {
                        this.m_9236_().m_46961_(checkPos, false);
                        this.m_9236_().m_5594_(null, checkPos, SoundEvents.f_12601_, SoundSource.BLOCKS, 1.0F, 0.9F);
                    }
                    this.vanish();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        getTargetPlayerUuid().ifPresent(uuid -> nbt.m_128362_("TargetPlayerUuid", uuid));
        nbt.m_128359_("TargetPlayerName", getTargetPlayerName());
        nbt.m_128405_("Stage", getStage());
        nbt.m_128405_("CurrentEvent", this.f_19804_.m_135370_(CURRENT_EVENT));
        nbt.m_128379_("IsSlim", isSlim());
        nbt.m_128359_("SkinValue", getSkinValue());
        nbt.m_128379_("UncannyHeadTilt", hasUncannyHeadTilt());
        nbt.m_128379_("IsLyingDown", isLyingDown());
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        if (nbt.m_128403_("TargetPlayerUuid")) setTargetPlayerUuid(nbt.m_128342_("TargetPlayerUuid"));
        if (nbt.m_128441_("TargetPlayerName")) setTargetPlayerName(nbt.m_128461_("TargetPlayerName"));
        if (nbt.m_128441_("Stage")) setStage(nbt.m_128451_("Stage"));
        if (nbt.m_128441_("CurrentEvent")) this.f_19804_.m_135381_(CURRENT_EVENT, nbt.m_128451_("CurrentEvent"));
        if (nbt.m_128441_("IsSlim")) setSlim(nbt.m_128471_("IsSlim"));
        if (nbt.m_128441_("SkinValue")) setSkinValue(nbt.m_128461_("SkinValue"));
        if (nbt.m_128441_("UncannyHeadTilt")) setUncannyHeadTilt(nbt.m_128471_("UncannyHeadTilt"));
        if (nbt.m_128441_("IsLyingDown")) setLyingDown(nbt.m_128471_("IsLyingDown"));
    }

    /**
     * Drives the mimic each AI tick based on its event. It claims MOVE and LOOK, and shares one
     * updateDelay countdown across all cases to limit how often paths are recomputed.
     */
    public static class HorrorEventGoal extends Goal {
        private final MimicEntity mimic;
        private Player targetPlayer;
        private int updateDelay = 0;

        public HorrorEventGoal(MimicEntity mimic) {
            this.mimic = mimic;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            this.targetPlayer = mimic.getTargetPlayer();
            return targetPlayer != null && targetPlayer.m_6084_();
        }

        @Override
        public boolean m_8045_() {
            return this.targetPlayer != null && targetPlayer.m_6084_();
        }

        @Override
        public void m_8037_() {
            if (targetPlayer == null) return;

            MimicEvent event = mimic.getEvent();
            double distSq = mimic.m_20280_(targetPlayer);
            mimic.m_21563_().m_24960_(targetPlayer, 30.0F, 30.0F);

            switch (event) {
                case LIGHT_JAB, DARKNESS_BITE, BACK_AMBUSH, COMBO_STRIKES, CHAIN_STALKER, TELEPORT_FRENZY -> {
                    // 4.5 is about 2.12 blocks squared; within that range the attack is called on
                    // every goal tick.
                    if (distSq <= 4.5D) {
                        mimic.m_7327_(targetPlayer);
                        return;
                    }
                    // Outside that range, the path to the player is renewed every 8 ticks at speed
                    // 1.35.
                    if (--updateDelay <= 0) {
                        updateDelay = 8;
                        mimic.m_21573_().m_5624_(targetPlayer, 1.35D);
                    }
                }
                case HORIZON_SILHOUETTE, SHADOW_BEHIND, TREE_PEEK, WINDOW_PEEK -> {
                    mimic.m_21573_().m_26573_();
                }
                case MOCKING_MIRROR, TWIN_SHADOW -> {
                    // Follows only when farther than the configured distance, with the comparison
                    // squared, and stands still inside it.
                    double followDist = MimicConfig.get().stage2FollowDistance;
                    if (distSq > followDist * followDist) {
                        if (--updateDelay <= 0) {
                            updateDelay = 12;
                            mimic.m_21573_().m_5624_(targetPlayer, 1.1D);
                        }
                    } else {
                        mimic.m_21573_().m_26573_();
                    }
                }
                case FAST_CRAWL -> {
                    if (distSq <= 4.5D) {
                        mimic.m_7327_(targetPlayer);
                        return;
                    }
                    if (--updateDelay <= 0) {
                        updateDelay = 6;
                        mimic.m_21573_().m_5624_(targetPlayer, 1.45D);
                    }
                }
                // Freezes while the player looks at it and closes in otherwise, renewing the path
                // every 10 ticks.
                case APPROACH_STALK -> {
                    boolean looking = mimic.isPlayerLookingAtMe(targetPlayer);
                    if (looking) {
                        mimic.m_21573_().m_26573_();
                    } else {
                        if (--updateDelay <= 0) {
                            updateDelay = 10;
                            mimic.m_21573_().m_5624_(targetPlayer, 1.15D);
                        }
                    }
                }
                case BUSHRUN_CROSS -> {
                    if (--updateDelay <= 0) {
                        updateDelay = 20;
                        // Run sideways across the player's line of sight
                        Vec3 cross = Vec3.m_82498_(0.0F, targetPlayer.m_146908_()).m_82524_((float) (Math.PI / 2)).m_82490_(16.0D);
                        mimic.m_21573_().m_26519_(targetPlayer.m_20185_() + cross.f_82479_, targetPlayer.m_20186_(), targetPlayer.m_20189_() + cross.f_82481_, 1.5D);
                    }
                    if (mimic.f_19797_ > 80) mimic.vanish();
                }
                case FEINT_ATTACK -> {
                    // 6.0 is about 2.45 blocks squared; the feint vanishes there without hitting.
                    if (distSq <= 6.0D) {
                        mimic.vanish();
                    } else {
                        if (--updateDelay <= 0) {
                            updateDelay = 6;
                            mimic.m_21573_().m_5624_(targetPlayer, 1.4D);
                        }
                    }
                }
                // Handles the events not listed above, such as PLAY_DEAD and the door events.
                // Beyond 4 blocks (16 squared), a mimic that is not lying down follows every 12
                // ticks. Within 4.5 squared, it attacks only at stage 4 or higher. In between, it
                // does nothing.
                default -> {
                    // A mimic playing dead lies still until the player comes close
                    if (distSq > 16.0D && !mimic.isLyingDown()) {
                        if (--updateDelay <= 0) {
                            updateDelay = 12;
                            mimic.m_21573_().m_5624_(targetPlayer, 1.2D);
                        }
                    } else if (distSq <= 4.5D) {
                        if (mimic.getStage() >= 4) mimic.m_7327_(targetPlayer);
                    }
                }
            }
        }
    }
}
