/*
 * Checks the rules behind the mimic's behaviour, mostly by booting a game, spawning one event with
 * /mimic spawn stage event, stepping ticks, and reading printed lines or entity state. The stage
 * table is tested on a bare MimicConfig, with no game at all. assertPlaced serves the placement
 * test and clears each mimic, so the next spawn finds only its own.
 */
package com.bridatix.mimic;

import static org.junit.jupiter.api.Assertions.*;

import com.bridatix.mimic.config.MimicConfig;
import com.bridatix.mimic.entity.MimicEntity;
import java.io.IOException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.block.DoorBlock;
import org.junit.jupiter.api.Test;

// The rules the jobs rest on: stage boundaries, command errors, placement and the per-event branches.
class MimicRulesTest extends Game {
    @Test
    void stageFollowsDayBoundariesAndOffset() {
        MimicConfig config = new MimicConfig();
        // These are the last days of stages 1 to 5: day 9 is stage 3, day 10 is stage 4, and day
        // 20 is stage 6.
        int[] lastDays = {2, 5, 9, 14, 19};
        for (int stage = 1; stage <= 5; stage++) {
            assertEquals(stage, config.getStageForDay(lastDays[stage - 1]));
            assertEquals(stage + 1, config.getStageForDay(lastDays[stage - 1] + 1));
        }
        // Days below 1 still map to stage 1.
        assertEquals(1, config.getStageForDay(-4));
        config.dayOffset = 9;
        // An offset of 9 turns day 1 into effective day 10, which is stage 4.
        assertEquals(4, config.getStageForDay(1));
    }

    @Test
    void badArgumentsAreAnsweredWithCommandErrors() throws IOException {
        boot();
        assertTrue(run("mimic spawn 7").contains("Integer must not be more than 6, found 7"));
        // A leading slash is accepted just like the bare form.
        assertTrue(run("/mimic spawn 1 0").contains("Integer must not be less than 1, found 0"));
        assertTrue(run("mimic setday").contains("Unknown or incomplete command"));
        assertTrue(run("mimic dance").contains("Incorrect argument for command"));
        // None of the rejected lines may spawn anything.
        assertTrue(mimics().isEmpty());
        // From here on, commands come from a CommandSourceStack built with 0 as its level, and
        // every mimic subcommand must then read as unknown.
        host.source = new CommandSourceStack(host.player, 0);
        for (String line : new String[] {"mimic", "mimic spawn 1 1", "mimic setday 5", "mimic remove", "mimic status"})
            assertTrue(run(line).contains("Unknown or incomplete command"), line);
    }

    void assertPlaced(int stage, int event, double x, double z) {
        MimicEntity mimic = spawn(stage, event);
        assertEquals(x, mimic.m_20185_(), stage + "/" + event);
        assertEquals(z, mimic.m_20189_(), stage + "/" + event);
        // Vanishing plus one tick empties the area, which matters because spawn takes the last
        // mimic listed.
        mimic.vanish();
        run("tick step 1");
    }

    @Test
    void eventsArePlacedByTheirOwnRule() throws IOException {
        boot();
        // With no door in the world, event 1 3 still spawns, at 0.5 and -12.5.
        assertPlaced(1, 3, 0.5, -12.5);
        run("setblock 5 64 0 glass", "setblock 2 64 -3 red_bed", "setblock -4 64 4 chest");
        // The next three expectations lie beside the glass at 5 64 0, the bed at 2 64 -3 and the
        // chest at -4 64 4.
        assertPlaced(1, 2, 5.5, -0.5);
        assertPlaced(5, 2, 2.5, -3.5);
        assertPlaced(3, 3, -3.5, 3.5);
        assertPlaced(4, 4, 0.5, 2.5);
        assertPlaced(5, 4, 0.5, 8.5);
        assertPlaced(2, 5, 14.5, 0.5);
        // After the player turns to yaw 0 and pitch 90, these four events must land in the same
        // places as before, so their rules do not depend on where the player looks.
        run("tp 0.5 64 0.5 0 90");
        assertPlaced(1, 3, 0.5, -12.5);
        assertPlaced(5, 4, 0.5, 8.5);
        assertPlaced(4, 4, 0.5, 2.5);
        assertPlaced(2, 5, 14.5, 0.5);
        MimicEntity far = spawn(1, 1);
        double distance = Math.hypot(far.m_20185_() - 0.5, far.m_20189_() - 0.5);
        // The horizon watcher lands between 30 and 46 away from the player at 0.5, 0.5.
        assertTrue(distance > 30 && distance < 46, "horizon at " + distance);
    }

