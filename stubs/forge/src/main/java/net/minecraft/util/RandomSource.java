// Stand-in for RandomSource.
package net.minecraft.util;
import java.util.Random;
public class RandomSource {
    final Random random = new Random();
    public double m_188500_() { return random.nextDouble(); }
    public float m_188501_() { return random.nextFloat(); }
    public int m_188503_(int bound) { return random.nextInt(bound); }
}
