// Stand-in for Forge's RegisterCommandsEvent (components are its getters).
package net.minecraftforge.event;
import net.minecraft.commands.*;
public record RegisterCommandsEvent(com.mojang.brigadier.CommandDispatcher<CommandSourceStack> getDispatcher, Commands.CommandSelection getCommandSelection, CommandBuildContext getBuildContext) {}
