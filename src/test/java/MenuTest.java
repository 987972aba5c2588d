/*
 * These tests check navigation in the first-launch menu, the screens its entries open and how each
 * one returns to the menu. They also check that the splash timer does not replace a game the
 * player has already started.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** The menu and the screens it opens, and the splash timer. */
public class MenuTest {

    @Test
    public void upAndDownWrapRoundAndFireOpens() {
        CarteMenu menu = Phone.menu();
        Phone.key(Canvas.UP);
        // UP from entry 0 wraps to entry 5, and DOWN from 5 wraps back to 0; a second DOWN selects
        // entry 1, which opens Options.
        assertEquals(5, menu.scrittaScelta);
        Phone.key(Canvas.DOWN);
        assertEquals(0, menu.scrittaScelta);
        Phone.key(Canvas.DOWN);
        Phone.key(Canvas.FIRE);
        assertTrue(Phone.current() instanceof Options);
    }

    @Test
    public void punteggioShowsTheScoresAndAnyKeyGoesBack() {
        CarteMenu menu = Phone.menu();
        // Entry 2 opens the scores; a single key, here LEFT, leads back to the same menu object.
        Phone.key(Canvas.DOWN);
        Phone.key(Canvas.DOWN);
        Phone.key(Canvas.FIRE);
        VisualizzaPunteggio punteggio = (VisualizzaPunteggio) Phone.current();
        punteggio.paint(Phone.graphics());
        Phone.key(Canvas.LEFT);
        assertSame(menu, Phone.current());
    }

    @Test
    public void aiutoAndCreditsGoBackOnOk() {
        CarteMenu menu = Phone.menu();
        // Two UPs wrap to entry 4, which opens Credits; one more UP selects entry 3, which opens
        // Help.
        Phone.key(Canvas.UP);
        Phone.key(Canvas.UP);
        Phone.key(Canvas.FIRE);
        Credits credits = (Credits) Phone.current();
        credits.paint(Phone.graphics());
        Phone.command();
        assertSame(menu, Phone.current());

        Phone.key(Canvas.UP);
        Phone.key(Canvas.FIRE);
        assertTrue(Phone.current() instanceof Help);
        Phone.command();
        assertSame(menu, Phone.current());
    }

    @Test
    public void splashTimerLeavesAGameStartedByAKeyAlone() throws InterruptedException {
        Phone.show(new Schermata(Phone.start()));
        // The first FIRE leaves the splash for the menu and the second starts a game; the sleep
        // then runs past the splash's 3-second timer.
        Phone.key(Canvas.FIRE);
        Phone.key(Canvas.FIRE);
        CarteCanvas game = (CarteCanvas) Phone.current();
        Thread.sleep(3300);
        assertSame(game, Phone.current());
    }
}
