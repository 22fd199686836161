/*
 * MIDlet entry point: the constructor builds a DragCanvas with itself and fetches the Display,
 * startApp starts the canvas and then shows it, and pause and destroy only notify the platform of
 * the state change.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public final class DragManArds extends MIDlet {

    private DragCanvas game;
    private Display d;

    public DragManArds() {
        game = new DragCanvas(this);
        d = Display.getDisplay(this);
    }

    protected void destroyApp(boolean force) throws MIDletStateChangeException {
        notifyDestroyed();
    }

    protected void pauseApp() {
        notifyPaused();
    }

    protected void startApp() throws MIDletStateChangeException {
        game.start();
        d.setCurrent(game);
    }
}
