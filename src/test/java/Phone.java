import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts the MIDlet Carte headless in MicroEmulator (once per test JVM) and hands key
 * presses and commands to the screen shown, on the host's event thread as the phone does.
 */
class Phone {
    /**
     * Set once, so every test in the JVM shares this MIDlet.
     */
    static Carte carte;

    static synchronized Carte start() {
        if (carte == null) {
            // With the system class loader the MIDlet's classes are the ones the tests load, so
            // the casts to Carte and the field reads work.
            Headless.main(new String[] {"--usesystemclassloader", "Carte"});
            carte = (Carte) MIDletBridge.getCurrentMIDlet();
            // The host shows the first screen a little after it starts.
            waitFor(() -> current() != null, 5000);
        }
        return carte;
    }

    static Displayable current() {
        return Display.getDisplay(start()).getCurrent();
    }

    /**
     * Runs r on the event thread, after the events already queued, and waits for it and for the
     * events that it queued (a setCurrent, say).
     */
    static void run(Runnable r) {
        // Carries a failure out of the event thread so it can be rethrown here.
        Throwable[] error = new Throwable[1];
        // The empty second step queues behind anything r queued, so those events have run by the
        // time run returns.
        for (Runnable step : new Runnable[] {r, () -> { }}) {
            CountDownLatch done = new CountDownLatch(1);
            Display.getDisplay(start()).callSerially(() -> {
                try {
                    step.run();
                } catch (Throwable t) {
                    error[0] = t;
                }
                done.countDown();
            });
            try {
                // Fails when the event thread does not reach the step within 5 s.
                assertTrue("event thread busy", done.await(5, TimeUnit.SECONDS));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
    }

    static void show(Displayable d) {
        run(() -> Display.getDisplay(carte).setCurrent(d));
    }

    /** The first-launch menu, as the splash screen opens it. */
    static CarteMenu menu() {
        CarteMenu menu = new CarteMenu(start());
        show(menu);
        return menu;
    }

    /** Presses the key of a game action (Canvas.UP, FIRE, ...) on the canvas shown. */
    static void key(int action) {
        // The device's code for the action, which the canvas maps back to the action.
        keyCode(((Canvas) current()).getKeyCode(action));
    }

    static void keyCode(int code) {
        MIDletBridge.getMIDletAccess(start()).getDisplayAccess().keyPressed(code);
        // Waits until the event thread has handled the key.
        run(() -> { });
    }

    /** The first command of the screen shown, as its soft key gives it. */
    static void command() {
        Displayable d = current();
        try {
            // getCommands is not public on Displayable.
            Method m = Displayable.class.getDeclaredMethod("getCommands");
            m.setAccessible(true);
            // Fails on a screen that has no command.
            Command c = (Command) ((Vector) m.invoke(d)).elementAt(0);
            run(() -> ((CommandListener) d).commandAction(c, d));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A graphics context of the phone's screen size, to paint a screen into. */
    static Graphics graphics() {
        // 176 by 208 is the emulated screen.
        return Image.createImage(176, 208).getGraphics();
    }

    interface Condition {
        boolean holds();
    }

    /**
     * Polls every 10 ms and returns false after ms rather than failing, so callers assert on the
     * result.
     */
    static boolean waitFor(Condition c, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!c.holds()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
        }
        return true;
    }
}
