/*
 * These tests play the game on its canvas through the emulated phone: each one opens a canvas from
 * the first-launch menu or shows one directly, shortens its delays and waits for the three fields
 * that turnoUomo polls. It then replaces the deal with fixed cards, presses keys, and polls canvas
 * and Scopa fields, because plays finish after delays rather than inside the key press. The tests
 * treat 'X' in a table or hand array as a card that is present and 'E' as one that is absent, and
 * read 'U', 'C' or 'E' in cartePrese as taken by the player, taken by the computer, or not taken.
 * All tests share the one MIDlet host that Phone starts.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * The game on its canvas, driven by keys as the player does; the deals are set by hand. Card n is
 * rank n % 10 + 1 of suit n / 10 (0 to 9 are the ori, 6 the settebello).
 */
public class GameTest {

    /** GIOCA from the first-launch menu, with short delays, at the player's first turn. */
    static CarteCanvas gioca() {
        // FIRE on the menu's first entry replaces the menu with the game canvas.
        Phone.menu();
        Phone.key(Canvas.FIRE);
        CarteCanvas c = (CarteCanvas) Phone.current();
        // The delays are shortened before the wait, so the rest of the opening and every later
        // play runs on the short delays.
        veloce(c);
        turnoUomo(c);
        return c;
    }

    /**
     * Does the same as gioca for a canvas built by the test, such as the one made with explicit
     * constructor arguments in the game-to-11 tests.
     */
    static CarteCanvas mostra(CarteCanvas c) {
        Phone.show(c);
        veloce(c);
        turnoUomo(c);
        return c;
    }

    /**
     * These are the two delays the canvas uses; the speed option at index 1 gives 1000 and 500
     * (see OptionsTest), so 40 and 20 keep each test short.
     */
    static void veloce(CarteCanvas c) {
        c.numeroMilliSecondi = 40;
        c.numeroMilliSecondi2 = 20;
    }

    static void turnoUomo(CarteCanvas c) {
        // The three fields are polled from the test thread until all of them hold, so a timeout
        // fails here instead of at a later key press.
        assertTrue(Phone.waitFor(() -> c.fase == 100 && c.controllabile && !c.cartaAvversario, 5000));
    }

    /** Sets the cards on the table and in the hands; the deck keeps the rest when pieno. */
    static void dai(Scopa s, int[] tavola, int[] uomo, int[] computer, boolean pieno) {
        // The deck is filled first so that each chosen card can be drawn out of it, and a dealt
        // card is then not also left in the deck.
        s.mazzo.mettiTutteLeCarte();
        // The two arrays pair by index: table, then player, then computer, each set emptied before
        // its cards go in.
        GiocoDiCarte[] giochi = {s.carteInTavola, s.carteUomo, s.carteComputer};
        int[][] carte = {tavola, uomo, computer};
        for (int i = 0; i < 3; i++) {
            giochi[i].togliTutteLeCarte();
            for (int carta : carte[i]) {
                s.mazzo.dammiLaCarta(carta);
                giochi[i].mettiLaCarta(carta);
            }
        }
        // With pieno false the deck ends up empty, so the hands dealt here are the last of the
        // game; ultimaGiocata relies on this.
        if (!pieno) {
            s.mazzo.togliTutteLeCarte();
        }
    }

    /** The same on the canvas shown, which then draws the new cards. */
    static void dai(CarteCanvas c, int[] tavola, int[] uomo, int[] computer, boolean pieno) {
        // The deal runs on the event thread, where key events are handled, so the canvas never
        // sees half a deal; situazione runs only after all three sets are filled.
        Phone.run(() -> {
            dai(c.scopa, tavola, uomo, computer, pieno);
            c.scopa.situazione();
        });
    }

    /** The last play of a hand: the player takes the 3 of ori, the computer the 6 of ori. */
    static void ultimaGiocata(CarteCanvas c) {
        // Card 22 is rank 3 and takes card 2 (rank 3); card 15 is rank 6 and takes card 5 (rank
        // 6). With the deck empty, this ends the hand.
        dai(c, new int[] {2, 5}, new int[] {22}, new int[] {15}, false);
        Phone.key(Canvas.FIRE);
        // vittoria is polled because the computer's reply and the scoring happen after the key
        // press returns.
        assertTrue(Phone.waitFor(() -> c.vittoria, 5000));
    }

