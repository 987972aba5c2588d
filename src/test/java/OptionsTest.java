/*
 * These tests open Options from the menu at three moments: before a game, while a game is running,
 * and after a game has ended. They set choice indices on the event thread and accept with the
 * first command. Before a game or after its end, accepting starts a new canvas with the chosen
 * settings. During a game, it changes the running canvas and hides the points choice.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** The options before a game, during one, and after a finished one. */
public class OptionsTest {

    /**
     * A negative punti skips the points group, which is empty during a game; the other three
     * groups are always set.
     */
    static void scegli(Options o, int punti, int velocita, int mazzo, int colore) {
        Phone.run(() -> {
            if (punti >= 0) {
                o.punti.setSelectedIndex(punti, true);
            }
            o.velocita.setSelectedIndex(velocita, true);
            o.mazzo.setSelectedIndex(mazzo, true);
            o.coloreSfondo.setSelectedIndex(colore, true);
        });
    }

    @Test
    public void optionsBeforeAGameStartOneWithThem() {
        Phone.menu();
        Phone.key(Canvas.DOWN);
        Phone.key(Canvas.FIRE);
        Options o = (Options) Phone.current();
        assertEquals(5, o.coloreSfondo.size());
        // Indices 2, 1, 1 and 2 give a 21-point game, delays of 1000 and 500, the second deck
        // image and the colours shown below.
        scegli(o, 2, 1, 1, 2);
        // Opened from the first-launch menu, accepting the options starts a game that is not a
        // partitaSecca.
        Phone.command();
        CarteCanvas c = (CarteCanvas) Phone.current();
        assertFalse(c.partitaSecca);
        assertEquals(21, c.numeroPunti);
        assertEquals(1000, c.numeroMilliSecondi);
        assertEquals(500, c.numeroMilliSecondi2);
        assertEquals("/mazzo2.png", c.nomeMazzo);
        assertEquals(51, c.coloreSfondo2);
        assertEquals(53, c.coloreSelezioneB1);
        Phone.run(() -> c.paint(Phone.graphics()));
    }

    @Test
    public void optionsDuringAGameChangeItAndAfterItsEndChooseThePoints() {
        CarteCanvas c = GameTest.gioca();
        Phone.command();
        Phone.key(Canvas.DOWN);
        Phone.key(Canvas.FIRE);
        Options o = (Options) Phone.current();
        // During a game the points group has no entries, so the target cannot change mid-game.
        assertEquals(0, o.punti.size());
        scegli(o, -1, 1, 1, 3);
        Phone.command();
        // The running canvas is kept and changed in place, not replaced.
        assertSame(c, Phone.current());
        assertEquals(1000, c.numeroMilliSecondi);
        assertEquals("/mazzo2.png", c.nomeMazzo);
        assertEquals(115, c.coloreSfondo2);

        Phone.command();
        Phone.key(Canvas.DOWN);
        Phone.key(Canvas.FIRE);
        o = (Options) Phone.current();
        // Reopened, the options show the choices made before.
        assertEquals(1, o.velocita.getSelectedIndex());
        assertEquals(1, o.mazzo.getSelectedIndex());
        assertEquals(3, o.coloreSfondo.getSelectedIndex());
        Phone.command();

        // The options set speed index 1 on this canvas, so the short delays are restored before
        // the last play.
        GameTest.veloce(c);
        GameTest.ultimaGiocata(c);
        // After the game ends, FIRE leads to the menu, and DOWN then FIRE opens Options, where
        // punti is filled again; index 1 gives 11 points on a new canvas.
        Phone.key(Canvas.FIRE);
        Phone.key(Canvas.DOWN);
        Phone.key(Canvas.FIRE);
        o = (Options) Phone.current();
        scegli(o, 1, 0, 0, 0);
        Phone.command();
        CarteCanvas nuova = (CarteCanvas) Phone.current();
        assertNotSame(c, nuova);
        assertEquals(11, nuova.numeroPunti);
    }
}
