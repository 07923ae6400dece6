// Stand-in for Minecraft's ItemStack: an item (none when empty) and its components.
package net.minecraft;

import java.util.List;

public class class_1799 {
    private final class_1792 item;
    private final List<class_9331> components;

    public class_1799(class_1792 item, class_9331... components) {
        this.item = item;
        this.components = List.of(components);
    }

    public boolean method_7960() {
        return item == null;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_57826(class_9331 type) {
        return components.contains(type);
    }
}
