// GeckoLib stand-in.
package software.bernie.geckolib.core.animation;

import java.util.*;
import java.util.function.Function;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T> {
    public record AnimationState<A>(AnimationController<A> getController) {}

    final String name;
    final Function<AnimationState<T>, PlayState> handler;
    final Map<String, RawAnimation> triggerable = new HashMap<>();
    RawAnimation animation, triggered;

    /**
     * The animatable and the transition ticks are ignored.
     */
    public AnimationController(T animatable, String name, int transitionTicks, Function<AnimationState<T>, PlayState> handler) { this.name = name; this.handler = handler; }
    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) { triggerable.put(name, animation); return this; }
    public void setAnimation(RawAnimation animation) { this.animation = animation; }
    /**
     * An unknown name keeps the current trigger, and a triggered animation is never cleared here.
     */
    public void tryTriggerAnimation(String name) { triggered = triggerable.getOrDefault(name, triggered); }

    public String toString() {
        PlayState state = handler.apply(new AnimationState<>(this));
        return name + (triggered != null ? " triggered " + triggered : state == PlayState.STOP ? " stopped" : " playing " + animation);
    }
}
