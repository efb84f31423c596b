// Stand-in for ChatFormatting.
package net.minecraft;
public enum ChatFormatting { AQUA, DARK_PURPLE, GOLD, GRAY, GREEN, RED, WHITE, YELLOW, BOLD, ITALIC }
