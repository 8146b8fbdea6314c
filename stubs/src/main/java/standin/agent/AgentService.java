// Mixin service of the agent: finds classes and their bytecode through the system class loader.
package standin.agent;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

@SuppressWarnings("deprecation") // getClassPath and wire are deprecated but still what Mixin calls
public class AgentService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IClassTracker {
    static IMixinTransformerFactory factory;
    static IConsumer<MixinEnvironment.Phase> phases;
    static Instrumentation inst;
    private static final ClassLoader LOADER = ClassLoader.getSystemClassLoader();
    private static final Map<String, ILogger> LOGGERS = new HashMap<>();

    @Override public String getName() { return "SculkCommanderAgent"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return this; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }

    // Not createLogger: Mixin caches loggers across services, and another service it tries first would fill that cache.
    @Override public synchronized ILogger getLogger(String name) { return LOGGERS.computeIfAbsent(name, StderrLogger::new); }

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory f) factory = f;
        super.offer(internal);
    }

    @Override
    public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> consumer) {
        // The phase argument is ignored and only the consumer is kept; MixinAgent later feeds it
        // the phases to enter.
        phases = consumer;
    }

    /**
     * Empty body: classes Mixin reports as invalid are not recorded.
     */
    @Override public void registerInvalidClass(String name) {}
    // Lets Mixin say when a target was loaded before its mixins were ready (the JVM skips agents for classes loaded during a transformation)
    @Override
    public boolean isClassLoaded(String name) {
        String dotted = name.replace('/', '.');
        for (Class<?> c : inst.getAllLoadedClasses()) if (c.getName().equals(dotted)) return true;
        return false;
    }
    @Override public String getClassRestrictions(String name) { return ""; }

    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, LOADER); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        // The runTransformers flag is ignored: the bytes always come straight from the class path,
        // untransformed.
        try (InputStream in = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, ClassReader.EXPAND_FRAMES);
            return node;
        }
    }

    // Prints Mixin's warnings and errors to stderr, drops the rest.
    static final class StderrLogger extends LoggerAdapterAbstract {
        StderrLogger(String id) { super(id); }

        @Override public String getType() { return "stderr"; }
        @Override public void catching(Level level, Throwable t) { log(level, "Catching", t); }
        @Override public <T extends Throwable> T throwing(T t) { log(Level.WARN, "Throwing", t); return t; }

        @Override
        public void log(Level level, String message, Object... params) {
            FormattedMessage m = new FormattedMessage(message, params);
            log(level, m.getMessage(), m.getThrowable());
        }

        @Override
        public void log(Level level, String message, Throwable t) {
            if (level.ordinal() > Level.WARN.ordinal()) return;
            System.err.println("[Mixin/" + level + "] " + message);
            if (t != null) t.printStackTrace();
        }
    }
}
