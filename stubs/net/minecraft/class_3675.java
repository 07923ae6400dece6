// Stand-in for Minecraft's InputUtil: one cached key for each type and code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3675 {
    public record class_306(String method_1441, int method_1444) {
    }

    public enum class_307 {
        field_1668("key.keyboard."),
        field_1672("key.mouse.");

        private final String prefix;
        private final Map<Integer, class_306> keys = new HashMap<>();

        class_307(String prefix) {
            this.prefix = prefix;
        }

        public class_306 method_1447(int code) {
            return keys.computeIfAbsent(code, c -> new class_306(prefix + c, c));
        }
    }
}
