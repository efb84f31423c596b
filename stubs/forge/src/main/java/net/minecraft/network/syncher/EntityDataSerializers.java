// Stand-in for EntityDataSerializers.
package net.minecraft.network.syncher;
import java.util.*;
/**
 * Empty markers; Minecraft's serializers also write and read values.
 */
public interface EntityDataSerializers {
    EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {};
    EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {};
    EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() {};
    EntityDataSerializer<Optional<UUID>> f_135041_ = new EntityDataSerializer<>() {};
}
