// Stand-in for Minecraft's Screen; it draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    public final List<Object> children = new ArrayList<>();

    /**
     * The title is dropped, while Minecraft's Screen keeps it for getTitle.
     */
    protected class_437(class_2561 title) {
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    protected void method_37063(Object child) {
        children.add(child);
    }
}
