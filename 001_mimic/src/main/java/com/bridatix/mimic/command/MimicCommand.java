/*
 * Registers an operator-only /mimic command tree whose handlers turn chat input into calls on
 * MimicDirector, MimicConfig and nearby MimicEntity instances, then report back in chat. Most
 * handlers need a player behind the command source and work in that player's level. The stage is
 * either typed in or derived from the level's time value through MimicConfig.getStageForDay, which
 * applies the persisted day offset. Because setday changes and saves that offset, it shifts the
 * stage that the other handlers derive afterwards. Handlers return 1 on success and 0 on failure,
 * except remove, which returns how many entities it removed.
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

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.AABB;

public class MimicCommand {

    /**
     * Builds the whole tree in one register call, and the parameters other than the dispatcher go
     * unused. Brigadier enforces the integer bounds before any handler runs, so handlers read
     * stage as 1 to 6, event as 1 to 5 and day as at least 1 without checking again.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext registryAccess, Commands.CommandSelection environment) {
        // The bare command and the spawn literal with no argument both run spawnCurrentStage, so
        // /mimic and /mimic spawn behave the same.
        dispatcher.register(Commands.m_82127_("mimic")
                // operators only (permission level 2), like the game's cheat commands
                .requires(source -> source.m_6761_(2))
                .executes(MimicCommand::spawnCurrentStage)
                // subcommands
                .then(Commands.m_82127_("spawn")
                        .executes(MimicCommand::spawnCurrentStage)
                        .then(Commands.m_82129_("stage", IntegerArgumentType.integer(1, 6))
                                .executes(MimicCommand::spawnSpecificStage)
                                // Supports specific event parameter (event index 1-5)
                                .then(Commands.m_82129_("event", IntegerArgumentType.integer(1, 5))
                                        .executes(MimicCommand::spawnSpecificEvent))
                        )
                )
                .then(Commands.m_82127_("events")
                        .executes(MimicCommand::listCurrentStageEvents)
                        .then(Commands.m_82129_("stage", IntegerArgumentType.integer(1, 6))
                                .executes(MimicCommand::listStageEvents)
                        )
                )
                .then(Commands.m_82127_("status")
                        .executes(MimicCommand::showStatus)
                )
                .then(Commands.m_82127_("setday")
                        .then(Commands.m_82129_("day", IntegerArgumentType.integer(1))
                                .executes(MimicCommand::setDayOffset)
                        )
                )
                .then(Commands.m_82127_("remove")
                        .executes(MimicCommand::removeMimic)
                )
                .then(Commands.m_82127_("test")
                        .executes(MimicCommand::testMimic)
                )
        );
    }

    // --- Spawn Logic ---

    private static int spawnCurrentStage(CommandContext<CommandSourceStack> context) {
        // Spawns a random event for the stage that the current day maps to. When the source yields
        // no player, it returns 0 and sends no message, as do the other player-bound handlers.
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.m_230896_();
        if (player == null) {
            return 0;
        }

        ServerLevel world = player.m_284548_();
        // Integer division by 24000 plus one starts the count at 1: a time value of 0 to 23999
        // gives day 1, and 50000 gives 2 + 1 = 3. The offset is not added here because
        // getStageForDay adds it.
        long worldDay = world.m_46468_() / 24000L + 1L;
        int stage = MimicConfig.get().getStageForDay(worldDay);

        // The director picks the event and the location; false is reported to the sender as an
        // error and the command returns 0.
        boolean ok = MimicDirector.spawnRandomEventForPlayer(player, world, stage);
        if (ok) {
            source.m_288197_(() -> Component.m_237113_("✦ Spawned Mimic event for Stage " + stage + "!").m_130940_(ChatFormatting.GOLD), false);
            return 1;
        } else {
            source.m_81352_(Component.m_237113_("Could not find suitable spawn location. Try in open space or near house!"));
            return 0;
        }
    }

    /**
     * Works like spawnCurrentStage but takes the stage from the argument, so the day and the
     * offset play no part. On failure it returns 0 without sending a message.
     */
    private static int spawnSpecificStage(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.m_230896_();
        if (player == null) {
            return 0;
        }

        ServerLevel world = player.m_284548_();
        int stage = IntegerArgumentType.getInteger(context, "stage");

        boolean ok = MimicDirector.spawnRandomEventForPlayer(player, world, stage);
        if (ok) {
            source.m_288197_(() -> Component.m_237113_("✦ Spawned random event for Stage " + stage + "!").m_130940_(ChatFormatting.YELLOW), false);
            return 1;
        }
        return 0;
    }

    private static int spawnSpecificEvent(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.m_230896_();
        if (player == null) {
            return 0;
        }

        ServerLevel world = player.m_284548_();
        int stage = IntegerArgumentType.getInteger(context, "stage");
        int eventNum = IntegerArgumentType.getInteger(context, "event");

        // Get events of this stage and select the specific one (eventNum is 1-5)
        MimicEvent[] events = MimicEvent.getEventsForStage(stage);
        // Turns the 1-based event number into an array index and clamps it to the stage's array,
        // so event 5 on a stage with three events selects index 2, the last one.
        MimicEvent targetEvent = events[Math.max(0, Math.min(events.length - 1, eventNum - 1))];

        // Unlike the random path, spawnEvent receives the exact event, which the success message
        // then names along with its description.
        boolean ok = MimicDirector.spawnEvent(player, world, stage, targetEvent);
        if (ok) {
            source.m_288197_(() -> Component.m_237113_("✦ Triggered Event: ").m_130940_(ChatFormatting.GOLD)
                    .m_7220_(Component.m_237113_(targetEvent.name() + " (" + targetEvent.description + ")").m_130940_(ChatFormatting.AQUA)), false);
            return 1;
        }
        return 0;
    }

    private static int listCurrentStageEvents(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.m_230896_();
        if (player == null) {
            return 0;
        }
        // Uses the same day derivation as spawnCurrentStage, so the listed stage matches what a
        // bare /mimic would spawn at that moment.
        long worldDay = player.m_284548_().m_46468_() / 24000L + 1L;
        int stage = MimicConfig.get().getStageForDay(worldDay);
        return printEventsForStage(source, stage);
    }

    /**
     * Needs no player, since the stage comes from the argument and nothing is read from a level.
     */
    private static int listStageEvents(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        int stage = IntegerArgumentType.getInteger(context, "stage");
        return printEventsForStage(source, stage);
    }

    /**
     * Prints a header, then one line per event numbered from 1, each showing the spawn command
     * that would trigger it. That numbering matches the eventNum - 1 index used in
     * spawnSpecificEvent, and the method returns 1 even for an empty array.
     */
    private static int printEventsForStage(CommandSourceStack source, int stage) {
        MimicEvent[] events = MimicEvent.getEventsForStage(stage);
        source.m_288197_(() -> Component.m_237113_("=== [Mimic Events for Stage " + stage + "] ===").m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD), false);
        for (int i = 0; i < events.length; i++) {
            // num and e are fresh in each iteration, so each message lambda captures its own
            // values.
            int num = i + 1;
            MimicEvent e = events[i];
            source.m_288197_(() -> Component.m_237113_(num + ". /mimic spawn " + stage + " " + num + " -> ").m_130940_(ChatFormatting.YELLOW)
                    .m_7220_(Component.m_237113_(e.name()).m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD))
                    .m_7220_(Component.m_237113_(" (" + e.description + ")").m_130940_(ChatFormatting.GRAY)), false);
        }
        return 1;
    }

    private static int showStatus(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.m_230896_();
        if (player == null) {
            return 0;
        }

        ServerLevel world = player.m_284548_();
        long rawWorldDay = world.m_46468_() / 24000L + 1L;
        // Used only for display, with the same clamp to day 1 that getStageForDay applies; raw day
        // 3 with offset -5 shows effective day 1.
        long effectiveDay = Math.max(1L, rawWorldDay + MimicConfig.get().dayOffset);
        // Passes the raw day rather than effectiveDay because getStageForDay adds the offset
        // itself; passing effectiveDay would apply it twice.
        int stage = MimicConfig.get().getStageForDay(rawWorldDay);
        int cooldownTicks = MimicDirector.getCooldownForPlayer(player.m_20148_());
        // Integer division truncates, so 610 remaining ticks shows as 30 seconds.
        int cooldownSec = cooldownTicks / 20;
        UUID activeMimicUuid = MimicDirector.getActiveMimicForPlayer(player.m_20148_());
        // Counts as active only when the director holds a UUID for this player and an entity with
        // that UUID is found in the player's current level.
        boolean hasActive = activeMimicUuid != null && world.m_8791_(activeMimicUuid) != null;

        source.m_288197_(() -> Component.m_237113_("=== [The Mimic - Horror System Status] ===").m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD), false);
        source.m_288197_(() -> Component.m_237113_("• Current World Day: " + rawWorldDay + " (Effective: Day " + effectiveDay + ")").m_130940_(ChatFormatting.AQUA), false);
        source.m_288197_(() -> Component.m_237113_("• Active Stage: " + stage + " / 6").m_130940_(ChatFormatting.YELLOW), false);
        source.m_288197_(() -> Component.m_237113_("• Next Spawn Event: in ~" + cooldownSec + "s (Active: " + (hasActive ? "YES" : "NO") + ")").m_130940_(ChatFormatting.WHITE), false);
        source.m_288197_(() -> Component.m_237113_("Type '/mimic events " + stage + "' to see all 5 events for this stage!").m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC), false);
        return 1;
    }

    // --- Day Offset & Cleanups ---

    private static int setDayOffset(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.m_230896_();
        if (player == null) {
            return 0;
        }

        int targetDay = IntegerArgumentType.getInteger(context, "day");
        long rawWorldDay = player.m_284548_().m_46468_() / 24000L + 1L;

        // The offset is whatever makes raw day plus offset equal the requested day: raw day 3 and
        // target 10 give offset 7, and a target below the raw day gives a negative offset.
        int newOffset = (int) (targetDay - rawWorldDay);
        // Written into the shared config instance and saved at once, so every later stage lookup
        // uses it and it is stored in the file.
        MimicConfig.get().dayOffset = newOffset;
        MimicConfig.save();

        // Passes the raw day again so the new offset is applied once: in the example above, 3 + 7
        // = 10 lies after stage3EndDay 9 and within stage4EndDay 14 under the default thresholds,
        // giving stage 4.
        int newStage = MimicConfig.get().getStageForDay(rawWorldDay);
        source.m_288197_(() -> Component.m_237113_("Effective day set to " + targetDay + "! Active Stage: " + newStage).m_130940_(ChatFormatting.GREEN), false);
        return 1;
    }

    private static int removeMimic(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.m_230896_();
        if (player == null) {
            return 0;
        }

        ServerLevel world = player.m_284548_();
        // Searches the player's bounding box grown by 96 in each direction, and the predicate
        // accepts every MimicEntity found.
        AABB searchBox = player.m_20191_().m_82400_(96.0);
        List<MimicEntity> mimics = world.m_6443_(MimicEntity.class, searchBox, m -> true);

        if (mimics.isEmpty()) {
            source.m_288197_(() -> Component.m_237113_("No active Mimic found nearby.").m_130940_(ChatFormatting.RED), false);
            return 0;
        }

        // The size is read before the loop, so the message and the command's result both report
        // how many were found.
        int count = mimics.size();
        for (MimicEntity mimic : mimics) {
            mimic.vanish();
        }

        source.m_288197_(() -> Component.m_237113_("Removed " + count + " Mimic(s).").m_130940_(ChatFormatting.GREEN), false);
        return count;
    }

    /**
     * Test interaction features (e.g. raise arm, change face orientation).
     */
    private static int testMimic(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.m_230896_();
        if (player == null) {
            return 0;
        }

        ServerLevel world = player.m_284548_();
        // The box is grown by only 48 here, half the reach of remove.
        AABB searchBox = player.m_20191_().m_82400_(48.0);
        List<MimicEntity> mimics = world.m_6443_(MimicEntity.class, searchBox, m -> true);

        if (mimics.isEmpty()) {
            source.m_288197_(() -> Component.m_237113_("No Mimic found nearby to test! Use '/mimic spawn' first.").m_130940_(ChatFormatting.RED), false);
            return 0;
        }

        // Only the first entity in the list is affected, even if several are in range.
        MimicEntity mimic = mimics.get(0);
        // Flips the head-tilt flag, so running the command twice restores the earlier state.
        mimic.setUncannyHeadTilt(!mimic.hasUncannyHeadTilt());
        mimic.m_21563_().m_24960_(player, 180.0F, 180.0F);
        mimic.m_21011_(InteractionHand.MAIN_HAND, true);

        // Stage and event are read back from the entity itself, not from the config or the day.
        source.m_288197_(() -> Component.m_237113_("Tested Mimic [Stage " + mimic.getStage() + "] Event: " + mimic.getEvent().name())
                .m_130940_(ChatFormatting.YELLOW), false);
        return 1;
    }
}
