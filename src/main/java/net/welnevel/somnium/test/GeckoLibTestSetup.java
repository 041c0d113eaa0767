/*
 * Registers the test GeckoLib entity type and wires up its attributes and renderer. init attaches
 * the entity DeferredRegister to the mod bus and adds the listener that supplies attributes. The
 * nested ClientEvents class adds the renderer on the client only. Both listeners call
 * TEST_GEO_ENTITY.get(), so they depend on the type being registered first.
 */
package net.welnevel.somnium.test;

import net.welnevel.somnium.Somnium;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * GeckoLib 統合テストセットアップ。
 * TestGeoEntity のエンティティタイプを登録し、クライアント側でレンダラを登録する。
 */
public class GeckoLibTestSetup {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "somnium");

    /**
     * Built lazily when entity types are registered, in category MISC, with 0.6F, 0.6F passed to
     * m_20699_ and the same "test_geo_entity" name passed to m_20712_.
     */
    public static final RegistryObject<EntityType<TestGeoEntity>> TEST_GEO_ENTITY = ENTITIES.register(
            "test_geo_entity",
            () -> EntityType.Builder.<TestGeoEntity>m_20704_(TestGeoEntity::new, MobCategory.MISC)
                    .m_20699_(0.6F, 0.6F)
                    .m_20712_("test_geo_entity"));

    public static void init(IEventBus modEventBus) {
        ENTITIES.register(modEventBus);
        modEventBus.addListener(GeckoLibTestSetup::onEntityAttributes);
        Somnium.LOGGER.info("GeckoLib test content registered");
    }

    private static void onEntityAttributes(EntityAttributeCreationEvent event) {
        // Supplies the attribute set for the type, built from TestGeoEntity.createAttributes() and
        // finished with m_22265_().
        event.put(TEST_GEO_ENTITY.get(), TestGeoEntity.createAttributes().m_22265_());
    }

    /**
     * The client-only dist keeps this class, and TestGeoRenderer with it, from being subscribed on
     * a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = "somnium", bus = Mod.EventBusSubscriber.Bus.MOD,
            value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // TestGeoRenderer::new is the provider the event uses to build this type's renderer.
            event.registerEntityRenderer(TEST_GEO_ENTITY.get(), TestGeoRenderer::new);
            Somnium.LOGGER.info("GeckoLib test entity renderer registered");
        }
    }
}
