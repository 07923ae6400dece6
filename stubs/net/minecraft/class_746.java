// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_746(class_1799 method_6047, class_1799 method_6079, class_1796 method_7357, List<class_1268> swings) {
    public class_746(class_1799 mainHand, class_1799 offHand) {
        this(mainHand, offHand, new class_1796(), new ArrayList<>());
    }

    /**
     * Records the hand; Minecraft plays a swing animation.
     */
    public void method_6104(class_1268 hand) {
        swings.add(hand);
    }
}
