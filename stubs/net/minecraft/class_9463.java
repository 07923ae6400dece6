// Stand-in for Minecraft's interface of throwable projectile items.
package net.minecraft;

public interface class_9463 {
}
