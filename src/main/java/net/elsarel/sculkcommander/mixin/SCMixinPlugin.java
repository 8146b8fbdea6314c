/*
 * Decides which mixins of this package are applied, based on whether certain other mods are
 * loaded. Mixin calls onLoad first, which probes once for each mod's main class and caches the
 * result in a field. Then shouldApplyMixin is asked about each mixin and looks up its cached flag
 * by the mixin's full class name. The other hooks are left empty or return null, so the plugin
 * adds no mixins and changes no classes itself.
 */
package net.elsarel.sculkcommander.mixin;

import java.util.List;
import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public class SCMixinPlugin implements IMixinConfigPlugin {
    /**
     * Each flag stays false until onLoad sets it and is only read by shouldApplyMixin.
     */
    private boolean deeperDarkerLoaded;
    private boolean corrosiveSculkLoaded;
    private boolean sculkyBitsLoaded;
    private boolean ddrLoaded;

    private static boolean classExists(String cls) {
        try {
            // Passing false for initialize only locates the class and runs none of its static
            // initializers. The lookup uses this plugin's own class loader. Only
            // ClassNotFoundException turns into false, and any other error is thrown on to the
            // caller.
            Class.forName(cls, false, SCMixinPlugin.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onLoad(String mixinPackage) {
        // The probes run once, here, so later calls to shouldApplyMixin never repeat the class
        // lookups.
        this.deeperDarkerLoaded = classExists("com.kyanite.deeperdarker.DeeperDarker");
        this.corrosiveSculkLoaded = classExists("gg.hipposgrumm.corrosive_sculk.CorrosiveSculk");
        this.sculkyBitsLoaded = classExists("com.kaboomroads.sculkybits.Sculkybits");
        this.ddrLoaded = classExists("net.mcreator.deepdarkregrowth.DeepDarkRegrowthMod");
    }

    /**
     * Returning null leaves the refmap choice to the mixin config.
     */
    @Override public String getRefMapperConfig() { return null; }

    // Compat mixins are only applied when the mod they target is present
    @Override
    public boolean shouldApplyMixin(String targetClass, String mixinClass) {
        // Names are compared as exact full class names, so renaming or moving a compat mixin
        // without changing its string here makes it fall through to the final return and always
        // apply. Several mixins share one flag: two depend on deeperDarkerLoaded, four on
        // sculkyBitsLoaded and three on ddrLoaded.
        if (mixinClass.equals("net.elsarel.sculkcommander.mixin.compat.InfestedSculkMixin")) {
            return deeperDarkerLoaded;
        }
        if (mixinClass.equals("net.elsarel.sculkcommander.mixin.compat.DeeperDarkerSculkJawMixin")) {
            return deeperDarkerLoaded;
        }
        if (mixinClass.equals("net.elsarel.sculkcommander.mixin.compat.CorrosiveSculkMixin")) {
            return corrosiveSculkLoaded;
        }
        if (mixinClass.equals("net.elsarel.sculkcommander.mixin.compat.SculkyBitsSculkBiterMixin")) {
            return sculkyBitsLoaded;
        }
        if (mixinClass.equals("net.elsarel.sculkcommander.mixin.compat.SculkFeelerMixin")) {
            return sculkyBitsLoaded;
        }
        if (mixinClass.equals("net.elsarel.sculkcommander.mixin.compat.SculkGrowthMixin")) {
            return sculkyBitsLoaded;
        }
        if (mixinClass.equals("net.elsarel.sculkcommander.mixin.compat.SculkTrapMixin")) {
            return sculkyBitsLoaded;
        }
        if (mixinClass.equals("net.elsarel.sculkcommander.mixin.compat.PulseFlowerMixin")) {
            return ddrLoaded;
        }
        if (mixinClass.equals("net.elsarel.sculkcommander.mixin.compat.SculkBiterMixin")) {
            return ddrLoaded;
        }
        if (mixinClass.equals("net.elsarel.sculkcommander.mixin.compat.VilethornMixin")) {
            return ddrLoaded;
        }
        // Any mixin not named above, such as PlayerMixin, is applied whatever mods are present.
        return true;
    }

    @Override public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) { }

    /**
     * Returning null adds no mixins beyond those listed in the config.
     */
    @Override public List<String> getMixins() { return null; }

    @Override public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) { }

    @Override public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) { }
}
