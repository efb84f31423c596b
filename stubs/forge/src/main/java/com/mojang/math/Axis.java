// Stand-in for Mojang's Axis.
package com.mojang.math;
import org.joml.Quaternionf;
public interface Axis {
    Axis f_252436_ = r -> new Quaternionf().rotationY(r), f_252403_ = r -> new Quaternionf().rotationZ(r);
    Quaternionf rotation(float radians);
    default Quaternionf m_252977_(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
