/*
 * Catalogs thirty scripted events in six stages of five, each carrying its stage, its position
 * within that stage and a readable description. getEventsForStage returns the five events for a
 * stage, and any stage outside 1 to 5 gets the stage 6 set. fromOrdinal maps an int index back to
 * a constant and falls back to the first event when the index is out of range.
 */
package com.bridatix.mimic.entity;

public enum MimicEvent {
    // Stage 1 Events
    HORIZON_SILHOUETTE(1, 1, "Silhouette on horizon or roof"),
    WINDOW_PEEK(1, 2, "Peeking through window from outside"),
    DOOR_KNOCK(1, 3, "Knocking on wooden door and vanishing"),
    TREE_PEEK(1, 4, "Peeking from behind tree trunk"),
    SHADOW_BEHIND(1, 5, "Standing 10 blocks behind, vanishes when turned to"),

    // Stage 2 Events
    APPROACH_STALK(2, 1, "Walking towards player, freezing when looked at"),
    DOOR_BREAK(2, 2, "Approaching and damaging/breaking wooden door"),
    MOCKING_MIRROR(2, 3, "Mocking and copying player movements: jump, sneak, swing"),
    LIGHT_JAB(2, 4, "Running up, dealing 1 HP (half heart), brief blindness and vanish"),
    BUSHRUN_CROSS(2, 5, "Dashing across player field of view at high speed"),

    // Stage 3 Events
    BROKEN_NECK(3, 1, "Head twisted at 90 degrees, severe twitching"),
    DARKNESS_BITE(3, 2, "Ambush from behind, 1.5 HP damage, darkness effect, vanish"),
    CHEST_RUMMAGE(3, 3, "Rummaging through player chests/furnaces, turns sharply"),
    FAST_CRAWL(3, 4, "Crawling on all fours with terrifying speed"),
    CEILING_TAPS(3, 5, "Tapping on roof/walls with running footsteps"),

    // Stage 4 Events
    BACK_AMBUSH(4, 1, "Spawning 3 blocks behind, backstab 2 HP, nausea, vanish"),
    FEINT_ATTACK(4, 2, "Charging with weapon, vanishing right before sword hit"),
    HOUSE_BREACH(4, 3, "Forcing doors open, chasing player through rooms"),
    FACE_STARE(4, 4, "Briefly appearing directly in player face with scream, teleports back"),
    COMBO_STRIKES(4, 5, "Rapid series of 1-damage jabs, pushing player to fight"),

    // Stage 5 Events
    HOUSE_SIEGE(5, 1, "Circling house, knocking violently on all doors and windows"),
    BEDROOM_GUEST(5, 2, "Standing in dark corner near bed watching player sleep"),
    MIRROR_DUEL(5, 3, "Holding same weapon in both hands, fighting in rhythm"),
    PLAY_DEAD(5, 4, "Lying motionless like a corpse, springing up when approached"),
    PATH_INTERCEPT(5, 5, "Teleporting directly into walking path, blocking the way"),

    // Stage 6 Events
    CHAIN_STALKER(6, 1, "Hit -> vanish -> reappear beside -> hit again"),
    NIGHT_TERROR(6, 2, "Relentless night chase with darkness and heartbeat sounds"),
    TWIN_SHADOW(6, 3, "Distorted combat clone mirroring all attack moves"),
    WINDOW_BREAKER(6, 4, "Breaking in through glass windows and doors"),
    TELEPORT_FRENZY(6, 5, "Rapid flickers around player delivering light jabs");

    /**
     * Runs from 1 to 6, matching the group headings above the constants.
     */
    public final int stage;
    /**
     * Runs from 1 to 5 within a stage, so stage and subId together pick out one event; DOOR_BREAK,
     * for example, is stage 2, sub 2.
     */
    public final int subId;
    public final String description;

    MimicEvent(int stage, int subId, String description) {
        this.stage = stage;
        this.subId = subId;
        this.description = description;
    }

    /**
     * Each call builds a new array whose order follows subId, so index i holds subId i + 1. The
     * default branch covers stage 6 but also 0, negatives and anything above 6, so
     * getEventsForStage(9) returns the stage 6 events.
     */
    public static MimicEvent[] getEventsForStage(int stage) {
        return switch (stage) {
            case 1 -> new MimicEvent[]{HORIZON_SILHOUETTE, WINDOW_PEEK, DOOR_KNOCK, TREE_PEEK, SHADOW_BEHIND};
            case 2 -> new MimicEvent[]{APPROACH_STALK, DOOR_BREAK, MOCKING_MIRROR, LIGHT_JAB, BUSHRUN_CROSS};
            case 3 -> new MimicEvent[]{BROKEN_NECK, DARKNESS_BITE, CHEST_RUMMAGE, FAST_CRAWL, CEILING_TAPS};
            case 4 -> new MimicEvent[]{BACK_AMBUSH, FEINT_ATTACK, HOUSE_BREACH, FACE_STARE, COMBO_STRIKES};
            case 5 -> new MimicEvent[]{HOUSE_SIEGE, BEDROOM_GUEST, MIRROR_DUEL, PLAY_DEAD, PATH_INTERCEPT};
            default -> new MimicEvent[]{CHAIN_STALKER, NIGHT_TERROR, TWIN_SHADOW, WINDOW_BREAKER, TELEPORT_FRENZY};
        };
    }

    /**
     * The index follows declaration order, so reordering or inserting constants changes which
     * event a stored index maps to. An index of -1 or 30 returns HORIZON_SILHOUETTE instead of
     * throwing.
     */
    public static MimicEvent fromOrdinal(int ordinal) {
        MimicEvent[] vals = values();
        if (ordinal < 0 || ordinal >= vals.length) return HORIZON_SILHOUETTE;
        return vals[ordinal];
    }
}
