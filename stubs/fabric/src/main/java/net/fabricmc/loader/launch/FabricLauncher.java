// Stand-in for Fabric Loader's launcher and the game's integrated server and client: loads the mod from fabric.mod.json and runs it on a console.
package net.fabricmc.loader.launch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_634;
import net.minecraft.class_7157;
import net.minecraft.class_7923;
import net.minecraft.class_922;
import net.minecraft.server.MinecraftServer;
import stubs.host.Console;

public class FabricLauncher extends Console<class_2168> {
    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 level = server.levels.get(0);
    public final class_3222 player;
    final Path world;
    /** The player's command source: the world's owner with cheats on, permission level 4. */
    public class_2168 source;
    final Map<class_1299<?>, class_922<?, ?>> renderers = new HashMap<>();

    public static void main(String[] args) {
        start(Path.of("run"), args.length > 0 ? args[0] : "Steve", args.length > 1 && args[1].equals("slim")).loop(System.in);
    }

    public static FabricLauncher start(Path gameDir, String playerName, boolean slim) {
        CommandRegistrationCallback.EVENT.listeners.clear();
        ServerTickEvents.END_SERVER_TICK.listeners.clear();
        EntityRendererRegistry.PROVIDERS.clear();
        FabricLoader.getInstance().gameDir = gameDir;
        try (Reader r = new InputStreamReader(FabricLauncher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            Class.forName("net.minecraft.class_2246");
            JsonObject entrypoints = JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints");
            for (String kind : new String[] {"main", "client"}) {
                if (!entrypoints.has(kind)) continue;
                for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                    // Each entrypoint must name a class with a no-argument constructor; Fabric
                    // Loader's default adapter also accepts Class::field and Class::method
                    // references, which fail here.
                    Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                    if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
            return new FabricLauncher(gameDir, Console.profile(playerName, slim));
        } catch (Exception e) {
            throw new IllegalStateException("Could not start the game", e);
        }
    }

    FabricLauncher(Path gameDir, com.mojang.authlib.GameProfile profile) throws Exception {
        world = gameDir.resolve("world");
        player = new class_3222(level, profile);
        player.method_5808(0.5, 64, 0.5, 0, 0);
        level.method_8649(player);
        new class_310(new class_634(profile));
        class_5617.class_5618 context = new class_5617.class_5618();
        EntityRendererRegistry.PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        source = new class_2168(player, 4);
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {}, class_2170.class_5364.field_25420);
        Path placed = world.resolve("blocks.json"), file = world.resolve("entities.json");
        if (Files.exists(placed)) for (JsonElement e : JsonParser.parseString(Files.readString(placed)).getAsJsonArray()) {
            JsonArray b = e.getAsJsonArray();
            place(b.get(0).getAsInt(), b.get(1).getAsInt(), b.get(2).getAsInt(), b.get(3).getAsString(), b.get(4).getAsBoolean());
        }
        if (!Files.exists(file)) return;
        for (JsonElement e : JsonParser.parseString(Files.readString(file)).getAsJsonArray()) {
            class_2487 tag = new class_2487(e.getAsJsonObject());
            String[] id = tag.method_10558("id").split(":", 2);
            class_1299<?> type = class_7923.field_41177.method_10223(new class_2960(id[0], id[1]));
            if (type == null) continue;
            class_1297 entity = type.method_5883(level);
            entity.method_5651(tag);
            level.method_8649(entity);
        }
    }

    protected class_2168 source() { return source; }

    protected boolean setBlock(int x, int y, int z, String block) { return place(x, y, z, block, false); }

    boolean place(int x, int y, int z, String block, boolean open) {
        class_2248 b = class_7923.field_41175.method_10223(new class_2960("minecraft", block));
        return b != null && level.method_8652(new class_2338(x, y, z), new class_2680(b, open), 3);
    }

    protected void teleport(double x, double y, double z, Float yaw, Float pitch) {
        player.method_5808(x, y, z, yaw == null ? player.method_36454() : yaw, pitch == null ? player.method_36455() : pitch);
    }

    protected void tick() {
        // Ticks run only when this is called, not on the server's fixed schedule of 20 a second as
        // in the game.
        level.method_18765(() -> true);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
    }

    /**
     * Only non-player entities and placed blocks are saved, as JSON files, unlike the game's NBT
     * region files; a write error is printed instead of thrown.
     */
    protected void save() {
        JsonArray all = new JsonArray();
        for (class_1297 e : level.method_27909()) {
            if (e == player) continue;
            class_2487 tag = new class_2487();
            tag.method_10582("id", String.valueOf(class_7923.field_41177.method_10221(e.method_5864())));
            all.add(e.method_5647(tag).json);
        }
        try {
            Files.createDirectories(world);
            Files.writeString(world.resolve("entities.json"), all.toString());
            JsonArray blocks = new JsonArray();
            level.blocks.forEach((p, state) -> {
                JsonArray b = new JsonArray();
                b.add(p.x()); b.add(p.y()); b.add(p.z()); b.add(class_7923.field_41175.method_10221(state.block()).path()); b.add(state.open());
                blocks.add(b);
            });
            Files.writeString(world.resolve("blocks.json"), blocks.toString());
        } catch (Exception ex) {
            System.out.println("Could not save the world: " + ex);
        }
    }

    protected boolean sneak() {
        player.method_5660(!player.method_5715());
        return player.method_5715();
    }

    protected void swing() { player.method_23667(class_1268.field_5808, true); }

    protected String give(String item) {
        // Replaces whatever is in the main hand, unlike the game's /give, which adds the stack to
        // the inventory.
        player.method_5673(class_1304.field_6173, new class_1799(item, 1));
        return player.method_5820();
    }

    protected String[] swapHands() {
        class_1799 main = player.method_6047();
        player.method_5673(class_1304.field_6173, player.method_6079());
        player.method_5673(class_1304.field_6171, main);
        return new String[] {player.method_6047().item, player.method_6079().item};
    }

    protected boolean attack() {
        class_1309 target = null;
        // Hits the nearest living entity within 4 blocks (squared distance 16) for 1 damage,
        // unlike the game, which hits what the crosshair points at and takes damage from
        // attributes.
        for (class_1297 e : level.method_27909())
            if (e != player && e instanceof class_1309 l && e.method_5858(player) <= 16 && (target == null || e.method_5858(player) < target.method_5858(player))) target = l;
        if (target == null) return false;
        target.method_5643(new class_1282(player), 1);
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void renderFrame() {
        for (class_1297 e : level.method_27909()) {
            class_922 r = e == player ? null : renderers.get(e.method_5864());
            if (r != null) r.method_4054((class_1309) e, e.method_36454(), 1.0f, new class_4587(), new class_4597() {}, 15728880);
        }
    }
}
