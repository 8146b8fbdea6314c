// Stand-in for FML, the part of Forge that loads mods: finds, constructs and sets up every mod on the class path.
package standin.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public class ModLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final Map<String, ModLoadingContext> MODS = new LinkedHashMap<>();

    /** Loads the mods once: construct, subscribe, register, common setup, creative tabs. */
    public static synchronized void load() throws Exception {
        if (!MODS.isEmpty()) return;
        ClassLoader loader = ModLoader.class.getClassLoader();
        Map<String, String> modClasses = new HashMap<>();
        List<String[]> subscribers = new ArrayList<>();
        List<String> modIds = new ArrayList<>();
        // Only modId is read from each mods.toml entry; FML also reads versions and dependencies.
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            String root = url.toString().substring(0, url.toString().length() - "META-INF/mods.toml".length());
            scanClasses(URI.create(root), modClasses, subscribers);
            try (InputStream in = url.openStream()) {
                for (Config mod : new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).<List<Config>>get("mods")) {
                    String modId = mod.get("modId");
                    modIds.add(modId);
                    try (InputStream lang = new URL(root + "assets/" + modId + "/lang/en_us.json").openStream()) {
                        Language.getInstance().load(lang);
                    } catch (IOException noLangFile) {
                        // a mod need not have translations
                    }
                }
            }
        }
        for (String modId : modIds) {
            ModLoadingContext context = new ModLoadingContext(modId);
            ModLoadingContext.set(context);
            // Mods are built in the order their mods.toml files are found, with no sorting by
            // dependencies as FML does.
            Class.forName(modClasses.get(modId), true, loader).getConstructor().newInstance();
            MODS.put(modId, context);
            ModList.get().modIds.add(modId);
        }
        ModLoadingContext.set(null);
        for (String[] subscriber : subscribers) {
            Class<?> type = Class.forName(subscriber[0], true, loader);
            // No dist is checked before registering, whereas FML skips subscribers whose dist does
            // not match.
            if (subscriber[2].equals("MOD")) MODS.get(subscriber[1]).javaContext.getModEventBus().register(type);
            else MinecraftForge.EVENT_BUS.register(type);
        }
        // A single RegisterEvent stands for every registry; FML posts one for each registry.
        postToMods(new RegisterEvent());
        postToMods(new FMLCommonSetupEvent());
        Registry<CreativeModeTab> tabs = Registry.of(Registries.CREATIVE_MODE_TAB);
        tabs.register(new ResourceLocation("minecraft", "tools_and_utilities"), new CreativeModeTab());
        for (CreativeModeTab tab : tabs.entries.values()) postToMods(new BuildCreativeModeTabContentsEvent(tab));
    }

    /** Reads each mod's config from the world (written with defaults and comments where missing) and posts its loading. */
    public static void loadConfigs(Path world) throws IOException {
        for (ModLoadingContext mod : MODS.values()) {
            for (ModConfig config : mod.configs) {
                // Common and client configs also go under the world here, where FML keeps them in
                // the game's config folder.
                Path file = world.resolve(config.getType() == ModConfig.Type.SERVER ? "serverconfig" : "config").resolve(config.getFileName());
                Files.createDirectories(file.getParent());
                CommentedFileConfig data = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build();
                data.load();
                if (config.getSpec().correct(data)) data.save();
                config.getSpec().setConfig(data);
                mod.javaContext.getModEventBus().post(new ModConfigEvent.Loading(config));
            }
        }
    }

    private static void postToMods(Event event) {
        MODS.values().forEach(mod -> mod.javaContext.getModEventBus().post(event));
    }

    /** Reads the annotations of every class under the root, loading none of them. */
    private static void scanClasses(URI root, Map<String, String> modClasses, List<String[]> subscribers) throws IOException {
        Path base = root.getScheme().equals("jar") ? FileSystems.newFileSystem(root, Map.of()).getPath("/") : Path.of(root);
        try (Stream<Path> files = Files.walk(base)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                    private String name;

                    @Override
                    public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                        this.name = name.replace('/', '.');
                    }

                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        String[] found = {name, null, "FORGE"};
                        if (descriptor.equals(SUBSCRIBER)) subscribers.add(found);
                        else if (!descriptor.equals(MOD)) return null;
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String key, Object value) {
                                if (descriptor.equals(MOD)) modClasses.put((String) value, name);
                                else if (key.equals("modid")) found[1] = (String) value;
                            }

                            @Override
                            public void visitEnum(String key, String enumDescriptor, String value) {
                                found[2] = value;
                            }
                        };
                    }
                }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            }
        }
    }
}
