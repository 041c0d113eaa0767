// GeckoLib stand-in: controllers by name, registered when first asked for.
package software.bernie.geckolib.core.animatable.instance;

import java.util.*;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.*;

public record AnimatableInstanceCache(GeoEntity animatable, Map<String, AnimationController<?>> controllers) {
    public Map<String, AnimationController<?>> controllers() {
        if (controllers.isEmpty()) animatable.registerControllers(new AnimatableManager.ControllerRegistrar(controllers));
        return controllers;
    }
}
