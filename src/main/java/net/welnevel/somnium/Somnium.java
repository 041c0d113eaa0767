/*
 * Mod entry point: the constructor takes the mod event bus and hands it first to the ability and
 * power registries, then to TestContent, then to the Curios test setup, and last to the GeckoLib
 * test setup.
 */
package net.welnevel.somnium;

import com.mojang.logging.LogUtils;
import net.welnevel.somnium.compat.curios.CuriosCompat;
import net.welnevel.somnium.core.registry.SomniumRegistries;
import net.welnevel.somnium.test.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.slf4j.Logger;

/**
 * Somnium: powers and abilities for players.
 */
@Mod(Somnium.MODID)
public class Somnium {
    public static final String MODID = "somnium";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Somnium() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        SomniumRegistries.register(modEventBus);
        TestContent.init(modEventBus);
        // The Curios setup runs only when a mod with id "curios" is loaded, so the mod also starts
        // without Curios.
        if (CuriosCompat.isLoaded()) CuriosTestSetup.init(modEventBus);
        GeckoLibTestSetup.init(modEventBus);
    }
}
