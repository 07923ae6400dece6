// Does the game's and Fabric Loader's part around a real GLFW window; no mixin is woven here.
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
    /**
     * Extends the item type and implements the throwable marker, the same pairing the test uses
     * for a stack that a held right button can use.
     */
    static class Snowball extends class_1792 implements class_9463 {
    }

    public static void main(String[] args) throws InterruptedException {
        new GlfwInput().onInitialize();
        // Both entrypoints run before the loop, so the client's start-of-tick listener is
        // registered before the first event fires.
        new GlfwInputClient().onInitializeClient();

        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start");
        // With no client API the window gets no OpenGL context; it only has to receive input.
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        long window = GLFW.glfwCreateWindow(854, 480, "GLFW Input example", 0, 0);
        // The client constructor stores itself as the static instance that method_1551 returns.
        class_310 client = new class_310(new class_1041(window, 854, 480));
        // The main hand holds a throwable with the use-cooldown component; the off-hand stack has
        // a null item, which the stub reports as empty.
        client.field_1724 = new class_746(new class_1799(new Snowball(), class_9334.field_53966), new class_1799(null));
        client.field_1761 = new class_636();

        String[] names = {"W", "A", "S", "D", "space", "left", "right"};
        int[] codes = {'W', 'A', 'S', 'D', ' ', 0, 1}; // GLFW's key codes, then mouse buttons
        String last = "down: | pressed: | uses: 0";
        // Runs 20 ticks per second for args[0] seconds, 10 by default (200 ticks); a non-numeric
        // argument throws NumberFormatException.
        for (int tick = 1; tick <= 20 * (args.length > 0 ? Integer.parseInt(args[0]) : 10); tick++) {
            // Polling first makes GLFW record the latest key and button events before the tick
            // reads them.
            GLFW.glfwPollEvents();
            ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(client);
            GlfwInputHandler handler = GlfwInputHandler.getInstance();
            String down = "", pressed = "";
            for (int i = 0; i < names.length; i++) {
                // Indexes below 5 take the keyboard type, so 'W' gives code 87, which is
                // GLFW_KEY_W; index 5 gives mouse button 0.
                class_3675.class_306 key = (i < 5 ? class_3675.class_307.field_1668 : class_3675.class_307.field_1672).method_1447(codes[i]);
                if (handler.isKeyDown(key)) down += " " + names[i];
                if (handler.consumePress(key)) pressed += " " + names[i];
            }
            String line = "down:" + down + " | pressed:" + pressed + " | uses: " + client.field_1761.uses.size();
            // Only changed lines print; last starts as the idle line, so nothing prints until
            // something is held, pressed or used.
            if (!line.equals(last)) System.out.println("tick " + tick + ": " + line);
            last = line;
            Thread.sleep(50);
        }
        GLFW.glfwTerminate(); // closes the window too
    }
}
