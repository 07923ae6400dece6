/*
 * Keeps one enabled flag in memory and stores it as a properties file in the loader's config
 * directory. The flag starts as true, and load leaves it at that when the file is absent or cannot
 * be read, logging read errors rather than throwing. Changes reach disk only when save is called.
 */
package name.modid.client.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import name.modid.GlfwInput;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's one setting, kept in glfw-input.properties in the game's config folder.
 */
public class GlfwInputConfig {
    private final Path file = FabricLoader.getInstance().getConfigDir().resolve(GlfwInput.MOD_ID + ".properties");
    private boolean enabled = true;

    public void load() {
        if (!Files.exists(file)) return;
        Properties props = new Properties();
        try (var in = Files.newBufferedReader(file)) {
            props.load(in);
            // A missing key reads as true, and any value other than true (in any case) reads as
            // false.
            enabled = Boolean.parseBoolean(props.getProperty("enabled", "true"));
        } catch (IOException e) {
            GlfwInput.LOGGER.error("Could not read {}", file, e);
        }
    }

    public void save() {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, "enabled=" + enabled + "\n");
        } catch (IOException e) {
            GlfwInput.LOGGER.error("Could not write {}", file, e);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
