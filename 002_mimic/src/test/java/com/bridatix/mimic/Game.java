/*
 * Starts a game host in target/game with a chosen config, player name and slim flag, types console
 * lines into it, and inspects the mimics and printed output. Tests call boot first, and shutDown
 * stops the host after each test. The world folder survives a reboot unless newWorld deletes it
 * first, so tests can save mimics and load them again.
 */
package com.bridatix.mimic;

import com.bridatix.mimic.entity.MimicEntity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;
import net.fabricmc.loader.launch.FabricLauncher;
import org.junit.jupiter.api.AfterEach;

// Boots the mod through the Fabric launcher in one game directory and types console lines as the player.
abstract class Game {
    static final Path DIR = Path.of("target", "game"), CONFIG = DIR.resolve("config/the_mimic.json");
    /**
     * With spawnChance at 0.0, only the tests' own commands create mimics.
     */
    static final String QUIET = "{\"spawnChance\": 0.0}";
    FabricLauncher host;

    void boot(String config, String name, boolean slim) throws IOException {
        // Stopping the old host first lets one test reboot. With a null config, the file on disk,
        // or its absence, is left for the mod to read.
        if (host != null) host.stop();
        Files.createDirectories(CONFIG.getParent());
        if (config != null) Files.writeString(CONFIG, config);
        host = FabricLauncher.start(DIR, name, slim);
    }

    void boot() throws IOException {
        newWorld();
        boot(QUIET, "Steve", false);
    }

    static void newWorld() throws IOException {
        if (Files.exists(DIR.resolve("world"))) try (Stream<Path> files = Files.walk(DIR.resolve("world"))) {
            // Reverse order puts every file ahead of its folder, so each folder is already empty
            // when it is deleted.
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) out.append(host.run(line));
        return out.toString();
    }

    List<MimicEntity> mimics() { return host.level.method_8390(MimicEntity.class, host.player.method_5829().method_1014(96.0), m -> m.method_5805()); }

    MimicEntity spawn(int stage, int event) {
        run("mimic spawn " + stage + " " + event);
        List<MimicEntity> all = mimics();
        // Throws if no mimic was found, for example after a command error.
        return all.get(all.size() - 1);
    }

    String face(double x, double z) {
        // The player's own position goes back into tp, so only the yaw turns. A target 10 ahead on
        // z gives atan2(0, 10) = 0 degrees, and one 10 along x gives -90.
        double dx = x - host.player.method_23317(), dz = z - host.player.method_23321();
        return run(String.format(Locale.ROOT, "tp %.2f 64 %.2f %.2f 0", host.player.method_23317(), host.player.method_23321(), Math.toDegrees(Math.atan2(-dx, dz))));
    }

    static String printed(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try { action.run(); } finally { System.setOut(console); }
        return out.toString();
    }

    /**
     * Limit -1 keeps trailing empty pieces, so "a,b,a" split on "a" gives 3 pieces and a count of
     * 2; empty text gives 0.
     */
    static int count(String text, String part) { return text.split(java.util.regex.Pattern.quote(part), -1).length - 1; }

    @AfterEach
    void shutDown() {
        if (host != null) host.stop();
        host = null;
    }
}
