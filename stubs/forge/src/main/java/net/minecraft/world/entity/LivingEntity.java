// Stand-in for LivingEntity.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public abstract class LivingEntity extends Entity {
    final AttributeSupplier attributes;
    final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    final List<MobEffectInstance> effects = new ArrayList<>();
    float health;
    int hurtTime, swingTime;
    public boolean f_20911_;
    public InteractionHand f_20912_;
    protected LivingEntity(EntityType<? extends LivingEntity> t, Level l) { super(t, l); attributes = DefaultAttributes.SUPPLIERS.get(t); health = (float) getAttributeValue(Attributes.f_22276_); }
    public double getAttributeValue(Attribute a) { return attributes.getValue(a); }
    public boolean m_6084_() { return super.m_6084_() && health > 0; }
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource s, float amount) {
        if (hurtTime > 0 || !m_6084_()) return false;
        // Refuses every hit for 10 ticks, while Minecraft uses 20 invulnerable ticks and still
        // takes the excess of a bigger hit during the first half.
        hurtTime = 10;
        health = Math.max(0, health - amount);
        Level.print("[hurt] %s takes %.1f damage, health %.1f/%.1f", this, amount, health, getAttributeValue(Attributes.f_22276_));
        if (health <= 0) m_146870_();
        return true;
    }
    public ItemStack m_6844_(EquipmentSlot s) { return items.getOrDefault(s, ItemStack.EMPTY); }
    public void m_8061_(EquipmentSlot s, ItemStack i) { items.put(s, i); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public boolean m_147207_(MobEffectInstance e, Entity source) { System.out.println("[effect] " + this + " gets " + e); return effects.add(e); }
    public void m_21011_(InteractionHand hand, boolean update) {
        if (f_20911_ && swingTime < 3) return;
        f_20911_ = true; f_20912_ = hand; swingTime = 0; System.out.println("[swing] " + this + " swings " + hand);
    }
    /**
     * A fixed 0.42, while Minecraft scales jump power by the block and by jump boost.
     */
    protected void m_6135_() { dy = 0.42; }
    public boolean m_142582_(Entity e) {
        for (double d = Math.sqrt(m_20280_(e)), i = 0.25; i < d; i += 0.25) if (!level.m_8055_(net.minecraft.core.BlockPos.containing(x + (e.x - x) * i / d, y + 1.62 + (e.y - y) * i / d, z + (e.z - z) * i / d)).m_60795_()) return false;
        return true;
    }
    public void m_8119_() {
        super.m_8119_();
        if (hurtTime > 0) hurtTime--;
        if (f_20911_ && ++swingTime >= 6) f_20911_ = false;
    }
}