    /**
     * Every listed card must carry the mark chi; with no cards given, it returns true.
     */
    static boolean presa(CarteCanvas c, char chi, int... carte) {
        for (int carta : carte) {
            if (c.scopa.cartePrese.carte[carta] != chi) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void giocaDealsAndTheArrowsChooseTheCardThatFirePlays() {
        CarteCanvas c = gioca();
        assertTrue(c.partitaSecca);
        // A first deal puts 4 cards on the table and 3 in each hand, and the canvas counters
        // mazzo, mano and manoAvversario agree with those counts.
        assertEquals(4, c.scopa.carteInTavola.numCarte);
        assertEquals(3, c.scopa.carteUomo.numCarte);
        assertEquals(3, c.scopa.carteComputer.numCarte);
        assertEquals(4, c.mazzo);
        assertEquals(3, c.mano);
        assertEquals(3, c.manoAvversario);
        // Painting into an off-screen image checks that the dealt position draws; Phone.run
        // rethrows any error as an AssertionError.
        Phone.run(() -> c.paint(Phone.graphics()));

        // The new deal puts a 9 on the table and cards 5, 14 and 30 in the player's hand, with the
        // deck kept full.
        dai(c, new int[] {8}, new int[] {5, 14, 30}, new int[] {37, 38, 39}, true);
        // bordoMano is the selected slot: RIGHT moves 0 to 1 and LEFT moves it back; UP moves 0 to
        // 2 and DOWN moves 2 to 0, so the vertical keys wrap round the three slots.
        Phone.key(Canvas.RIGHT);
        assertEquals(1, c.bordoMano);
        Phone.key(Canvas.LEFT);
        Phone.key(Canvas.UP);
        assertEquals(2, c.bordoMano);
        Phone.key(Canvas.DOWN);
        assertEquals(0, c.bordoMano);
        // Slot 1 ends up as card 14, a 5 that cannot take the 9, so it goes onto the table and the
        // hand drops to 2 cards.
        Phone.key(Canvas.RIGHT);
        Phone.key(Canvas.FIRE);
        assertTrue(Phone.waitFor(() -> c.scopa.carteInTavola.carte[14] == 'X', 2000));
        assertEquals(2, c.scopa.carteUomo.numCarte);
    }

    @Test
    public void aCardTakesTheOneCardOfItsRankBeforeASum() {
        CarteCanvas c = gioca();
        // Card 22 is a 3. The table has ranks 1, 2, 3 and 6, so 1 + 2 also makes 3, yet the single
        // 3 (card 2) is taken, and cards 0 and 1 stay on the table.
        dai(c, new int[] {0, 1, 2, 5}, new int[] {22}, new int[] {39}, true);
        Phone.key(Canvas.FIRE);
        assertTrue(Phone.waitFor(() -> presa(c, 'U', 2, 22), 2000));
        assertEquals('X', c.scopa.carteInTavola.carte[0]);
        assertEquals('X', c.scopa.carteInTavola.carte[1]);
    }

    @Test
    public void withSeveralOfTheRankThePlayerPicksOne() {
        CarteCanvas c = gioca();
        // Cards 2 and 12 are both rank 3, so the play stops for a choice (livello) instead of
        // taking at once.
        dai(c, new int[] {2, 5, 12}, new int[] {22}, new int[] {39}, true);
        Phone.key(Canvas.FIRE);
        assertTrue(Phone.waitFor(() -> c.livello, 2000));
        assertEquals(1, c.sceltaMultipla);
        assertEquals("Scegli", c.scritta);
        // The first RIGHT reaches a card of the wrong rank: the choice is refused and card 5 stays
        // on the table. The second RIGHT reaches 12, which is taken with 22, leaving 2.
        Phone.key(Canvas.RIGHT);
        Phone.key(Canvas.FIRE);
        assertEquals("scelta errata", c.scritta);
        assertEquals('X', c.scopa.carteInTavola.carte[5]);
        Phone.key(Canvas.RIGHT);
        Phone.key(Canvas.FIRE);
        assertTrue(presa(c, 'U', 12, 22));
        assertEquals('X', c.scopa.carteInTavola.carte[2]);
    }

    @Test
    public void withOnlySumsThePlayerSelectsCardsUntilTheyAddUp() {
        CarteCanvas c = gioca();
        // Card 14 is a 5. The table has ranks 1, 4 and 9, with no single 5, so only the sum 1 + 4
        // can take it, and sceltaMultipla reports 3.
        dai(c, new int[] {0, 3, 8}, new int[] {14}, new int[] {39}, true);
        Phone.key(Canvas.FIRE);
        assertTrue(Phone.waitFor(() -> c.livello, 2000));
        assertEquals(3, c.sceltaMultipla);
        Phone.key(Canvas.LEFT);
        Phone.key(Canvas.FIRE);
        Phone.key(Canvas.FIRE);
        Phone.key(Canvas.RIGHT);
        Phone.key(Canvas.FIRE);
        // The choice stays open until the selected cards add up to 5; the last RIGHT and FIRE
        // complete 1 + 4, and card 8 stays on the table.
        assertTrue(c.livello);
        Phone.key(Canvas.RIGHT);
        Phone.key(Canvas.FIRE);
        assertTrue(presa(c, 'U', 0, 3, 14));
        assertEquals('X', c.scopa.carteInTavola.carte[8]);
    }

    @Test
    public void aCardThatTakesNothingGoesOnTheTable() {
        CarteCanvas c = gioca();
        // A 5 against a lone ace matches nothing, so card 14 goes onto the table and cartePrese
        // keeps it marked 'E'.
        dai(c, new int[] {0}, new int[] {14}, new int[] {39}, true);
        Phone.key(Canvas.FIRE);
        assertTrue(Phone.waitFor(() -> c.scopa.carteInTavola.carte[14] == 'X', 2000));
        assertEquals('E', c.scopa.cartePrese.carte[14]);
    }

    @Test
    public void clearingTheTableIsAScopa() {
        CarteCanvas c = gioca();
        // Card 22 takes card 2, the only card on the table, which empties the table and counts one
        // scopa for the player.
        dai(c, new int[] {2}, new int[] {22}, new int[] {39}, true);
        Phone.key(Canvas.FIRE);
        assertTrue(Phone.waitFor(() -> c.fattaScopaGrafica, 2000));
        assertEquals(1, c.scopa.scopeUomo);
        Phone.run(() -> c.paint(Phone.graphics()));
    }

    @Test
    public void theComputerTakesInItsTurnAndBothHandsAreDealtAgain() {
        CarteCanvas c = gioca();
        // Card 9 is a 10 and the table holds only a 6, so 9 goes down. The computer's 15, a 6,
        // then takes card 5. Both hands are now empty and the deck is full, so three cards are
        // dealt to each.
        dai(c, new int[] {5}, new int[] {9}, new int[] {15}, true);
        Phone.key(Canvas.FIRE);
        assertTrue(Phone.waitFor(() -> presa(c, 'C', 5, 15), 2000));
        turnoUomo(c);
        assertEquals(3, c.scopa.carteUomo.numCarte);
        assertEquals(3, c.scopa.carteComputer.numCarte);
        assertEquals('X', c.scopa.carteInTavola.carte[9]);
    }

    @Test
    public void theScoreScreenCountsBrowsesAndSaysTheGameIsOver() {
        CarteCanvas c = gioca();
        ultimaGiocata(c);
        // The computer took last, so the cards left go to it: carte, ori, settebello, primiera.
        assertEquals(4, c.scopa.puntiComp);
        assertEquals(0, c.scopa.puntiUomo);
        Phone.run(() -> c.paint(Phone.graphics()));
        // cartaRisultato1 starts on card 2, the first card the player took; RIGHT moves to 22, the
        // next one, and LEFT moves back.
        assertEquals(2, c.cartaRisultato1);
        Phone.key(Canvas.RIGHT);
        assertEquals(22, c.cartaRisultato1);
        Phone.key(Canvas.LEFT);
        assertEquals(2, c.cartaRisultato1);
        // DOWN selects row 1 (bordoRisultato). RIGHT then changes only cartaRisultato2, so each
        // row keeps its own position.
        Phone.key(Canvas.DOWN);
        assertEquals(1, c.bordoRisultato);
        Phone.key(Canvas.RIGHT);
        assertEquals(1, c.cartaRisultato2);
        assertEquals(2, c.cartaRisultato1);

        // After a game of a single hand, FIRE on the score screen leads to the menu offering a new
        // game.
        Phone.key(Canvas.FIRE);
        assertEquals("NUOVA PARTITA", ((CarteMenu) Phone.current()).play);
    }

    @Test
    public void theScoreScreenShowsAHandInWhichTheComputerTookNothing() {
        CarteCanvas c = gioca();
        // Card 22 takes the only table card, 2, with the deck empty. Card 15 is then left on the
        // table and goes to the player as last taker, so the computer ends with no cards and no
        // points.
        dai(c, new int[] {2}, new int[] {22}, new int[] {15}, false);
        Phone.key(Canvas.FIRE);
        assertTrue(Phone.waitFor(() -> c.vittoria, 5000));
        assertEquals(0, c.scopa.puntiComp);
        Phone.run(() -> c.paint(Phone.graphics()));
    }

    @Test
    public void aGameTo11GoesOnWithThePointsUntilAPlayerReachesThem() {
        // This canvas is not a partitaSecca, so after one hand the menu offers CONTINUA and the
        // points carry over.
        CarteCanvas c = mostra(new CarteCanvas(Phone.start(), 1, 2000));
        ultimaGiocata(c);
        Phone.key(Canvas.FIRE);
        assertEquals("CONTINUA", ((CarteMenu) Phone.current()).play);
        // FIRE returns to the same canvas, which deals a new hand; the computer's 4 points stay.
        Phone.key(Canvas.FIRE);
        assertSame(c, Phone.current());
        turnoUomo(c);
        assertEquals(3, c.scopa.carteUomo.numCarte);
        assertEquals(4, c.scopa.puntiComp);

        // 7 plus the 4 points of ultimaGiocata gives exactly 11, which ends the game, so the menu
        // then offers a new game.
        c.scopa.puntiComp = 7;
        ultimaGiocata(c);
        assertEquals(11, c.scopa.puntiComp);
        Phone.key(Canvas.FIRE);
        assertEquals("NUOVA PARTITA", ((CarteMenu) Phone.current()).play);
    }

    @Test
    public void menuCommandAndKeyOpenTheMenuThatContinuesOrStartsAgain() {
        CarteCanvas c = gioca();
        // The canvas's first command opens the menu with CONTINUA, and FIRE goes back to the same
        // canvas; the raw key code -6 opens the same menu.
        Phone.command();
        assertEquals("CONTINUA", ((CarteMenu) Phone.current()).play);
        Phone.key(Canvas.FIRE);
        assertSame(c, Phone.current());
        Phone.keyCode(-6);
        assertEquals("CONTINUA", ((CarteMenu) Phone.current()).play);
        Phone.key(Canvas.FIRE);

        CarteCanvas a11 = mostra(new CarteCanvas(Phone.start(), 1, 2000));
        // 10 plus 4 ends this game. The menu's FIRE then builds a new canvas, which keeps the
        // 11-point target and the delay of the old one.
        a11.scopa.puntiComp = 10;
        ultimaGiocata(a11);
        Phone.command();
        Phone.key(Canvas.FIRE);
        CarteCanvas nuova = (CarteCanvas) Phone.current();
        assertNotSame(a11, nuova);
        assertEquals(11, nuova.numeroPunti);
        assertEquals(a11.numeroMilliSecondi, nuova.numeroMilliSecondi);
    }

    @Test
    public void scopeOfAHandAreNotCountedAgainInTheNext() {
        CarteCanvas c = mostra(new CarteCanvas(Phone.start(), 1, 2000));
        dai(c, new int[] {2}, new int[] {22}, new int[] {15}, false);
        // Card 39 is marked as taken by the computer before the hand is played.
        c.scopa.cartePrese.mettiLaCartaConSegno(39, 'C');
        Phone.key(Canvas.FIRE);
        assertTrue(Phone.waitFor(() -> c.vittoria, 5000));
        // The first hand gives the player one scopa, from taking the lone card 2.
        assertEquals(1, c.scopa.scopeUomo);
        int punti = c.scopa.puntiUomo;
        Phone.command();
        Phone.key(Canvas.FIRE);
        turnoUomo(c);
        // In ultimaGiocata the player makes no scopa and the computer wins all 4 points, so
        // puntiUomo stays equal only if the earlier scopa is not counted again.
        ultimaGiocata(c);
        assertEquals(punti, c.scopa.puntiUomo);
    }
}
