// Stand-in for Minecraft's EntityDataSerializers (class_2943): the serializers the mod uses.
package net.minecraft;
import java.util.Optional;
import java.util.UUID;
public class class_2943 {
    public static final class_2941<Optional<UUID>> field_13313 = new class_2941<>();
    public static final class_2941<Boolean> field_13323 = new class_2941<>();
    public static final class_2941<String> field_13326 = new class_2941<>();
    public static final class_2941<Integer> field_13327 = new class_2941<>();
}
