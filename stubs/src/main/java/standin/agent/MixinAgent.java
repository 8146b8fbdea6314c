// Stand-in for ModLauncher: a java agent that applies the mod's mixins with SpongePowered Mixin.
package standin.agent;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/", "standin/agent/"};

    public static void premain(String args, Instrumentation inst) {
        AgentService.inst = inst;
        MixinBootstrap.init();
        Mixins.addConfiguration("sculkcommander.mixins.json");
        AgentService.phases.accept(MixinEnvironment.Phase.INIT);
        AgentService.phases.accept(MixinEnvironment.Phase.DEFAULT);
        // The side is fixed to SERVER, whatever the launch.
        MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.SERVER);
        IMixinTransformer transformer = AgentService.factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null) return null;
                for (String prefix : SKIPPED) if (name.startsWith(prefix)) return null;
                try {
                    String dotted = name.replace('/', '.');
                    return transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable t) {
                    System.err.println("[MixinAgent] transforming " + name + " failed:");
                    t.printStackTrace();
                    // halt ends the JVM at once, skipping shutdown hooks, so a failed
                    // transformation stops the game instead of loading the class unpatched.
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
