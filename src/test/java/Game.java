import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts DragManArds headless in MicroEmulator, in its own empty user.home, and plays
 * it through the host's key path. Fields of the canvas are read (and, to arrange a situation, set)
 * by name.
 */
public class Game {
    public static final int FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, PAGER = '#';

    public static Object canvas;

    public static void boot(String width, String height) throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        Thread host = new Thread(() -> Headless.main(new String[] {"--usesystemclassloader",
                "--resizableDevice", width, height, "DragManArds"}));
        host.setDaemon(true);
        host.start();
        waitFor(() -> MIDletBridge.getMIDletAccess() != null
                && MIDletBridge.getMIDletAccess().getDisplayAccess() != null
                && display().getCurrent() != null);
        canvas = display().getCurrent();
    }

    /** Boots, answers the sound prompt with fire and waits for the main menu to take input. */
    public static void toMenu() throws Exception {
        boot("320", "240");
        press(FIRE);
        waitFor(() -> is("state", 2) && is("transisiState", 4));
    }

    public static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /**
     * One press of a key, as a player taps it: held until the game has read it once (its repeat
     * counter turns 1), then released.
     */
    public static void press(int key) throws Exception {
        String counter = key == FIRE ? "dFire" : key == UP ? "dUp" : key == DOWN ? "dDown"
                : key == LEFT ? "dLeft" : key == RIGHT ? "dRight" : "dPager";
        waitFor(() -> !is(counter, 1));
        display().keyPressed(key);
        waitFor(() -> is(counter, 1));
        display().keyReleased(key);
    }

    public static void press(int key, int times) throws Exception {
        for (int n = 0; n < times; n++) {
            press(key);
        }
    }

    public static void waitFor(BooleanSupplier condition) throws Exception {
        long deadline = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out in state " + get("state") + "/"
                        + get("transisiState"));
            }
            Thread.sleep(1);
        }
    }

    public static boolean is(String name, int value) {
        return ((Number) get(name)).intValue() == value;
    }

    public static Object get(String name) {
        try {
            return field(name).get(canvas);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(String name, Object value) {
        try {
            field(name).set(canvas, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) {
        try {
            Field f = canvas.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
