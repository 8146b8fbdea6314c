package net.elsarel.sculkcommander;

import com.google.gson.JsonParser;
import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import standin.server.DedicatedServer;

/** One game for every test: the mods loaded through the stand-in loader, as the start loads them. */
public final class TestGame {
    public static final Path WORLD;
    public static final DedicatedServer SERVER;

    static {
        try {
            WORLD = Files.createTempDirectory("world");
            SERVER = new DedicatedServer(WORLD);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private TestGame() {
    }

    /** The registered entry with this id, as a datapack names it. */
    public static <T> T entry(ResourceKey<? extends Registry<T>> registry, String id) {
        return Registry.of(registry).get(new ResourceLocation(id));
    }

    /** Grants the entity a power of the given type, configured from JSON as in a datapack. */
    public static void grant(Entity entity, String type, String json) {
        PowerFactory<?> factory = entry(ApoliRegistries.POWER_FACTORY_KEY, type);
        IPowerContainer.get(entity).addPower(new ResourceLocation("test", type.replace(':', '_') + IPowerContainer.get(entity).powers().size()), factory.configure(JsonParser.parseString(json)));
    }

    public static void grant(Entity entity, String type) {
        grant(entity, type, "{}");
    }

    /** Runs a command as the entity; each reply is a line, failures start with "[failed] ". */
    public static List<String> run(Entity source, int permission, String command) {
        List<String> replies = new ArrayList<>();
        SERVER.commands.performPrefixedCommand(new CommandSourceStack(source, permission, (message, failed) -> replies.add((failed ? "[failed] " : "") + message.getString())), command);
        return replies;
    }

    /** Sets a server config option in the loaded config, as an edit of the file would on the next start. */
    public static void option(String path, boolean value) {
        SculkCommander.SERVER_SPEC.getConfig().set(path, value);
    }
}
