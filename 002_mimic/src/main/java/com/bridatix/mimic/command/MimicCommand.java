/*
 * Defines the operator-only /mimic command tree and its handlers for spawning, listing events,
 * showing status, shifting the day, removing mimics and testing one. The handlers turn world time
 * into a day number with 24000 ticks per day, counting from day 1, and map it to a stage through
 * MimicConfig. Spawning is handed to MimicDirector. Each handler that needs a player returns 0
 * when the source is not a player, for example the server console. A result of 1 means success and
 * 0 failure, except remove, which returns how many mimics it removed.
 */
package com.bridatix.mimic.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.bridatix.mimic.config.MimicConfig;
import com.bridatix.mimic.director.MimicDirector;
import com.bridatix.mimic.entity.MimicEntity;
import com.bridatix.mimic.entity.MimicEvent;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public class MimicCommand {
    /**
     * Brigadier checks the argument ranges before any handler runs: stage 1 to 6, event 1 to 5,
     * day at least 1. A bare /mimic and /mimic spawn both run spawnCurrentStage.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(class_2170.method_9247("mimic")
                // operators only (permission level 2), like the game's cheat commands
                .requires(source -> source.method_9259(2))
                
                // /mimic -> immediately spawns event for current stage
                .executes(MimicCommand::spawnCurrentStage)
                
                // /mimic spawn -> spawns for current stage
                .then(class_2170.method_9247("spawn")
                        .executes(MimicCommand::spawnCurrentStage)
                        // /mimic spawn <stage>
                        .then(class_2170.method_9244("stage", IntegerArgumentType.integer(1, 6))
                                .executes(MimicCommand::spawnSpecificStage)
                                // /mimic spawn <stage> <event_index>
                                .then(class_2170.method_9244("event", IntegerArgumentType.integer(1, 5))
                                        .executes(MimicCommand::spawnSpecificEvent))))
                
                // /mimic events -> list events of current stage
                .then(class_2170.method_9247("events")
                        .executes(MimicCommand::listCurrentStageEvents)
                        // /mimic events <stage>
                        .then(class_2170.method_9244("stage", IntegerArgumentType.integer(1, 6))
                                .executes(MimicCommand::listStageEvents)))
                
                .then(class_2170.method_9247("status")
                        .executes(MimicCommand::showStatus))
                
                .then(class_2170.method_9247("setday")
                        .then(class_2170.method_9244("day", IntegerArgumentType.integer(1))
                                .executes(MimicCommand::setDayOffset)))
                
                .then(class_2170.method_9247("remove")
                        .executes(MimicCommand::removeMimic))
                
                .then(class_2170.method_9247("test")
                        .executes(MimicCommand::testMimic))
        );
    }

    private static int spawnCurrentStage(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3222 player = source.method_44023();
        // method_44023 gives null for sources that are not players, such as the console.
        if (player == null) return 0;
        
        // Day time 50000 gives 50000 / 24000 = 2, plus 1, so day 3. The configured offset is not
        // added here; the raw day is what goes to getStageForDay.
        long rawWorldDay = player.method_51469().method_8532() / 24000L + 1;
        int currentStage = MimicConfig.get().getStageForDay(rawWorldDay);
        
        boolean success = MimicDirector.spawnRandomEventForPlayer(player, player.method_51469(), currentStage);
        if (success) {
            source.method_9226(() -> class_2561.method_43470("✦ Spawned Mimic event for Stage " + currentStage + "!").method_27692(class_124.field_1065), false);
            return 1;
        } else {
            source.method_9213(class_2561.method_43470("Could not find suitable spawn location. Try in open space or near house!"));
            return 0;
        }
    }

    private static int spawnSpecificStage(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3222 player = source.method_44023();
        if (player == null) return 0;
        
        // The stage comes straight from the argument and skips the day-to-stage mapping.
        int stage = IntegerArgumentType.getInteger(context, "stage");
        boolean success = MimicDirector.spawnRandomEventForPlayer(player, player.method_51469(), stage);
        if (success) {
            source.method_9226(() -> class_2561.method_43470("✦ Spawned random event for Stage " + stage + "!").method_27692(class_124.field_1054), false);
            return 1;
        }
        return 0;
    }

    private static int spawnSpecificEvent(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3222 player = source.method_44023();
        if (player == null) return 0;
        
        int stage = IntegerArgumentType.getInteger(context, "stage");
        int eventNum = IntegerArgumentType.getInteger(context, "event");
        
        MimicEvent[] stageEvents = MimicEvent.getEventsForStage(stage);
        // Turns the 1-based number into an index and clamps it: if a stage has 3 events and the
        // argument is 5, min(2, 4) picks index 2, the third event.
        MimicEvent targetEvent = stageEvents[Math.max(0, Math.min(stageEvents.length - 1, eventNum - 1))];
        
        // Spawns the chosen event directly instead of a random one for the stage.
        boolean success = MimicDirector.spawnEvent(player, player.method_51469(), stage, targetEvent);
        if (success) {
            source.method_9226(() -> class_2561.method_43470("✦ Triggered Event: ")
                    .method_27692(class_124.field_1065)
                    .method_10852(class_2561.method_43470(targetEvent.name() + " (" + targetEvent.description + ")").method_27692(class_124.field_1075)), false);
            return 1;
        }
        return 0;
    }

    private static int listCurrentStageEvents(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3222 player = source.method_44023();
        if (player == null) return 0;
        
        long rawWorldDay = player.method_51469().method_8532() / 24000L + 1;
        int currentStage = MimicConfig.get().getStageForDay(rawWorldDay);
        return printEventsForStage(source, currentStage);
    }

    private static int listStageEvents(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        int stage = IntegerArgumentType.getInteger(context, "stage");
        return printEventsForStage(source, stage);
    }

    private static int printEventsForStage(class_2168 source, int stage) {
        MimicEvent[] events = MimicEvent.getEventsForStage(stage);
        source.method_9226(() -> class_2561.method_43470("=== [Mimic Events for Stage " + stage + "] ===")
                .method_27695(class_124.field_1064, class_124.field_1067), false);
        
        for (int i = 0; i < events.length; i++) {
            // A per-iteration copy, because the feedback lambda cannot capture the changing loop
            // variable i. Numbering from 1 makes each line a ready /mimic spawn command that
            // spawnSpecificEvent maps back to the same event.
            int num = i + 1;
            MimicEvent e = events[i];
            source.method_9226(() -> class_2561.method_43470(num + ". /mimic spawn " + stage + " " + num + " -> ")
                    .method_27692(class_124.field_1054)
                    .method_10852(class_2561.method_43470(e.name()).method_27695(class_124.field_1065, class_124.field_1067))
                    .method_10852(class_2561.method_43470(" (" + e.description + ")").method_27692(class_124.field_1080)), false);
        }
        return 1;
    }

    private static int showStatus(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3222 player = source.method_44023();
        if (player == null) return 0;
        
        class_3218 world = player.method_51469();
        long rawWorldDay = world.method_8532() / 24000L + 1;
        // Adds the configured offset and floors the result at 1: raw day 3 with an offset of −5
        // gives −2, which is shown as day 1.
        long currentDay = Math.max(1L, rawWorldDay + MimicConfig.get().dayOffset);
        int currentStage = MimicConfig.get().getStageForDay(rawWorldDay);
        
        int cooldown = MimicDirector.getCooldownForPlayer(player.method_5667());
        // Integer division by 20 ticks per second, so a cooldown of 130 ticks shows as 6s.
        int seconds = cooldown / 20;
        
        UUID activeUuid = MimicDirector.getActiveMimicForPlayer(player.method_5667());
        // The mimic counts as active only if the director holds a UUID and the world still finds
        // an entity with it, so a stale UUID reads as NO.
        boolean hasActive = activeUuid != null && world.method_14190(activeUuid) != null;
        
        source.method_9226(() -> class_2561.method_43470("=== [The Mimic - Horror System Status] ===").method_27695(class_124.field_1064, class_124.field_1067), false);
        source.method_9226(() -> class_2561.method_43470("• Current World Day: " + rawWorldDay + " (Effective: Day " + currentDay + ")").method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("• Active Stage: " + currentStage + " / 6").method_27692(class_124.field_1054), false);
        source.method_9226(() -> class_2561.method_43470("• Next Spawn Event: in ~" + seconds + "s (Active: " + (hasActive ? "YES" : "NO") + ")").method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("Type '/mimic events " + currentStage + "' to see all 5 events for this stage!").method_27695(class_124.field_1080, class_124.field_1056), false);
        
        return 1;
    }

    private static int setDayOffset(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3222 player = source.method_44023();
        if (player == null) return 0;
        
        int targetDay = IntegerArgumentType.getInteger(context, "day");
        long rawWorldDay = player.method_51469().method_8532() / 24000L + 1;
        
        // With raw day 3 and a target of 10, the offset is 7, so raw + offset gives day 10. The
        // offset is stored in the shared config, not per player, and is saved so it lasts past a
        // restart.
        long offset = targetDay - rawWorldDay;
        MimicConfig.get().dayOffset = (int) offset;
        MimicConfig.save();
        
        // Computed after the offset is set, and like the other handlers it passes the raw day.
        int newStage = MimicConfig.get().getStageForDay(rawWorldDay);
        
        source.method_9226(() -> class_2561.method_43470("Effective day set to " + targetDay + "! Active Stage: " + newStage).method_27692(class_124.field_1060), false);
        return 1;
    }

    private static int removeMimic(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3222 player = source.method_44023();
        if (player == null) return 0;
        
        class_3218 world = player.method_51469();
        // Looks 96 blocks out in every direction from the player's box; the filter accepts every
        // mimic.
        class_238 searchBox = player.method_5829().method_1014(96);
        List<MimicEntity> mimics = world.method_8390(MimicEntity.class, searchBox, m -> true);
        
        if (mimics.isEmpty()) {
            source.method_9226(() -> class_2561.method_43470("No active Mimic found nearby.").method_27692(class_124.field_1061), false);
            return 0;
        }
        
        int count = mimics.size();
        for (MimicEntity mimic : mimics) {
            // Every mimic found is removed, and the count becomes the command's result.
            mimic.vanish();
        }
        
        source.method_9226(() -> class_2561.method_43470("Removed " + count + " Mimic(s).").method_27692(class_124.field_1060), false);
        return count;
    }

    private static int testMimic(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3222 player = source.method_44023();
        if (player == null) return 0;
        
        class_3218 world = player.method_51469();
        // A smaller 48-block search, and only the first mimic found is acted on.
        class_238 searchBox = player.method_5829().method_1014(48);
        List<MimicEntity> mimics = world.method_8390(MimicEntity.class, searchBox, m -> true);
        
        if (mimics.isEmpty()) {
            source.method_9226(() -> class_2561.method_43470("No Mimic found nearby to test! Use '/mimic spawn' first.").method_27692(class_124.field_1061), false);
            return 0;
        }
        
        MimicEntity mimic = mimics.get(0);
        // Toggles the tilt, so running test twice puts it back as it was.
        mimic.setUncannyHeadTilt(!mimic.hasUncannyHeadTilt());
        mimic.method_5988().method_6226(player, 180.0f, 180.0f);
        mimic.method_23667(class_1268.field_5808, true);
        
        // The report reads the stage and event of the same mimic that was just changed.
        source.method_9226(() -> class_2561.method_43470("Tested Mimic [Stage " + mimic.getStage() + "] Event: " + mimic.getEvent().name()).method_27692(class_124.field_1054), false);
        return 1;
    }
}
