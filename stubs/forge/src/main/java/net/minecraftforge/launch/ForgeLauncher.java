// Stand-in for Forge's launcher with the integrated server and client: loads the mod from mods.toml and hosts it on the console.
package net.minecraftforge.launch;
import com.google.gson.Gson;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.IOException;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.commands.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.*;
import net.minecraftforge.server.ServerLifecycleHooks;
import stubs.host.Console;
public class ForgeLauncher extends Console<CommandSourceStack> {
    static final Gson GSON = new Gson();
    public final MinecraftServer server = new MinecraftServer(new ServerLevel());
    public final ServerLevel level = server.overworld();
    public final ServerPlayer player;
    /** The player's command source: the world's owner with cheats on, permission level 4. */
    public CommandSourceStack source;
    final Path world;
    final Map<EntityType<?>, LivingEntityRenderer<?, ?>> renderers = new HashMap<>();
    final MultiBufferSource buffers = new MultiBufferSource() {};
    public static void main(String[] args) { start(Path.of("run"), args.length > 0 ? args[0] : "Steve", args.length > 1 && args[1].equals("slim")).loop(System.in); }
    public static ForgeLauncher start(Path gameDir, String playerName, boolean slim) {
        try { return new ForgeLauncher(gameDir, playerName, slim); } catch (Exception e) { throw new IllegalStateException("The host could not start", e); }
    }
    /**
     * Posts the mod-bus events in one fixed order on this thread and runs enqueued setup work
     * right after setup, where FML spreads loading over parallel stages.
     */
    private ForgeLauncher(Path gameDir, String name, boolean slim) throws Exception {
        FMLPaths.loadAbsolutePaths(gameDir);
        world = gameDir.resolve("world");
        MinecraftForge.EVENT_BUS.clear();
        IEventBus modBus = new IEventBus();
        new FMLJavaModLoadingContext(modBus);
        loadMod(modBus);
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        List<Runnable> work = new ArrayList<>();
        modBus.post(new FMLCommonSetupEvent(work));
        work.forEach(Runnable::run);
        modBus.post(new EntityAttributeCreationEvent());
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        providers.forEach((t, p) -> renderers.put(t, p.create(context)));
        player = new ServerPlayer(server, level, profile(name, slim));
        player.m_7678_(0.5, 64, 0.5, 0, 0);
        level.m_7967_(player);
        source = new CommandSourceStack(player, 4);
        Minecraft client = new Minecraft();
        client.f_91073_ = new Level(true);
        client.f_91074_ = new AbstractClientPlayer(client.f_91073_, player.m_36316_());
        client.f_91074_.m_7678_(0.5, 64, 0.5, 0, 0);
        client.f_91073_.m_7967_(client.f_91074_);
        client.connection = new ClientPacketListener(level.m_6907_().stream().map(Player::m_36316_).toList());
        ServerLifecycleHooks.handleServerAboutToStart(server);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher, Commands.CommandSelection.INTEGRATED, new CommandBuildContext() {}));
        Path placed = world.resolve("blocks.json"), saved = world.resolve("entities.json");
        if (Files.exists(placed)) for (Object[] b : GSON.fromJson(Files.readString(placed), Object[][].class))
            place(((Number) b[0]).intValue(), ((Number) b[1]).intValue(), ((Number) b[2]).intValue(), (String) b[3], (Boolean) b[4]);
        if (Files.exists(saved)) for (CompoundTag tag : GSON.fromJson(Files.readString(saved), CompoundTag[].class)) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.get(new ResourceLocation(tag.m_128461_("id")));
            if (type == null) continue;
            Entity e = type.m_20615_(level);
            e.load(tag);
            level.m_7967_(e);
        }
    }
    private void loadMod(IEventBus modBus) throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        URI uri = Objects.requireNonNull(loader.getResource("META-INF/mods.toml"), "no META-INF/mods.toml").toURI();
        if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException ignored) {}
        Path toml = Path.of(uri), root = toml.getParent().getParent();
        // Only the first modId in the file is read, whereas FML loads every mod entry.
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        if (!m.find()) throw new IllegalStateException("mods.toml names no modId");
        String modId = m.group(1);
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String n = root.relativize(p).toString().replace('\\', '/');
                if (n.endsWith(".class") && !n.contains("-")) classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, loader));
            }
        }
        for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) c.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null && (s.modid().isEmpty() || s.modid().equals(modId)) && List.of(s.value()).contains(Dist.CLIENT))
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
    }
    protected CommandSourceStack source() { return source; }
    protected boolean setBlock(int x, int y, int z, String block) { return place(x, y, z, block, false); }
    boolean place(int x, int y, int z, String block, boolean open) {
        try { level.setBlockAndUpdate(new BlockPos(x, y, z), new BlockState((Block) Blocks.class.getField(block.toUpperCase(Locale.ROOT)).get(null), open)); return true; }
        catch (ReflectiveOperationException e) { return false; }
    }
    protected void teleport(double x, double y, double z, Float yaw, Float pitch) { player.m_7678_(x, y, z, yaw == null ? player.m_146908_() : yaw, pitch == null ? player.m_146909_() : pitch); }
    protected void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
    /**
     * Writes plain JSON for blocks and non-player entities instead of Minecraft's region and level
     * files, and the player is never stored.
     */
    protected void save() {
        List<CompoundTag> tags = new ArrayList<>();
        for (Entity e : level.getAllEntities()) if (!(e instanceof Player)) { CompoundTag t = new CompoundTag(); e.save(t); tags.add(t); }
        List<Object[]> blocks = new ArrayList<>();
        level.blocks.forEach((p, b) -> blocks.add(new Object[] {p.m_123341_(), p.m_123342_(), p.m_123343_(), b.m_60734_().toString().replace("minecraft:", ""), b.open()}));
        try {
            Files.createDirectories(world);
            Files.writeString(world.resolve("entities.json"), GSON.toJson(tags));
            Files.writeString(world.resolve("blocks.json"), GSON.toJson(blocks));
        }
        catch (IOException e) { System.out.println("Could not save the world: " + e); }
    }
    protected boolean sneak() { player.m_20260_(!player.m_6144_()); return player.m_6144_(); }
    protected void swing() { player.m_21011_(InteractionHand.MAIN_HAND, true); }
    /**
     * Replaces the main-hand stack instead of adding to the inventory as Minecraft's give command
     * does.
     */
    protected String give(String item) { player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item, 1)); return player.toString(); }
    protected String[] swapHands() {
        ItemStack main = player.m_21205_();
        player.m_8061_(EquipmentSlot.MAINHAND, player.m_21206_());
        player.m_8061_(EquipmentSlot.OFFHAND, main);
        return new String[] {player.m_21205_().item(), player.m_21206_().item()};
    }
    /**
     * Hits the nearest living entity in the box whatever way the player faces, with no cooldown or
     * critical hits, where Minecraft attacks only the entity under the crosshair.
     */
    protected boolean attack() {
        Optional<LivingEntity> target = level.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(4), e -> e != player && e.m_20280_(player) <= 16)
                .stream().min(Comparator.comparingDouble(e -> e.m_20280_(player)));
        target.ifPresent(e -> e.m_6469_(new DamageSource(player), (float) player.getAttributeValue(Attributes.f_22281_)));
        return target.isPresent();
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void renderFrame() {
        for (Entity e : level.getAllEntities()) {
            LivingEntityRenderer r = renderers.get(e.getType());
            if (r != null && !(e instanceof Player)) r.m_7392_((LivingEntity) e, e.m_146908_(), 1.0f, new PoseStack(), buffers, 15728880);
        }
    }
}
