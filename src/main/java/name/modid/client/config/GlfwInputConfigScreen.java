package name.modid.client.config;

import name.modid.client.GlfwInputClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

@Environment(EnvType.CLIENT)
public class GlfwInputConfigScreen extends class_437 {
    private final class_437 parent;
    private boolean enabled;
    private boolean changed;

    protected GlfwInputConfigScreen(class_437 parent) {
        super(class_2561.method_43470("GLFW Input Config"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Starts from the stored value every time this runs; changed records whether the toggle
        // was pressed since then.
        this.enabled = GlfwInputClient.getConfig().isEnabled();
        this.changed = false;

        int cx = this.field_22789 / 2;

        this.method_37063(class_4185.method_46430(toggleText(this.enabled), btn -> {
            this.enabled = !this.enabled;
            btn.method_25355(toggleText(this.enabled));
            this.changed = true;
        }).method_46434(cx - 100, 50, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_5244.field_24334, btn -> saveAndClose())
                .method_46434(cx - 100, this.field_22790 - 28, 200, 20)
                .method_46431());
    }

    /**
     * This path saves only after a toggle, while saveAndClose always saves, even an unchanged
     * value.
     */
    @Override
    public void method_25419() {
        if (changed) save();
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }

    private void saveAndClose() {
        save();
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }

    /**
     * Writes into the shared config and persists it; getConfig must already be set by the client
     * initializer.
     */
    private void save() {
        GlfwInputClient.getConfig().setEnabled(this.enabled);
        GlfwInputClient.getConfig().save();
    }

    private static class_2561 toggleText(boolean value) {
        return class_2561.method_43470("GLFW Direct Input: " + (value ? "ON" : "OFF"));
    }
}
