// Stand-in for Minecraft's Block (class_2248): a block kind with its id and default state.
package net.minecraft;
public class class_2248 {
    final String id;
    public class_2248(String id) { this.id = id; }
    public class_2680 method_9564() { return new class_2680(this, false); }
}
