package name.modid.client;

import name.modid.client.config.GlfwInputConfig;
import name.modid.client.input.GlfwInputHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class GlfwInputClient implements ClientModInitializer {
    private static GlfwInputConfig config;

    public static GlfwInputConfig getConfig() {
        return config;
    }

    @Override
    public void onInitializeClient() {
        // Loaded before the handler registers, because the handler's tick and isActive read
        // getConfig and would otherwise see null.
        config = new GlfwInputConfig();
        config.load();

        GlfwInputHandler handler = new GlfwInputHandler();
        handler.register();
    }
}
