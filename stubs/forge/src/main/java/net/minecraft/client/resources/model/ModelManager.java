// Stand-in for ModelManager.
package net.minecraft.client.resources.model;
public class ModelManager {}
