// Stand-in for SoundSource.
package net.minecraft.sounds;
public enum SoundSource { AMBIENT, BLOCKS, HOSTILE, PLAYERS }
