/*
 * Registers the sculkcommander command tree on Forge's command-registration event and implements
 * each subcommand as a static handler. get_squad and reset_cooldowns act on the entity that ran
 * the command, while the hostiles branch lists, removes and adds entries in the hostile map
 * obtained from ModSavedData.getSaveData(). Each handler reads the saved data at call time, so
 * nothing is cached in this class. Only listHostiles returns a meaningful count; the other
 * handlers return 0.
 */
package net.elsarel.sculkcommander.commands;

import com.github.sculkhorde.core.ModSavedData;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.apoli.common.power.ActiveSelfPower;
import io.github.edwinmindcraft.apoli.common.power.configuration.ActiveSelfConfiguration;
import io.github.edwinmindcraft.apoli.common.registry.ApoliPowers;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elsarel.sculkcommander.SculkCommander;
import net.elsarel.sculkcommander.items.SquadDebugWand;

/**
 * The annotation subscribes this class's static methods to the Forge event bus for this mod id,
 * which is how register gets called.
 */
@Mod.EventBusSubscriber(modid = SculkCommander.MODID)
public class SculkCommanderCommands {
    @SubscribeEvent
    public static void register(RegisterCommandsEvent event){
        // Each of the three branches carries the same requires predicate; under hostiles it sits
        // on the parent node, so Brigadier lets only sources that pass it reach list, remove and
        // add. The remove argument uses StringArgumentType.string(), so an id containing
        // characters such as a colon has to be typed in quotes.
        event.getDispatcher().register(Commands.m_82127_("sculkcommander")
                        .then(
                                Commands.m_82127_("get_squad")
                                        .requires(s -> s.m_6761_(2))
                                        .executes(SculkCommanderCommands::getSquad)
                        )
                        .then(
                                Commands.m_82127_("reset_cooldowns")
                                        .requires(s -> s.m_6761_(2))
                                        .executes(SculkCommanderCommands::resetCooldowns)
                        )
                        .then(
                                Commands.m_82127_("hostiles")
                                        .requires(s -> s.m_6761_(2))
                                        .then(
                                                Commands.m_82127_("list").executes(SculkCommanderCommands::listHostiles)
                                        )
                                        .then(
                                                Commands.m_82127_("remove").then(
                                                        Commands.m_82129_("id", StringArgumentType.string())
                                                                .executes(SculkCommanderCommands::removeHostile)
                                                )
                                        )
                                        .then(
                                                Commands.m_82127_("add").then(
                                                        Commands.m_82129_("entity", EntityArgument.m_91449_())
                                                                .executes(SculkCommanderCommands::addHostile)
                                                )
                                        )
                        )
        );
    }

    public static int getSquad(CommandContext<CommandSourceStack> context)  {
        Entity entity = context.getSource().m_81373_();
        try {
            // A non-living source entity fails the cast and reports an error instead
            Component msg = SquadDebugWand.squadData((LivingEntity) entity);
            context.getSource().m_288197_(() -> msg, false);
        } catch (ClassCastException ignored) {
            context.getSource().m_81352_(SquadDebugWand.squadError(entity));
        }
        // Returns 0 whether the squad data or the error was sent.
        return 0;
    }

    /**
     * Does nothing for sources that are not players, yet still returns 0, the same as on success.
     * For a player, each power of the ACTIVE_SELF type is visited and, when its holder passes
     * m_203633_, assigned 0 for that player.
     */
    public static int resetCooldowns(CommandContext<CommandSourceStack> context) {
        if(context.getSource().m_81373_() instanceof Player player) {
            for (Holder<ConfiguredPower<ActiveSelfConfiguration, ActiveSelfPower>> holder : IPowerContainer.getPowers(player, ApoliPowers.ACTIVE_SELF.get())) {
                if(holder.m_203633_())
                    holder.get().assign(player, 0);
            }
        }
        return 0;
    }

    public static int listHostiles(CommandContext<CommandSourceStack> context) {
        // Reducing with an empty identity prefixes every key with a comma and space, so keys a and
        // b give ", a, b".
        String entries = ModSavedData.getSaveData().getHostileEntries().keySet().stream().reduce("", (s1, s2) -> s1 + ", " + s2);
        try {
            // Dropping the first two characters turns ", a, b" into "a, b"; with no entries the
            // string is empty, substring throws a StringIndexOutOfBoundsException, and the empty
            // string is kept.
            entries = entries.substring(2);
        } catch (IndexOutOfBoundsException e) {}
        // entries is reassigned above, so the lambda needs this effectively final copy.
        String entriesForLambda = entries;
        context.getSource().m_288197_(() -> Component.m_237115_("commands.sculkcommander.hostile.list").m_130946_(entriesForLambda), false);
        // The return value is the number of entries, read again from the saved data after the
        // message is sent.
        return ModSavedData.getSaveData().getHostileEntries().size();

    }

    public static int removeHostile(CommandContext<CommandSourceStack> context) {
        String identifier = context.getArgument("id", String.class);
        // Map.remove returns the value it removed, so a non-null result means the id was present;
        // an unknown id leaves the map unchanged and sends the failure message.
        if (ModSavedData.getSaveData().getHostileEntries().remove(identifier) != null) {
            context.getSource().m_288197_(() -> Component.m_237110_("commands.sculkcommander.hostile.remove.success", identifier), false);
        } else {
            context.getSource().m_81352_(Component.m_237110_("commands.sculkcommander.hostile.remove.fail", identifier));
        }
        return 0;

    }

    public static int addHostile(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        // Resolving the selector can throw CommandSyntaxException, which this method declares and
        // leaves to the command dispatcher.
        Entity entity = context.getArgument("entity", EntitySelector.class).m_121139_(context.getSource());
        // The key checked below is the string form of the entity's m_6095_() result, so every
        // entity sharing that value maps to one entry.
        String identifier = entity.m_6095_().toString();
        // The duplicate check runs before the living check, so an existing key is reported as
        // already present even for a non-living entity.
        if (ModSavedData.getSaveData().getHostileEntries().containsKey(identifier)) {
            context.getSource().m_81352_(Component.m_237110_("commands.sculkcommander.hostile.add.fail.already_exists", identifier));
        } else if (!(entity instanceof LivingEntity)) {
            context.getSource().m_81352_(Component.m_237110_("commands.sculkcommander.hostile.add.fail.nonliving", identifier));
        } else {
            // The earlier instanceof test guarantees this cast succeeds.
            ModSavedData.getSaveData().addHostileToMemory((LivingEntity) entity);
            context.getSource().m_288197_(() -> Component.m_237110_("commands.sculkcommander.hostile.add.success", identifier), false);
        }
        // Returns 0 whichever branch ran.
        return 0;

    }
}
