// GeckoLib stand-in.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public interface GeoEntity {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);
    AnimatableInstanceCache getAnimatableInstanceCache();
    /**
     * An unknown controller name throws here, whereas GeckoLib ignores it.
     */
    default void triggerAnim(String controller, String anim) { getAnimatableInstanceCache().controllers().get(controller).tryTriggerAnimation(anim); }
}
