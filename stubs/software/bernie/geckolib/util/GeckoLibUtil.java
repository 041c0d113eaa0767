// GeckoLib stand-in.
package software.bernie.geckolib.util;

import java.util.LinkedHashMap;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;

public class GeckoLibUtil {
    public static AnimatableInstanceCache createInstanceCache(GeoEntity animatable) { return new AnimatableInstanceCache(animatable, new LinkedHashMap<>()); }
}
