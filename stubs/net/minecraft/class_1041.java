// Stand-in for Minecraft's Window: a GLFW window handle and the size screens are laid out in.
package net.minecraft;

public record class_1041(long handle, int width, int height) {
    public long method_4490() {
        return handle;
    }
}
