// Stand-in for brigadier's CommandSyntaxException: a parse error with where it happened.
package com.mojang.brigadier.exceptions;

/**
 * Takes a plain message string, unlike brigadier's type-and-Message constructor.
 */
public class CommandSyntaxException extends Exception {
    private String input;
    private int cursor = -1;

    public CommandSyntaxException(String message) { super(message); }

    public CommandSyntaxException at(String input, int cursor) { this.input = input; this.cursor = cursor; return this; }

    @Override
    public String getMessage() {
        if (cursor < 0) return super.getMessage();
        return super.getMessage() + " at position " + cursor + ": " + (cursor > 10 ? "..." : "") + input.substring(Math.max(0, cursor - 10), cursor) + "<--[HERE]";
    }
}
