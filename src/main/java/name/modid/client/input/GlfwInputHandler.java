package name.modid.client.input;

import java.util.BitSet;
import java.util.HashSet;
import java.util.Set;

import name.modid.client.GlfwInputClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.class_9334;
import net.minecraft.class_9463;

import org.lwjgl.glfw.GLFW;

/**
 * Polls GLFW itself once per client tick and keeps its own pressed state, which KeyBindingMixin
 * reads through getInstance.
 */
@Environment(EnvType.CLIENT)
public class GlfwInputHandler {

    /**
     * Stays null until register runs; the mixin checks for that.
     */
    private static GlfwInputHandler INSTANCE;

    public static GlfwInputHandler getInstance() {
        return INSTANCE;
    }

    /**
     * One past the highest GLFW key code (348) and mouse button (7), so every valid code fits the
     * bitsets.
     */
    private static final int MAX_KEYS = 349;
    private static final int MAX_MOUSE = 8;

    private boolean active = true;

    private final BitSet currentKeyboard = new BitSet(MAX_KEYS);
    private final BitSet prevKeyboard = new BitSet(MAX_KEYS);
    private final BitSet currentMouse = new BitSet(MAX_MOUSE);
    private final BitSet prevMouse = new BitSet(MAX_MOUSE);

    private final Set<class_3675.class_306> newPresses = new HashSet<>();

    private int rightClickHeldTicks = 0;

    private class_437 previousScreen = null;

    public void register() {
        INSTANCE = this;
        ClientTickEvents.START_CLIENT_TICK.register(this::onTick);
    }

    private void onTick(class_310 client) {
        if (!active) return;

        if (!GlfwInputClient.getConfig().isEnabled()) {
            return;
        }

        long window = client.method_22683().method_4490();
        if (window == 0) return;

        class_437 currentScreen = client.field_1755;
        boolean screenOpen = (currentScreen != null);
        // Opening, closing or switching screens each counts as changed for exactly one tick.
        boolean screenChanged = (currentScreen != previousScreen);
        previousScreen = currentScreen;

        // Only record new presses while in-game and not on the tick a screen was opened/closed
        boolean trackTransitions = !screenOpen && !screenChanged;

        if (trackTransitions) {
            // Presses not consumed before the next in-game tick are dropped, so a press is visible
            // for one tick only.
            newPresses.clear();
        }

        for (int key = GLFW.GLFW_KEY_SPACE; key < MAX_KEYS; key++) {
            boolean pressed = GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS;
            currentKeyboard.set(key, pressed);
            if (trackTransitions && pressed && !prevKeyboard.get(key)) {
                newPresses.add(class_3675.class_307.field_1668.method_1447(key));
            }
        }

        for (int btn = 0; btn < MAX_MOUSE; btn++) {
            boolean pressed = GLFW.glfwGetMouseButton(window, btn) == GLFW.GLFW_PRESS;
            currentMouse.set(btn, pressed);
            if (trackTransitions && pressed && !prevMouse.get(btn)) {
                newPresses.add(class_3675.class_307.field_1672.method_1447(btn));
            }
        }

        // Previous state is updated even while a screen is open, so a key held while a screen
        // closes is not reported as a new press.
        prevKeyboard.clear();
        prevKeyboard.or(currentKeyboard);

        prevMouse.clear();
        prevMouse.or(currentMouse);

        if (!screenOpen) {
            handleCooldownOverride(client, window);
        }
    }

    // Repeatedly uses a held throwable item while the right mouse button stays down
    private void handleCooldownOverride(class_310 client, long window) {
        class_746 player = client.field_1724;
        if (player == null || client.field_1761 == null) return;

        boolean rightHeld = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;

        if (!rightHeld) {
            rightClickHeldTicks = 0;
            return;
        }

        rightClickHeldTicks++;
        // The first held tick is left to normal handling; repeated use starts on the second tick
        // and continues every tick after.
        if (rightClickHeldTicks <= 1) return;

        class_1799 mainHand = player.method_6047();
        class_1799 offHand = player.method_6079();

        boolean mainOk = isThrowable(mainHand);
        boolean offOk = isThrowable(offHand);

        if (!mainOk && !offOk) return;

        // The main hand wins when both hands hold a throwable item.
        class_1268 hand = mainOk ? class_1268.field_5808 : class_1268.field_5810;
        class_1799 stack = (hand == class_1268.field_5808) ? mainHand : offHand;

        if (player.method_7357().method_7904(stack)) return;

        if (!stack.method_57826(class_9334.field_53966)) return;

        client.field_1761.method_2919(player, hand);
        player.method_6104(hand);
    }

    private static boolean isThrowable(class_1799 stack) {
        if (stack.method_7960()) return false;
        return stack.method_7909() instanceof class_9463;
    }

    /**
     * The translation key prefix decides which bitset is read; codes out of range or any other
     * prefix read as not down.
     */
    public boolean isKeyDown(class_3675.class_306 key) {
        int code = key.method_1444();
        String trans = key.method_1441();

        if (trans.startsWith("key.keyboard.")) {
            if (code >= 0 && code < MAX_KEYS) {
                return currentKeyboard.get(code);
            }
            return false;
        }

        if (trans.startsWith("key.mouse.")) {
            if (code >= 0 && code < MAX_MOUSE) {
                return currentMouse.get(code);
            }
            return false;
        }

        return false;
    }

    /**
     * Removing the key makes each recorded press return true at most once.
     */
    public boolean consumePress(class_3675.class_306 key) {
        return newPresses.remove(key);
    }

    public boolean isActive() {
        if (!active) return false;

        // False while any screen is open, so key bindings fall back to their own behaviour in
        // menus.
        if (class_310.method_1551().field_1755 != null) return false;

        try {
            return GlfwInputClient.getConfig() != null && GlfwInputClient.getConfig().isEnabled();
        } catch (Exception e) {
            return true;
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
