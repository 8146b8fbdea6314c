// Stand-in for Minecraft's dedicated server: loads the mods, makes a level, and runs commands typed on standard input as its one operator player.
package standin.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import standin.fml.ModLoader;

public class DedicatedServer {
    public final ServerLevel level = new ServerLevel();
    public final Commands commands = new Commands();

    /** Loads the mods (once), then this world's configs, then registers the commands. */
    public DedicatedServer(Path world) throws Exception {
        ModLoader.load();
        ModLoader.loadConfigs(world);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public static void main(String[] args) throws Exception {
        DedicatedServer server = new DedicatedServer(Path.of(args.length > 0 ? args[0] : "world"));
        Player player = new Player(server.level, "Dev");
        server.level.m_7967_(player);
        CommandSourceStack source = new CommandSourceStack(player, 4, (message, failed) -> System.out.println((failed ? "[failed] " : "") + message.getString()));
        System.out.println("Loaded; type commands as " + player.m_7755_().getString() + " (end with Ctrl-D)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            server.commands.performPrefixedCommand(source, line.trim());
        }
    }
}
