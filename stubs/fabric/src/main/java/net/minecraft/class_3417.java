// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays.
package net.minecraft;
public class class_3417 {
    public static final class_3414 field_14562 = s("entity.zombie.attack_wooden_door"), field_14713 = s("entity.enderman.scream"),
        field_14742 = s("entity.zombie.break_wooden_door"), field_14879 = s("entity.enderman.teleport"), field_15016 = s("entity.player.attack.crit"),
        field_15053 = s("block.wood.step"), field_23060 = s("particle.soul_escape"), field_38068 = s("entity.warden.heartbeat");
    /**
     * Not registered anywhere, unlike Minecraft's registry-backed sound events.
     */
    static class_3414 s(String p) { return new class_3414("minecraft:" + p); }
}
