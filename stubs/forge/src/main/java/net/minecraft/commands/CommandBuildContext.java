// Stand-in for CommandBuildContext.
package net.minecraft.commands;
public interface CommandBuildContext {}
