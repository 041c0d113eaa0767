/*
 * Tests the mod end to end by feeding Main's console and matching the text it prints. play()
 * captures output around an optional fresh start and a list of console lines. LOG keeps the first
 * start, the only one that loads the mod, for modLoads. jobs() makes one dynamic test per jobs.txt
 * section, and transformationPhases tunes the shared Rock Solid transformation and reads armor
 * from status lines.
 */
package net.welnevel.somnium;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import java.util.stream.*;
import net.welnevel.somnium.core.ability.transformation.TransformationAbilityType;
import net.welnevel.somnium.core.category.AbilityCategory;
import net.welnevel.somnium.core.registry.SomniumRegistries;
import net.welnevel.somnium.test.TestContent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.CuriosApi;

/**
 * Starts the host stand-in with the mod as its start does; plays console lines ("use x": "/somnium use somnium:x").
 */
class SomniumTest {
    static String play(boolean fresh, String... lines) throws Exception {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        // System.out is already the capture stream here, so errors are captured too.
        System.setErr(System.out);
        // A fresh start builds a new player with a new UUID, so its PlayerAbilities state starts
        // empty.
        if (fresh) Main.start("net.welnevel.somnium.Somnium");
        Stream.of(lines).map(line -> line.replaceFirst("^(use|grant) ", "/somnium $1 somnium:")).forEach(Main::console);
        System.setOut(out);
        System.setErr(err);
        return printed.toString();
    }

    /**
     * Runs when the class loads, so only this output holds the load messages.
     */
    static final String LOG = assertDoesNotThrow(() -> play(true));

    @Test
    void modLoads() {
        assertTrue(LOG.matches("(?s).*Utility category\\).*Curios test content registered.*GeckoLib test content registered.*'charm' slot.*renderer registered\n"), LOG);
        assertEquals(List.of(10, 2, 1), List.of(SomniumRegistries.ABILITY_TYPES.get().getValues().size(), SomniumRegistries.POWERS.get().getValues().size(), CuriosApi.SLOTS.get("charm")));
        assertSame(TestContent.UTILITY, AbilityCategory.REGISTERED.get(new ResourceLocation("somnium:utility")));
    }

    /** Each job of jobs.txt from a fresh start: "> text" printed since the last check, "!> text" not. */
    @TestFactory
    Stream<DynamicTest> jobs() throws Exception {
        return Stream.of(Files.readString(Path.of("src/test/resources/jobs.txt")).split("# ")).skip(1).map(job -> DynamicTest.dynamicTest(job.lines().findFirst().get(), () -> {
            String printed = play(true);
            boolean checked = false;
            for (String line : job.lines().skip(1).toList()) {
                // After a check, the next line's output replaces printed, so each check sees only
                // output since the previous check.
                if (line.contains("> ")) assertEquals(line.startsWith(">"), printed.contains(line.substring(line.indexOf("> ") + 2)), line + " in\n" + printed);
                else printed = (checked ? "" : printed) + play(false, line);
                checked = line.contains("> ");
            }
        }));
    }

    /** Rock Solid, given in, out and most durations and a damage cancel; then not at will. */
    @Test
    void transformationPhases() throws Exception {
        // With in 2, out 2 and max 3, armor reads 0 while transforming in, 10 at the second tick,
        // 0 once tick 3 ends the form, 10 after re-use and 0 after the hurt.
        var rockSolid = ((TransformationAbilityType) TestContent.ROCK_SOLID.get()).transformation.transformInDuration(2).transformOutDuration(2).maxDuration(3).cancelableByDamage(true);
        String states = play(true, "grant elemental", "use rock_solid", "tick", "status", "tick", "status", "tick 3", "status",
                "tick 2", "use rock_solid", "tick 2", "status", "hurt 1", "status");
        rockSolid.allowVoluntaryActivation(false);
        String refused = play(false, "use rock_solid");
        // Reset before the asserts, since this static content is shared with later tests.
        rockSolid.transformInDuration(0).transformOutDuration(0).maxDuration(0).cancelableByDamage(false).allowVoluntaryActivation(true);
        assertTrue(states.matches("(?s).* armor 0 .* armor 10 .* armor 0 .* armor 10 .* armor 0 .*"), states);
        assertFalse(states.substring(states.lastIndexOf("Dev at")).contains("resistance amplifier"));
        assertTrue(refused.contains("cannot be used at will"));
    }
}
