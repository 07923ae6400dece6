package name.modid;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GlfwInput implements ModInitializer {
	public static final String MOD_ID = "glfw-input";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("GLFW Input mod loaded - direct input polling enabled");
	}

	/**
	 * Builds a class_2960 from MOD_ID and the given path, so callers pass only the path.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
