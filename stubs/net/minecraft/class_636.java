// Stand-in for Minecraft's ClientPlayerInteractionManager: records item uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
    public final List<class_1268> uses = new ArrayList<>();

    public void method_2919(class_746 player, class_1268 hand) {
        uses.add(hand);
    }
}
