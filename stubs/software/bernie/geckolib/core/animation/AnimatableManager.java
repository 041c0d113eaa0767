// GeckoLib stand-in.
package software.bernie.geckolib.core.animation;

import java.util.Map;

public class AnimatableManager {
    public record ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
        public void add(AnimationController<?> controller) { controllers.put(controller.name, controller); }
    }
}
