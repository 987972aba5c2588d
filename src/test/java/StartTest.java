/*
 * These tests cover the MIDlet's first start, with its splash screen and timer, and its end
 * through the menu. Sorting by name runs start... before stop..., so the first test sees a fresh
 * start and the second destroys the MIDlet afterwards.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** The MIDlet's start and its end. They share one host, in this order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

    @Test
    public void startShowsTheSplashThenTheMenuAfterThreeSecondsOrAtOnceOnAKey() {
        // The time is read before Phone.start, so the check below measures the whole splash wait,
        // allowing 100 ms under three seconds.
        long start = System.currentTimeMillis();
        Carte carte = Phone.start();
        assertSame(carte.schermata, Phone.current());
        carte.schermata.paint(Phone.graphics());
        assertTrue(Phone.waitFor(() -> Phone.current() instanceof CarteMenu, 5000));
        assertTrue(System.currentTimeMillis() - start >= 2900);
        CarteMenu menu = (CarteMenu) Phone.current();
        assertEquals("GIOCA", menu.play);
        menu.paint(Phone.graphics());

        // Shown again (as startApp does), the splash leaves at once on a key.
        Phone.show(carte.schermata);
        Phone.key(Canvas.FIRE);
        assertTrue(Phone.current() instanceof CarteMenu);
    }

    @Test
    public void stopByEsciDestroysTheMIDlet() {
        Carte carte = Phone.start();
        CarteMenu menu = Phone.menu();
        // UP from entry 0 wraps to entry 5, the last one; FIRE is then sent straight to the
        // display, without Phone.key's wait on the event thread.
        Phone.key(Canvas.UP);
        MIDletBridge.getMIDletAccess(carte).getDisplayAccess().keyPressed(menu.getKeyCode(Canvas.FIRE));
        // The test passes once the bridge reports a MIDlet other than this one.
        assertTrue(Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != carte, 5000));
    }
}
