// Stand-in for Mob.
package net.minecraft.world.entity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    final PathNavigation navigation = new PathNavigation(this);
    final LookControl lookControl = new LookControl(this);
    boolean persistent;
    protected Mob(EntityType<? extends Mob> t, net.minecraft.world.level.Level l) { super(t, l); m_8099_(); }
    protected void m_8099_() {}
    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22277_, 16); }
    public SpawnGroupData m_6518_(net.minecraft.server.level.ServerLevel l, net.minecraft.world.DifficultyInstance d, MobSpawnType w, SpawnGroupData g, net.minecraft.nbt.CompoundTag t) { return g; }
    public LookControl m_21563_() { return lookControl; }
    public PathNavigation m_21573_() { return navigation; }
    public void m_21530_() { persistent = true; }
    public boolean m_6785_(double d) { return true; }
    public boolean m_8023_() { return false; }
    public boolean m_7327_(Entity e) { return e instanceof LivingEntity l && l.m_6469_(new net.minecraft.world.damagesource.DamageSource(this), (float) getAttributeValue(Attributes.f_22281_)); }
    public void m_8119_() {
        super.m_8119_();
        if (!level.f_46443_) { f_21345_.tick(); navigation.tick(); }
    }
}
