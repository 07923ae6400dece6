// Stand-in for Minecraft's KeyBinding: KeyBindingMixin's targets.
package net.minecraft;

public class class_304 {
    private final class_3675.class_306 field_1655;
    private int field_1661;
    /**
     * It stays false because this stub has no setPressed, unlike Minecraft.
     */
    private boolean pressed;

    public class_304(class_3675.class_306 key) {
        field_1655 = key;
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (field_1661 == 0) return false;
        field_1661--;
        return true;
    }
}
