package name.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class GlfwInputTest {
    @Test
    void mainEntrypointLogsAndIdsTakeTheModNamespace() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            new GlfwInput().onInitialize();
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("GLFW Input mod loaded - direct input polling enabled"));
        assertEquals("glfw-input:x", GlfwInput.id("x").toString());
    }
}
