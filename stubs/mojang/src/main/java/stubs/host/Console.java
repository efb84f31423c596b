// Stand-in for the game's console and its own commands (setblock, tp, tick step, save-all, stop) plus the player's keys and items; both launchers share it.
package stubs.host;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;


public abstract class Console<S> {
    protected final CommandDispatcher<S> dispatcher = new CommandDispatcher<>();
    private boolean stopped;

    protected Console() {
        // Double.parseDouble also takes words such as NaN or Infinity, which brigadier's own
        // double argument rejects.
        ArgumentType<Double> number = word -> {
            try { return Double.parseDouble(word); } catch (NumberFormatException e) { throw new CommandSyntaxException("Expected double"); }
        };
        ArgumentType<String> word = w -> w;
        // Only a bare block id is read; the game also parses relative coordinates, block states,
        // data and a replace, keep or destroy mode.
        dispatcher.register(literal("setblock").then(argument("x", IntegerArgumentType.integer()).then(argument("y", IntegerArgumentType.integer())
                .then(argument("z", IntegerArgumentType.integer()).then(argument("block", word).executes(this::setBlockCommand))))));
        ArgumentBuilder<S, ?> tp = argument("z", number).executes(c -> teleportCommand(c, null, null));
        tp.then(argument("yaw", number).then(argument("pitch", number).executes(c -> teleportCommand(c, c.getArgument("yaw", Double.class), c.getArgument("pitch", Double.class)))));
        // Coordinates are plain absolute numbers with no target and no ~ relative forms, unlike
        // the game's tp.
        dispatcher.register(literal("tp").then(argument("x", number).then(argument("y", number).then(tp))));
        // The step count is required and a plain integer, while the game's tick step defaults to
        // one tick.
        dispatcher.register(literal("tick").then(literal("step").then(argument("n", IntegerArgumentType.integer(1)).executes(c -> {
            int n = IntegerArgumentType.getInteger(c, "n");
            for (int i = 0; i < n; i++) tick();
            return feedback("Stepped " + n + " ticks");
        }))));
        dispatcher.register(literal("save-all").executes(c -> { save(); return feedback("Saved the game"); }));
        dispatcher.register(literal("stop").executes(c -> { stop(); return 1; }));
        dispatcher.register(literal("sneak").executes(c -> feedback(sneak() ? "Sneaking" : "Standing")));
        dispatcher.register(literal("swing").executes(c -> { swing(); return 1; }));
        // Unlike the game's give, this takes no target and no count.
        dispatcher.register(literal("give").then(argument("item", word).executes(c -> {
            String item = c.getArgument("item", String.class).replace("minecraft:", "");
            return feedback("Gave 1 [" + item + "] to " + give(item));
        })));
        dispatcher.register(literal("swap").executes(c -> {
            String[] hands = swapHands();
            return feedback("Main hand holds [" + hands[0] + "], offhand holds [" + hands[1] + "]");
        }));
        dispatcher.register(literal("attack").executes(c -> attack() ? 1 : feedback("Nothing to attack within 4 blocks")));
    }

    public static GameProfile profile(String name, boolean slim) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        JsonObject skin = new JsonObject(), textures = new JsonObject(), root = new JsonObject();
        // Offline players in the game have no textures property; here each profile gets a skin URL
        // made from the name's hash.
        skin.addProperty("url", "http://textures.minecraft.net/texture/" + Integer.toHexString(name.hashCode()));
        if (slim) {
            JsonObject metadata = new JsonObject();
            metadata.addProperty("model", "slim");
            skin.add("metadata", metadata);
        }
        textures.add("SKIN", skin);
        root.addProperty("profileName", name);
        root.add("textures", textures);
        profile.getProperties().put("textures", new Property("textures", Base64.getEncoder().encodeToString(root.toString().getBytes(StandardCharsets.UTF_8))));
        return profile;
    }

    protected abstract S source();
    protected abstract boolean setBlock(int x, int y, int z, String block);
    protected abstract void teleport(double x, double y, double z, Float yaw, Float pitch);
    protected abstract void tick();
    protected abstract void save();
    protected abstract boolean sneak();
    protected abstract void swing();
    protected abstract boolean attack();
    /** Puts one of the item in the player's main hand; returns the player's name. */
    protected abstract String give(String item);
    /** Swaps the player's main hand and offhand; returns the items they now hold. */
    protected abstract String[] swapHands();
    protected abstract void renderFrame();

    private LiteralArgumentBuilder<S> literal(String name) { return LiteralArgumentBuilder.literal(name); }
    private <T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }

    private int setBlockCommand(CommandContext<S> c) {
        int x = c.getArgument("x", Integer.class), y = c.getArgument("y", Integer.class), z = c.getArgument("z", Integer.class);
        String block = c.getArgument("block", String.class).replace("minecraft:", "");
        return setBlock(x, y, z, block) ? feedback("Changed the block at " + x + ", " + y + ", " + z) : feedback("Unknown block type 'minecraft:" + block + "'");
    }

    private int teleportCommand(CommandContext<S> c, Double yaw, Double pitch) {
        double x = c.getArgument("x", Double.class), y = c.getArgument("y", Double.class), z = c.getArgument("z", Double.class);
        teleport(x, y, z, yaw == null ? null : yaw.floatValue(), pitch == null ? null : pitch.floatValue());
        return feedback("Teleported to " + x + ", " + y + ", " + z);
    }

    private static int feedback(String text) {
        System.out.println(text);
        return 1;
    }

    public String run(String line) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            String command = line.strip();
            if (command.startsWith("/")) command = command.substring(1);
            if (!command.isEmpty()) {
                try { dispatcher.execute(command, source()); }
                catch (CommandSyntaxException e) { System.out.println(e.getMessage()); }
                catch (RuntimeException e) { System.out.println("An unexpected error occurred trying to execute that command: " + e); }
            }
            if (!stopped) renderFrame();
        } finally {
            System.setOut(console);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    public void stop() {
        if (stopped) return;
        stopped = true;
        System.out.println("Stopping the server");
        save();
    }

    public void loop(InputStream in) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; !stopped && (line = reader.readLine()) != null; ) System.out.print(run(line));
        } catch (IOException e) {
            System.out.println("Console input failed: " + e);
        }
        stop();
    }
}
