// Stand-in for ModelPart.
package net.minecraft.client.model.geom;
public class ModelPart {
    public float f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;
}
