// Does the game's and Fabric Loader's part for this mod around a real GLFW window: runs its
// entrypoints, then client ticks. No mixin is woven here; Fabric Loader does that in the game.
import java.util.LinkedHashMap;
import java.util.Map;

import name.modid.GlfwInput;
import name.modid.client.GlfwInputClient;
import name.modid.client.input.GlfwInputHandler;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1041;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_636;
import net.minecraft.class_746;
import net.minecraft.class_9334;
import net.minecraft.class_9463;

import org.lwjgl.glfw.GLFW;

public class GlfwInputExample {
    static class Snowball extends class_1792 implements class_9463 {
    }

    public static void main(String[] args) throws InterruptedException {
        new GlfwInput().onInitialize();
        new GlfwInputClient().onInitializeClient();

        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        long window = GLFW.glfwCreateWindow(854, 480, "GLFW Input example", 0, 0);
        if (window == 0) throw new IllegalStateException("GLFW could not make a window");
        class_310 client = new class_310(new class_1041(window, 854, 480));
        client.field_1724 = new class_746(new class_1799(new Snowball(), class_9334.field_53966), new class_1799(null));
        client.field_1761 = new class_636();

        Map<String, class_3675.class_306> keys = new LinkedHashMap<>();
        keys.put("W", class_3675.class_307.field_1668.method_1447(GLFW.GLFW_KEY_W));
        keys.put("A", class_3675.class_307.field_1668.method_1447(GLFW.GLFW_KEY_A));
        keys.put("S", class_3675.class_307.field_1668.method_1447(GLFW.GLFW_KEY_S));
        keys.put("D", class_3675.class_307.field_1668.method_1447(GLFW.GLFW_KEY_D));
        keys.put("space", class_3675.class_307.field_1668.method_1447(GLFW.GLFW_KEY_SPACE));
        keys.put("left", class_3675.class_307.field_1672.method_1447(GLFW.GLFW_MOUSE_BUTTON_LEFT));
        keys.put("right", class_3675.class_307.field_1672.method_1447(GLFW.GLFW_MOUSE_BUTTON_RIGHT));

        int ticks = 20 * (args.length > 0 ? Integer.parseInt(args[0]) : 10);
        String last = "down: | pressed: | uses: 0";
        for (int tick = 1; tick <= ticks; tick++) {
            GLFW.glfwPollEvents();
            ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(client);
            GlfwInputHandler handler = GlfwInputHandler.getInstance();
            StringBuilder down = new StringBuilder("down:");
            StringBuilder pressed = new StringBuilder(" | pressed:");
            keys.forEach((name, key) -> {
                if (handler.isKeyDown(key)) down.append(' ').append(name);
                if (handler.consumePress(key)) pressed.append(' ').append(name);
            });
            String line = down + pressed.toString() + " | uses: " + client.field_1761.uses.size();
            if (!line.equals(last)) System.out.println("tick " + tick + ": " + line);
            last = line;
            Thread.sleep(50);
        }
        GLFW.glfwDestroyWindow(window);
        GLFW.glfwTerminate();
    }
}