    @Test
    void watcherVanishesWhenApproachedSeenThenIgnoredOrOutlived() throws IOException {
        boot();
        MimicEntity seen = spawn(1, 1);
        face(seen.m_20185_(), seen.m_20189_());
        run("tick step 5");
        // 1 - v reflects the mimic's place through 0.5, the player's spot, so the player faces
        // straight away from it: a mimic at 30.5 gives -29.5.
        face(1 - seen.m_20185_(), 1 - seen.m_20189_());
        run("tick step 25");
        assertTrue(seen.m_6084_());
        run("tick step 10");
        // Seen and then ignored, the watcher lasts past 30 ticks but is gone by 40.
        assertFalse(seen.m_6084_());
        MimicEntity approached = spawn(1, 4);
        // Moving 5 past the mimic on m_20189_ and ticking once removes event 1 4.
        run("tp " + approached.m_20185_() + " 64 " + (approached.m_20189_() + 5), "tick step 1");
        assertFalse(approached.m_6084_());
        run("tp 0.5 64 0.5");
        MimicEntity old = spawn(1, 1);
        run("tick step 1990");
        assertTrue(old.m_6084_());
        run("tick step 20");
        // A watcher that is never looked at lives between 1990 and 2010 ticks.
        assertFalse(old.m_6084_());
    }

    @Test
    void mirrorCopiesSneakAndSwingFollowsToSettingAndCrawlerCrouches() throws IOException {
        newWorld();
        boot("{\"spawnChance\": 0.0, \"stage2FollowDistance\": 3.0}", "Steve", false);
        MimicEntity mirror = spawn(2, 3);
        String out = run("sneak", "swing", "tick step 2");
        // The crouch must be the last thing printed in the two ticks after the sneak.
        assertTrue(out.strip().endsWith(" crouching"), out);
        assertTrue(out.contains("[swing] the_mimic:mimic swings MAIN_HAND"), out);
        // The second sneak undoes the first, so the mirror stops crouching, and 200 ticks let it
        // close in under the 3.0 follow setting.
        run("sneak", "tick step 200");
        assertFalse(mirror.m_6144_());
        assertTrue(mirror.m_20280_(host.player) < 16, "" + mirror.m_20280_(host.player));
        MimicEntity crawler = spawn(3, 4);
        run("tick step 1");
        // Event 3 4 crouches on its own after one tick, while the player is not sneaking.
        assertTrue(crawler.m_6144_());
    }

    @Test
    void playDeadLiesUntilApproachedThenSpringsUpAndStrikes() throws IOException {
        boot();
        MimicEntity corpse = spawn(5, 4);
        double lyingAt = corpse.m_20189_();
        run("tick step 30");
        assertTrue(corpse.isLyingDown());
        // Lying still means 30 ticks leave its m_20189_ value exactly unchanged.
        assertEquals(lyingAt, corpse.m_20189_());
        // The player moves to a point 3 short of the corpse on that axis, close enough to wake it.
        run("tp 0.5 64 " + (lyingAt - 3));
        String out = run("tick step 30");
        assertFalse(corpse.isLyingDown());
        assertTrue(out.contains("[sound] minecraft:entity.enderman.scream"), out);
        assertTrue(out.contains("[hurt] Steve takes 1.5 damage"));
        assertTrue(corpse.m_6084_());
    }

