// Stand-in for brigadier's CommandDispatcher: parses a typed line word by word through the literal and argument nodes that the source may use.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        int cursor = 0;
        // Each space-separated word must match one node whole, so an argument never spans spaces;
        // Brigadier reads arguments with a string reader.
        for (String word : input.split(" ", -1)) {
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = null;
            // The first usable child in registration order wins, where Brigadier tries a matching
            // literal before arguments.
            for (ArgumentBuilder<S, ?> child : children) {
                if (!child.getRequirement().test(source)) continue;
                if (child.getType() == null) {
                    if (child.getName().equals(word)) { next = child; break; }
                } else try {
                    context.arguments.put(child.getName(), child.getType().parse(word));
                    next = child;
                    break;
                } catch (CommandSyntaxException e) { error = e; }
            }
            if (next == null) {
                if (error == null) error = new CommandSyntaxException(node == null ? UNKNOWN : "Incorrect argument for command");
                throw error.at(input, cursor);
            }
            node = next;
            children = next.getArguments();
            cursor += word.length() + 1;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException(UNKNOWN).at(input, input.length());
        return node.getCommand().run(context);
    }

    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";
}
