/*
 * Boots a game per test and drives it with /mimic commands, tick steps and player actions. It then
 * checks the printed lines and the mimic entities found near the player. Tests that change the
 * config or need a world with no saved mimics call newWorld and boot with their own JSON; the rest
 * use the plain boot with spawnChance 0.0.
 */
package com.bridatix.mimic;

import static org.junit.jupiter.api.Assertions.*;

import com.bridatix.mimic.config.MimicConfig;
import com.bridatix.mimic.entity.MimicEntity;
import com.bridatix.mimic.entity.MimicEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

// One test for each job of the design, through the Fabric launcher.
class MimicJobsTest extends Game {
    @Test
    void loadRegistersMimicAndReadsConfigWithDefaultsForMissingOrMalformedFile() throws IOException {
        newWorld();
        // Malformed JSON must not stop loading, and stage1EndDay keeps its default of 2.
        boot("{ not json", "Steve", false);
        assertEquals(2, MimicConfig.get().stage1EndDay);
        Files.delete(CONFIG);
        // With the file deleted and none written, loading has to create it again with the
        // defaults.
        boot(null, "Steve", false);
        assertTrue(Files.readString(CONFIG).contains("\"maxSpawnIntervalTicks\": 1600"));
        boot("{\"attackDamage\": 4.0, \"spawnChance\": 0.0}", "Steve", false);
        String out = run("mimic spawn 2 4", "tick step 60");
        assertTrue(out.contains("[frame] the-mimic:mimic at"), out);
        // With attackDamage 4.0, one hit takes health from 20 to 16.
        assertTrue(out.contains("[hurt] Steve takes 4.0 damage, health 16.0/20.0"), out);
    }

    @Test
    void clientDrawsMimicAsItsTargetWithoutNameTag() throws IOException {
        newWorld();
        boot(QUIET, "Alex", true);
        String frame = run("mimic spawn 1 1");
        // The frame copies the slim model of the player Alex, and arms=EMPTY/EMPTY follows the
        // player's empty hands.
        assertTrue(frame.contains("model=slim texture=minecraft:skins/"), frame);
        assertTrue(frame.contains("arms=EMPTY/EMPTY"), frame);
        assertFalse(frame.contains("nametag"), frame);
    }

    @Test
    void mimicAndMimicSpawnUseCurrentStage() throws IOException {
        boot();
        // A fresh world is on day 1, so both forms fall back to stage 1.
        assertTrue(run("mimic").contains("Spawned Mimic event for Stage 1!"));
        assertTrue(run("mimic spawn").contains("Spawned Mimic event for Stage 1!"));
        assertEquals(2, mimics().size());
        for (MimicEntity m : mimics()) assertEquals(1, m.getEvent().stage);
    }

    @Test
    void spawnStageGivesRandomEventOfThatStage() throws IOException {
        boot();
        assertTrue(run("mimic spawn 5").contains("Spawned random event for Stage 5!"));
        assertEquals(5, mimics().get(0).getStage());
        assertEquals(5, mimics().get(0).getEvent().stage);
    }

    @Test
    void spawnStageEventKnocksOnDoorAndVanishes() throws IOException {
        boot();
        run("setblock 3 64 0 oak_door");
        assertTrue(run("mimic spawn 1 3").contains("Triggered Event: DOOR_KNOCK (Knocking on wooden door and vanishing)"));
        MimicEntity mimic = mimics().get(0);
        // The mimic stands at the centres of blocks 3 and -1, beside the door set at 3 64 0.
        assertEquals(3.5, mimic.method_23317());
        assertEquals(-0.5, mimic.method_23321());
        String out = run("tick step 200");
        // Exactly two knocks come within 200 ticks, then the poof and the removal.
        assertEquals(2, count(out, "[sound] minecraft:entity.zombie.attack_wooden_door at (3.0, 64.0, 0.0)"), out);
        assertTrue(out.contains("[particles] minecraft:poof x10"), out);
        assertTrue(mimics().isEmpty());
    }

    @Test
    void eventsListsFiveEventsOfStage() throws IOException {
        boot();
        String out = run("mimic events 2");
        assertTrue(out.contains("=== [Mimic Events for Stage 2] ==="));
        assertTrue(out.contains("2. /mimic spawn 2 2 -> DOOR_BREAK (Approaching and damaging/breaking wooden door)"), out);
        // Each of the five lines holds "/mimic spawn 2 " once, so the count equals the number of
        // events.
        assertEquals(5, count(out, "/mimic spawn 2 "));
        // Without a stage, the list follows the current stage, which is 1 on day 1.
        assertTrue(run("mimic events").contains("1. /mimic spawn 1 1 -> HORIZON_SILHOUETTE"));
    }

