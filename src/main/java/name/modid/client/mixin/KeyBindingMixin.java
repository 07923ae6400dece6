package name.modid.client.mixin;

import name.modid.client.input.GlfwInputHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_304.class)
public class KeyBindingMixin {

    @Shadow @Final private class_3675.class_306 field_1655;
    @Shadow private int field_1661;

    /**
     * While the handler is active, the pressed state comes only from polled GLFW state; otherwise
     * the original method runs unchanged.
     */
    @Inject(at = @At("HEAD"), method = "method_1434", cancellable = true)
    private void onIsPressed(CallbackInfoReturnable<Boolean> cir) {
        GlfwInputHandler handler = GlfwInputHandler.getInstance();
        if (handler != null && handler.isActive()) {
            cir.setReturnValue(handler.isKeyDown(field_1655));
        }
    }

    @Inject(at = @At("HEAD"), method = "method_1436", cancellable = true)
    private void onWasPressed(CallbackInfoReturnable<Boolean> cir) {
        GlfwInputHandler handler = GlfwInputHandler.getInstance();
        if (handler != null && handler.isActive()) {
            // field_1661 is reset each call so it cannot build up while the handler answers in its
            // place.
            this.field_1661 = 0;
            cir.setReturnValue(handler.consumePress(field_1655));
        }
    }
}
