// Stand-in for DamageSource (component is getEntity).
package net.minecraft.world.damagesource;
public record DamageSource(net.minecraft.world.entity.Entity m_7639_) {}