    @Test
    void frameShowsHeadTiltLyingPoseAndArmsOfDuelAndHeldItems() throws IOException {
        boot();
        // The regex accepts a third head value from 0.40 to 0.52.
        assertTrue(run("mimic spawn 3 1").matches("(?s).*head=\\(0\\.00, 0\\.00, 0\\.(4\\d|5[0-2])\\).*"));
        run("mimic remove", "tick step 1");
        String plain = run("mimic spawn 2 3");
        assertTrue(plain.contains("pose=(0, 0, 0) head=(0.00, 0.00, 0.00)"), plain);
        run("mimic remove", "tick step 1");
        // Event 5 4 lies down, so its pose is not zero.
        assertFalse(run("mimic spawn 5 4").contains("pose=(0, 0, 0)"));
        run("mimic remove", "tick step 1");
        // Even with the player's hands empty, event 5 3 holds items in both arms.
        assertTrue(run("mimic spawn 5 3").contains("arms=ITEM/ITEM"));
        run("mimic remove", "tick step 1", "give iron_sword");
        // One sword in the main hand shows as ITEM/EMPTY, and after swap it moves to the other arm
        // as EMPTY/ITEM.
        assertTrue(run("mimic spawn 4 1").contains("arms=ITEM/EMPTY"));
        run("mimic remove", "tick step 1", "swap");
        assertTrue(run("mimic spawn 2 3").contains("arms=EMPTY/ITEM"));
    }

    @Test
    void absentTargetIsDrawnWithSkinFromSkinManager() throws IOException {
        newWorld();
        boot(QUIET, "Alex", true);
        spawn(1, 1);
        // Rebooting as Steve keeps the saved world, so Alex, the mimic's target, is absent.
        boot(QUIET, "Steve", false);
        String first = run("tick step 1");
        // The first frame draws a texture under textures/entity/player/ and the next one a texture
        // under skins/. The slim model comes from the saved flag.
        assertTrue(first.contains("model=slim texture=minecraft:textures/entity/player/"), first);
        assertTrue(run("tick step 1").contains("model=slim texture=minecraft:skins/"));
    }

    @Test
    void doorBreakerDestroysDoorOnFourthHitAndBreacherOpensItOnThird() throws IOException {
        boot();
        run("setblock 3 64 0 oak_door");
        spawn(2, 2);
        String out = run("tick step 300");
        // Four hits come in 300 ticks, and the last one destroys the door.
        assertEquals(4, count(out, "[sound] minecraft:entity.zombie.attack_wooden_door"), out);
        assertTrue(out.contains("[block] minecraft:oak_door at (3, 64, 0) destroyed"));
        assertTrue(out.contains("[sound] minecraft:entity.zombie.break_wooden_door"));
        assertFalse(host.level.m_8055_(new BlockPos(3, 64, 0)).m_60734_() instanceof DoorBlock);
        run("setblock 3 64 0 oak_door");
        // A new door is set in the same spot for event 4 3, which opens it and leaves it standing.
        spawn(4, 3);
        assertTrue(run("tick step 240").contains("[block] minecraft:oak_door at (3, 64, 0) opened"));
        assertTrue(host.level.m_8055_(new BlockPos(3, 64, 0)).m_60734_() instanceof DoorBlock);
    }

    @Test
    void comboStrikesThriceThenVanishesAndChainStalkerKeepsTeleporting() throws IOException {
        boot();
        spawn(4, 5);
        String out = run("tick step 150");
        // Three strikes, each giving 30 ticks of slowness, come before the mimic leaves within 150
        // ticks.
        assertEquals(3, count(out, "[effect] Steve gets minecraft:slowness for 30 ticks"), out);
        assertTrue(mimics().isEmpty());
        MimicEntity stalker = spawn(6, 1);
        out = run("tick step 120");
        // At least two teleports happen in 120 ticks, and the stalker is still there.
        assertTrue(count(out, "[sound] minecraft:entity.enderman.teleport") >= 2, out);
        assertTrue(stalker.m_6084_());
    }

