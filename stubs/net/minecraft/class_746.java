// Stand-in for Minecraft's ClientPlayerEntity: what it holds, its cooldowns and its swings.
package net.minecraft;

public class class_746 {
    private final class_1799 mainHand;
    private final class_1799 offHand;
    private final class_1796 cooldowns = new class_1796();
    public int swings;

    public class_746(class_1799 mainHand, class_1799 offHand) {
        this.mainHand = mainHand;
        this.offHand = offHand;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public void method_6104(class_1268 hand) {
        swings++;
    }
}