    @Test
    void statusShowsDayStageCooldownAndActiveMimic() throws IOException {
        boot();
        String out = run("tick step 20", "mimic status");
        assertTrue(out.contains("• Current World Day: 1 (Effective: Day 1)"), out);
        assertTrue(out.contains("• Active Stage: 1 / 6"));
        // (?s) lets .* cross the newlines of the multi-line status text.
        assertTrue(out.matches("(?s).*Next Spawn Event: in ~\\d+s \\(Active: NO\\).*"), out);
        assertTrue(run("mimic spawn 1 1", "mimic status").contains("(Active: YES)"));
    }

    @Test
    void setdaySavesOffsetToConfig() throws IOException {
        boot();
        // From day 1, setting day 10 stores the offset 10 - 1 = 9. Day 10 falls in stage 4,
        // because stage 3 ends on day 9.
        assertTrue(run("mimic setday 10").contains("Effective day set to 10! Active Stage: 4"));
        assertTrue(Files.readString(CONFIG).contains("\"dayOffset\": 9"));
        assertTrue(run("mimic status").contains("(Effective: Day 10)"));
    }

    @Test
    void removeVanishesEveryMimicNearby() throws IOException {
        boot();
        run("mimic spawn 1 1", "mimic spawn 2 3");
        assertTrue(run("mimic remove").contains("Removed 2 Mimic(s)."));
        // The count is printed at once, but the mimics leave the list only after a tick.
        run("tick step 1");
        assertTrue(mimics().isEmpty());
        assertTrue(run("mimic remove").contains("No active Mimic found nearby."));
    }

    @Test
    void testTogglesTiltLooksAtPlayerAndSwings() throws IOException {
        boot();
        MimicEntity mimic = spawn(1, 3);
        run("tp 20 64 -20");
        String out = run("mimic test");
        assertTrue(out.contains("Tested Mimic [Stage 1] Event: DOOR_KNOCK"), out);
        assertTrue(out.contains("[swing] the-mimic:mimic swings MAIN_HAND"), out);
        assertTrue(mimic.hasUncannyHeadTilt());
        double yaw = Math.toDegrees(Math.atan2(-(20 - mimic.method_23317()), -20 - mimic.method_23321()));
        // Comparing the cosine of the difference ignores whole turns of 360 degrees, and 0.001
        // allows about 2.6 degrees of error.
        assertEquals(1, Math.cos(Math.toRadians(mimic.method_36454() - yaw)), 0.001);
    }

    @Test
    void directorSpawnsOneMimicOfTheStageWhenCooldownEnds() throws IOException {
        newWorld();
        // Intervals of 1 to 2 ticks with spawnChance 1.0 give the director many chances to spawn.
        // The world is new, so no saved mimic is counted.
        boot("{\"spawnChance\": 1.0, \"minSpawnIntervalTicks\": 1, \"maxSpawnIntervalTicks\": 2}", "Steve", false);
        int most = 0;
        for (int tick = 0; tick < 1700; tick++) {
            run("tick step 1");
            most = Math.max(most, mimics().size());
            for (MimicEntity m : mimics()) assertTrue(Arrays.asList(MimicEvent.getEventsForStage(1)).contains(m.getEvent()));
        }
        // A peak of exactly 1 proves at least one spawn and never two at once.
        assertEquals(1, most);
    }

    @Test
    void mimicBitesFromBehindWithDarknessAndNauseaThenVanishes() throws IOException {
        boot();
        MimicEntity mimic = spawn(3, 2);
        assertTrue(mimic.method_23321() < 0);
        String out = run("tick step 60");
        assertTrue(out.contains("[hurt] Steve takes 1.5 damage"), out);
        assertTrue(out.contains("[effect] Steve gets minecraft:darkness for 80 ticks"));
        assertTrue(out.contains("[effect] Steve gets minecraft:nausea for 60 ticks"));
        assertTrue(mimics().isEmpty());
    }

    @Test
    void savedMimicComesBackWithTargetStageEventSkinAndFlags() throws IOException {
        newWorld();
        boot(QUIET, "Alex", true);
        MimicEntity before = spawn(5, 4);
        run("save-all");
        // Rebooting without newWorld keeps the saved world, and the same name and slim flag bring
        // back the same player.
        boot(QUIET, "Alex", true);
        MimicEntity after = mimics().get(0);
        assertEquals(before.method_5667(), after.method_5667());
        assertEquals(host.player.method_5667(), after.getTargetPlayerUuid().orElseThrow());
        assertEquals("Alex", after.getTargetPlayerName());
        assertEquals(MimicEvent.PLAY_DEAD, after.getEvent());
        assertEquals(5, after.getStage());
        assertEquals(before.getSkinValue(), after.getSkinValue());
        assertTrue(after.isSlim() && after.isLyingDown() && after.hasUncannyHeadTilt());
    }
}
