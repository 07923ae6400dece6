// Stand-in for Minecraft's DataComponentTypes: the use-cooldown component.
package net.minecraft;

public class class_9334 {
    public static final class_9331 field_53966 = new class_9331();
}
