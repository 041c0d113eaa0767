/*
 * Registers the glow charm item and asks the Curios mod for a single-entry "charm" slot type. init
 * must be called with the mod event bus. It attaches the DeferredRegister and adds the listener
 * that sends the slot request when InterModEnqueueEvent fires.
 */
package net.welnevel.somnium.test;

import net.welnevel.somnium.Somnium;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import top.theillusivec4.curios.api.SlotTypeMessage;

/**
 * Curios スロットのテストセットアップ。
 * "charm" スロットを1つ登録し、{@link GlowCharmItem} (グロウチャーム) を登録する。
 *
 * <p>IMC と DeferredRegister で
 * スロット定義とアイテムを登録する。
 */
public class CuriosTestSetup {
    /**
     * Holds entries under the "somnium" namespace; nothing is registered until init attaches it to
     * the mod bus.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "somnium");

    /**
     * The GlowCharmItem constructor runs only when item registration fires, so GLOW_CHARM.get()
     * works only after that point.
     */
    public static final RegistryObject<Item> GLOW_CHARM = ITEMS.register("glow_charm",
            GlowCharmItem::new);

    public static void init(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        modEventBus.addListener(CuriosTestSetup::onInterModEnqueue);
        Somnium.LOGGER.info("Curios test content registered");
    }

    private static void onInterModEnqueue(InterModEnqueueEvent event) {
        // The builder sits inside a supplier, so the slot message is built when the "curios" mod
        // reads it, not when it is sent.
        InterModComms.sendTo("curios", "register_type",
                () -> new SlotTypeMessage.Builder("charm")
                        .size(1)
                        .build());
        Somnium.LOGGER.info("Curios IMC sent: registered 'charm' slot");
    }
}
