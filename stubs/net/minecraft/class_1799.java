// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.List;

public record class_1799(class_1792 method_7909, class_9331... components) {
    /**
     * A null item means empty here; Minecraft checks air and count.
     */
    public boolean method_7960() {
        return method_7909 == null;
    }

    public boolean method_57826(class_9331 type) {
        return List.of(components).contains(type);
    }
}
