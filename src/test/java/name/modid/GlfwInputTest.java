/*
 * Checks the mod's client behaviour by firing the start-of-tick event by hand while GLFW's static
 * methods are mocked, so key and mouse state come from the keys and buttons sets instead of a
 * window. All tests share one client, handler and entrypoint setup, while each test gets a fresh
 * static mock. releaseAll resets the setting, screen and interaction manager, then ticks with
 * nothing held so no press carries over from an earlier test. Key binding injectors are called by
 * reflection, and the saved setting is read back through a new config instance.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.ArgumentMatchers.*;

import java.io.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;

import name.modid.client.GlfwInputClient;
import name.modid.client.config.*;
import name.modid.client.input.GlfwInputHandler;
import name.modid.client.mixin.KeyBindingMixin;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;
import net.minecraft.class_3675.*;

import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;
import org.mockito.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class GlfwInputTest {
    static class Snowball extends class_1792 implements class_9463 {
    }

    static final class_306 W = class_307.field_1668.method_1447(GLFW.GLFW_KEY_W);
    /**
     * Window handle 1 is the value the mocked GLFW calls receive as their first argument.
     */
    static final class_310 client = new class_310(new class_1041(1, 854, 480));
    static GlfwInputHandler handler;
    final class_437 screen = new class_437(null) {};
    final Set<Integer> keys = new HashSet<>(), buttons = new HashSet<>();
    /**
     * JUnit makes a new instance per test, so each test opens its own static mock; closeMock must
     * release it, because Mockito refuses a second static mock of GLFW on the same thread.
     */
    final MockedStatic<GLFW> glfw = Mockito.mockStatic(GLFW.class);

    @BeforeAll
    static void startClientWithoutSavedSetting() throws IOException {
        // Removing the saved file makes the entrypoint start from the default true; the path is
        // relative to the working directory, as the stub loader's config folder is.
        Files.deleteIfExists(Path.of("config/glfw-input.properties"));
        new GlfwInputClient().onInitializeClient();
        handler = GlfwInputHandler.getInstance();
    }

    @BeforeEach
    void releaseAll() {
        // The mocks answer 1 (GLFW_PRESS) for codes in the set and 0 (GLFW_RELEASE) otherwise.
        glfw.when(() -> GLFW.glfwGetKey(anyLong(), anyInt())).thenAnswer(i -> keys.contains(i.getArgument(1)) ? 1 : 0);
        glfw.when(() -> GLFW.glfwGetMouseButton(anyLong(), anyInt())).thenAnswer(i -> buttons.contains(i.getArgument(1)) ? 1 : 0);
        GlfwInputClient.getConfig().setEnabled(true);
        client.field_1755 = null;
        client.field_1761 = new class_636();
        tick();
        tick();
    }

    @AfterEach
    void closeMock() {
        glfw.close();
    }

    static void tick() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(client);
    }

    /**
     * Each new player comes with an empty cooldown manager and swing list, and it is returned so a
     * test can inspect it later.
     */
    static class_746 hold(class_1799 mainHand, class_1799 offHand) {
        return client.field_1724 = new class_746(mainHand, offHand);
    }

    @Test
    void mainEntrypointLogsAndIdsTakeTheModNamespace() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The load message is looked for in what reaches System.err while the main entrypoint
        // runs; stderr is restored before asserting.
        System.setErr(new PrintStream(log, true));
        new GlfwInput().onInitialize();
        System.setErr(err);
        assertTrue(log.toString().contains("GLFW Input mod loaded - direct input polling enabled"));
        assertEquals("glfw-input:x", GlfwInput.id("x").toString());
    }

    @Test
    void polledKeysReadAsDownByTheirType() {
        keys.add(GLFW.GLFW_KEY_W);
        buttons.add(0);
        tick();
        assertTrue(handler.isKeyDown(W));
        assertTrue(handler.isKeyDown(class_307.field_1672.method_1447(0)));
        assertFalse(handler.isKeyDown(class_307.field_1668.method_1447(-1)));
        assertFalse(handler.isKeyDown(class_307.field_1672.method_1447(-1)));
        assertFalse(handler.isKeyDown(new class_306("key.scancode.0", 0)));
        // Code 31 on window 1 must not be polled at any point in this test.
        glfw.verify(() -> GLFW.glfwGetKey(1, 31), Mockito.never());
    }

    @Test
    void aPressIsHandedOutOnceUntilTheNextTickAndNotAsAScreenCloses() {
        keys.add(GLFW.GLFW_KEY_W);
        tick();
        assertTrue(handler.consumePress(W));
        assertFalse(handler.consumePress(W));
        keys.clear();
        tick();
        keys.add(GLFW.GLFW_KEY_W);
        tick();
        tick();
        assertFalse(handler.consumePress(W));
        keys.clear();
        client.field_1755 = screen;
        tick();
        client.field_1755 = null;
        keys.add(GLFW.GLFW_KEY_W);
        tick();
        assertFalse(handler.consumePress(W));
    }

    /**
     * Calls the private injector with a cancellable callback and returns the value it set, or null
     * when it did not cancel and the game's own method would run.
     */
    static Object inject(KeyBindingMixin mixin, String name) throws Exception {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>(name, true);
        Method injector = KeyBindingMixin.class.getDeclaredMethod(name, CallbackInfoReturnable.class);
        injector.setAccessible(true);
        injector.invoke(mixin, cir);
        return cir.isCancelled() ? cir.getReturnValue() : null;
    }

    @Test
    void keyBindingsAnswerFromPolledStateOnlyWhileActiveAndNothingIsPolledWhenOff() throws Exception {
        KeyBindingMixin mixin = new KeyBindingMixin();
        Field key = KeyBindingMixin.class.getDeclaredField("field_1655");
        Field timesPressed = KeyBindingMixin.class.getDeclaredField("field_1661");
        // The mixin's shadow fields are filled reflectively; the pending count of 3 must read 0
        // once onWasPressed has answered true.
        AccessibleObject.setAccessible(new Field[] {key, timesPressed}, true);
        key.set(mixin, W);
        timesPressed.set(mixin, 3);
        keys.add(GLFW.GLFW_KEY_W);
        tick();
        assertEquals(true, inject(mixin, "onIsPressed"));
        assertEquals(true, inject(mixin, "onWasPressed"));
        assertEquals(0, timesPressed.get(mixin));
        client.field_1755 = screen;
        assertNull(inject(mixin, "onIsPressed"));
        client.field_1755 = null;
        GlfwInputClient.getConfig().setEnabled(false);
        assertNull(inject(mixin, "onWasPressed"));
        glfw.clearInvocations();
        tick();
        glfw.verifyNoInteractions();
    }

    @Test
    void heldRightButtonUsesTheThrowableInHandEachTickAfterTheFirst() {
        class_1799 throwable = new class_1799(new Snowball(), class_9334.field_53966);
        class_746 player = hold(throwable, throwable);
        buttons.add(1);
        tick();
        tick();
        hold(new class_1799(new class_1792()), throwable);
        tick();
        buttons.clear();
        tick();
        buttons.add(1);
        tick();
        hold(throwable, throwable).method_7357().start(throwable.method_7909());
        tick();
        hold(new class_1799(new Snowball()), throwable);
        tick();
        assertEquals(List.of(class_1268.field_5808, class_1268.field_5810), client.field_1761.uses);
        assertEquals(List.of(class_1268.field_5808), player.swings());
    }

    static class_4185 button(int index) {
        // Children follow the order in which the screen's init added them.
        return (class_4185) client.field_1755.children.get(index);
    }

    static boolean savedSetting() {
        // A new instance reads the file, so this reports what is saved on disk rather than the
        // setting in memory.
        GlfwInputConfig restarted = new GlfwInputConfig();
        restarted.load();
        return restarted.isEnabled();
    }

    @Test
    void configScreenFromModMenuSavesOnDoneOrOnClosingAfterAToggle() {
        assertTrue(savedSetting());
        var factory = new GlfwInputModMenuApi().getModConfigScreenFactory();
        client.method_1507(factory.create(screen));
        assertEquals("GLFW Direct Input: ON", button(0).method_25369().string());
        button(0).method_25306();
        assertEquals("GLFW Direct Input: OFF", button(0).method_25369().string());
        client.field_1755.method_25419();
        assertSame(screen, client.field_1755);
        assertFalse(savedSetting());
        GlfwInputClient.getConfig().setEnabled(true);
        client.method_1507(factory.create(screen));
        client.field_1755.method_25419();
        assertFalse(savedSetting());
        client.method_1507(factory.create(screen));
        button(1).method_25306();
        assertSame(screen, client.field_1755);
        assertTrue(savedSetting());
    }
}
