// Stand-in for Minecraft's Axis (class_7833): rotations about Y and Z as JOML quaternions.
package net.minecraft;
import org.joml.Quaternionf;
public interface class_7833 {
    class_7833 field_40716 = d -> new Quaternionf().rotationY((float) Math.toRadians(d)), field_40718 = d -> new Quaternionf().rotationZ((float) Math.toRadians(d));
    Quaternionf rotationDegrees(float degrees);
}