    @Test
    void hurtVanishesUpToStageThreeAndOnFeintButWoundsLaterStages() throws IOException {
        boot();
        for (int[] event : new int[][] {{2, 3}, {4, 2}, {5, 3}}) {
            MimicEntity mimic = spawn(event[0], event[1]);
            // Two further along m_20189_ puts the player beside the mimic before the attack.
            run("tp " + mimic.m_20185_() + " 64 " + (mimic.m_20189_() + 2));
            String out = run("attack");
            // Only the stage 5 mimic survives the hit, and with empty hands it takes 1.0 damage,
            // from 30 to 29.
            assertEquals(event[0] == 5, mimic.m_6084_(), out);
            if (event[0] == 5) assertTrue(out.contains("[hurt] the_mimic:mimic takes 1.0 damage, health 29.0/30.0"), out);
        }
        // Give, swap and give leave a sword in each hand.
        run("give iron_sword", "swap", "give iron_sword");
        // A hundred kills in a row must all end at 0.0/30.0 with no [drop] line.
        for (int kill = 0; kill < 100; kill++) {
            MimicEntity mimic = spawn(5, 3);
            // The damage call goes straight to the entity rather than through run, so printed is
            // what catches its console lines.
            String out = printed(() -> mimic.m_6469_(new DamageSource(host.player), 30.0F));
            assertTrue(out.contains("[hurt] the_mimic:mimic takes 30.0 damage, health 0.0/30.0") && !out.contains("[drop]"), out);
        }
    }

    @Test
    void stalkerFreezesWhenWatchedAndRunnerVanishesAfterCrossing() throws IOException {
        boot();
        MimicEntity stalker = spawn(2, 1);
        double start = stalker.m_20189_();
        run("tick step 5");
        // Unwatched, the stalker moves up along m_20189_.
        assertTrue(stalker.m_20189_() > start);
        face(stalker.m_20185_(), stalker.m_20189_());
        // The reference value is read after face turns the player toward the stalker.
        double watched = stalker.m_20189_();
        run("tick step 10");
        assertEquals(watched, stalker.m_20189_());
        run("tp 0.5 64 0.5 0 90");
        MimicEntity runner = spawn(2, 5);
        run("tick step 40");
        // After 40 ticks the runner has passed 15 on m_20185_, and 45 ticks later it is gone.
        assertTrue(runner.m_20185_() > 15, "runner at x " + runner.m_20185_());
        run("tick step 45");
        assertFalse(runner.m_6084_());
    }

    @Test
    void ceilingTapsSoundAbovePlayerEveryFortyTicks() throws IOException {
        boot();
        spawn(3, 5);
        // Two taps come in 80 ticks, one every 40, each 2.5 above the player at 0.5 64 0.5.
        assertEquals(2, count(run("tick step 80"), "[sound] minecraft:block.wood.step at (0.5, 66.5, 0.5)"));
    }

    @Test
    void doorSettingsSwitchOffKnockingOpeningAndBreaking() throws IOException {
        newWorld();
        boot("{\"spawnChance\": 0.0, \"enableDoorOpening\": false, \"enableDoorBreaking\": false}", "Steve", false);
        run("setblock 3 64 0 oak_door");
        spawn(2, 2);
        String out = run("tick step 400");
        // With both settings off, event 2 2 still knocks four times but breaks nothing and leaves.
        assertEquals(4, count(out, "attack_wooden_door"), out);
        assertFalse(out.contains("destroyed") || !mimics().isEmpty());
        spawn(4, 3);
        // mimic remove clears event 4 3 before the next boot.
        assertFalse(run("tick step 240", "mimic remove").contains("opened"));
        assertTrue(host.level.m_8055_(new BlockPos(3, 64, 0)).m_60734_() instanceof DoorBlock);
        // There is no newWorld here, so the door at 3 64 0 stays, and the new config lists only
        // knocking as off.
        boot("{\"spawnChance\": 0.0, \"enableDoorKnocking\": false}", "Steve", false);
        spawn(1, 3);
        out = run("tick step 200");
        assertFalse(out.contains("attack_wooden_door"), out);
        assertTrue(mimics().isEmpty());
    }
}
