import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.log.Logger;

/**
 * Test helper: starts DragManArds headless in MicroEmulator, in its own empty user.home, and plays
 * it through the host's key path. Fields of the canvas are read (and, to arrange a situation, set)
 * by name.
 */
public class Game {
    /**
     * Fire and the arrows use negative key codes; the pager is the '#' key.
     */
    public static final int FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, PAGER = '#';

    /**
     * The current displayable after boot. get and set read its fields by reflection.
     */
    public static Object canvas;

    /** What the host logs, such as the URLs a MIDlet asks it to open and each notifyDestroyed. */
    public static final List<String> log = new CopyOnWriteArrayList<>();

    public static void boot(String width, String height) throws Exception {
        // A fresh user.home for every boot keeps earlier record stores out, so each test starts
        // from an empty save.
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        // Every host log message is kept, so tests can look for requested URLs and
        // notifyDestroyed.
        Logger.addAppender(event -> log.add(event.getMessage()));
        Thread host = new Thread(() -> Headless.main(new String[] {"--usesystemclassloader",
                "--resizableDevice", width, height, "DragManArds"}));
        // Daemon, so the emulator thread does not keep the JVM alive after the tests.
        host.setDaemon(true);
        host.start();
        // canvas is taken only once the MIDlet is up and has set a displayable.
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

    /** From the menu: PLAY, slot 1, the story, until the book takes input. */
    public static void toBook() throws Exception {
        toMenu();
        press(FIRE);
        press(LEFT);
        press(FIRE);
        waitFor(() -> is("state", 3) && is("transisiState", 1));
    }

    /**
     * In the book's level page as it opens: unlocks the levels up to n (arranged), picks level n
     * with the keys (page arrows, then its box) and fires Play.
     */
    public static void startLevel(int n) throws Exception {
        set("maxLe", n);
        // One forward arrow per ten levels: level 21 passes 2 pages.
        for (int page = 0; page < (n - 1) / 10; page++) {
            press(DOWN, 3);
            press(RIGHT);
            press(FIRE);
        }
        // Box within its page, 0 to 9. Boxes 0 to 8 form a grid 3 wide; box 9 sits alone on the
        // fourth row. Level 15 is box 4 (Down 1, Right 1); level 10 is box 9 (Down 3).
        int box = (n - 1) % 10;
        press(DOWN, box == 9 ? 3 : box / 3);
        press(RIGHT, box == 9 ? 0 : box % 3);
        press(FIRE);
        // Fire picks the box; Right moves to Play, whose fire starts the level.
        press(RIGHT);
        press(FIRE);
    }

    /** Waits until the battle (state 4, or a boss stage) takes input. */
    public static void inBattle(int state) throws Exception {
        waitFor(() -> is("state", state) && is("transisiState", 1));
    }

    /** In the book, the cursor on a page's first row: up to the label tabs, to tab n, fire. */
    public static void tab(int n, int page) throws Exception {
        press(UP);
        press(RIGHT, n);
        press(FIRE);
        waitFor(() -> is("stateBuku", page));
    }

    /** In battle: moves the cursor to icon n of the bar (-1 is the pause button) and fires. */
    public static void icon(int n) throws Exception {
        // Moves from the current xKursor. For example, from 4 to 1 presses Left 3 times.
        int x = (Integer) get("xKursor");
        press(x > n ? LEFT : RIGHT, Math.abs(x - n));
        press(FIRE);
    }

    /**
     * In battle, with full mana (arranged): opens the mage (2) or archer (3) chooser, or (-2)
     * places a mage and opens the guards' upgrade chooser.
     */
    public static void chooser(int chooser) throws Exception {
        set("nMana", 200);
        // The mage is placed once nG reaches 1; pager and fire then open its upgrade chooser.
        if (chooser < 0) {
            icon(2);
            press(FIRE);
            waitFor(() -> is("nG", 1));
            press(PAGER);
            press(FIRE);
            waitFor(() -> is("transisiState", 11));
        } else {
            icon(chooser);
            // The mage and archer choosers show as transisiState 4 and 5.
            waitFor(() -> is("transisiState", 2 + chooser));
        }
    }

    /** The slots of all four lanes' enemy pools. */
    public static Stream<Monster> enemies() {
        return Stream.of("enemies1", "enemies2", "enemies3", "enemies4")
                .flatMap(pool -> Arrays.stream((Monster[]) get(pool)));
    }

    /** Arranged: the level's queue emptied and every enemy on the field sent into its death. */
    public static void clearField() {
        set("level", new MyQueue());
        // With the queue empty no enemy follows; state 4 sends each active one into its death.
        enemies().filter(enemy -> enemy.active).forEach(enemy -> enemy.state = 4);
    }

    public static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /**
     * One press of a key, as a player taps it: pressed once the game has seen it up, held until
     * the game has read it and the frame has ended, then released.
     */
    public static void press(int key) throws Exception {
        // Each key has a counter on the canvas that is 0 while the game sees the key up.
        String counter = key == FIRE ? "dFire" : key == UP ? "dUp" : key == DOWN ? "dDown"
                : key == LEFT ? "dLeft" : key == RIGHT ? "dRight" : "dPager";
        // A press before the counter is back at 0 would read as one long hold, not a new tap.
        waitFor(() -> is(counter, 0));
        display().keyPressed(key);
        waitFor(() -> !is(counter, 0));
        int seen;
        // Polls every 15 ms until the counter holds still across a poll, that is, the frame that
        // read the key has ended. Releasing sooner could end the tap before the game handles it.
        do {
            seen = (Integer) get(counter);
            Thread.sleep(15);
        } while (!is(counter, seen));
        display().keyReleased(key);
    }

    public static void press(int key, int times) throws Exception {
        for (int n = 0; n < times; n++) {
            press(key);
        }
    }

    public static void waitFor(BooleanSupplier condition) throws Exception {
        // Each wait gets 120 s. On timeout the state pair is reported to show where play stopped.
        long deadline = System.currentTimeMillis() + 120000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out in state " + get("state") + "/"
                        + get("transisiState"));
            }
            Thread.sleep(1);
        }
    }

    public static boolean is(String name, int value) {
        // Any numeric field is compared by its int value.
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
            // getDeclaredField sees only fields declared on the canvas's own class, not inherited
            // ones.
            Field f = canvas.getClass().getDeclaredField(name);
            // Private fields are read and written only after setAccessible.
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
