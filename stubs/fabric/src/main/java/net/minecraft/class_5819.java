// Stand-in for Minecraft's RandomSource (class_5819), backed by java.util.Random.
package net.minecraft;
public class class_5819 extends java.util.Random {
    public int method_43048(int n) { return nextInt(n); }
    public float method_43057() { return nextFloat(); }
    public double method_43058() { return nextDouble(); }
}
