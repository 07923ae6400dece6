// Stand-in for Minecraft's InputUtil.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3675 {
    /**
     * Unlike Minecraft's Key, this one stores no input type.
     */
    public record class_306(String method_1441, int method_1444) {
    }

    public enum class_307 {
        field_1668,
        field_1672;

        private final Map<Integer, class_306> keys = new HashMap<>();

        public class_306 method_1447(int code) {
            String prefix = this == field_1668 ? "key.keyboard." : "key.mouse.";
            return keys.computeIfAbsent(code, c -> new class_306(prefix + c, c));
        }
    }
}
