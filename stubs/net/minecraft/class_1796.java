// Stand-in for Minecraft's ItemCooldownManager: which items cool down; time is not kept.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1796 {
    private final Set<class_1792> items = new HashSet<>();

    public void start(class_1792 item) {
        items.add(item);
    }

    public boolean method_7904(class_1799 stack) {
        return items.contains(stack.method_7909());
    }
}
