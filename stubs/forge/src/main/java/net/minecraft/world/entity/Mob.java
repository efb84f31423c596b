// Stand-in for Mob: goals, navigation, look control, and equipment dropped by chance when a player kills it.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    final PathNavigation navigation = new PathNavigation(this);
    final LookControl lookControl = new LookControl(this);
    boolean persistent;
    final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    protected Mob(EntityType<? extends Mob> t, net.minecraft.world.level.Level l) { super(t, l); m_8099_(); }
    protected void m_8099_() {}
    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22277_, 16); }
    public SpawnGroupData m_6518_(net.minecraft.server.level.ServerLevel l, net.minecraft.world.DifficultyInstance d, MobSpawnType w, SpawnGroupData g, net.minecraft.nbt.CompoundTag t) { return g; }
    public LookControl m_21563_() { return lookControl; }
    public PathNavigation m_21573_() { return navigation; }
    public void m_21530_() { persistent = true; }
    public void m_21409_(EquipmentSlot s, float chance) { dropChances.put(s, chance); }
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource s, float amount) {
        boolean hurt = super.m_6469_(s, amount);
        // Drops need a killing blow whose m_7639_ is a player, and each drop only prints a line,
        // where Minecraft spawns the item.
        if (hurt && !m_6084_() && s.m_7639_() instanceof net.minecraft.world.entity.player.Player) for (EquipmentSlot slot : EquipmentSlot.values())
            if (!m_6844_(slot).m_41619_() && f_19796_.m_188501_() < dropChances.getOrDefault(slot, 0.085F)) net.minecraft.world.level.Level.print("[drop] %s drops [%s]", this, m_6844_(slot).item());
        return hurt;
    }
    public boolean m_6785_(double d) { return true; }
    public boolean m_8023_() { return false; }
    public boolean m_7327_(Entity e) { return e instanceof LivingEntity l && l.m_6469_(new net.minecraft.world.damagesource.DamageSource(this), (float) getAttributeValue(Attributes.f_22281_)); }
    public void m_8119_() {
        super.m_8119_();
        // Only goals and navigation advance here; Minecraft mobs also run target selection and
        // movement control each tick.
        if (!level.f_46443_) { f_21345_.tick(); navigation.tick(); }
    }
}
