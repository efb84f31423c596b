// Stand-in for Minecraft's CompoundTag (class_2487): named values, kept in a gson JsonObject so a world saves as JSON.
package net.minecraft;
import com.google.gson.JsonObject;
import java.util.UUID;
public class class_2487 {
    public final JsonObject json;
    public class_2487() { this(new JsonObject()); }
    public class_2487(JsonObject json) { this.json = json; }
    public boolean method_10545(String k) { return json.has(k); }
    public void method_10569(String k, int v) { json.addProperty(k, v); }
    public int method_10550(String k) { return json.has(k) ? json.get(k).getAsInt() : 0; }
    public void method_10556(String k, boolean v) { json.addProperty(k, v); }
    public boolean method_10577(String k) { return json.has(k) && json.get(k).getAsBoolean(); }
    public void method_10582(String k, String v) { json.addProperty(k, v); }
    public String method_10558(String k) { return json.has(k) ? json.get(k).getAsString() : ""; }
    /**
     * Stores the UUID as a string, while Minecraft stores an int array of four.
     */
    public void method_25927(String k, UUID v) { json.addProperty(k, v.toString()); }
    public UUID method_25926(String k) { return UUID.fromString(json.get(k).getAsString()); }
    public boolean method_25928(String k) { return json.has(k); }
}
