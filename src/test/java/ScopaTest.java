/*
 * These tests check Scopa's rules directly, on the Scopa owned by a fresh canvas that is never
 * shown. mano fixes the table and hands through GameTest.dai. The tests then call the computer's
 * move, the player's two-step play or contaPunti, and read the marks in the card arrays and the
 * score fields. prese builds end-of-hand piles for the counting tests.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

/**
 * The rules that the game rests on, in Scopa. Card n is rank n % 10 + 1 of suit n / 10 (0 to 9
 * are the ori, 6 the settebello).
 */
public class ScopaTest {

    /** A new hand of a canvas's Scopa, with the given cards on the table and in the hands. */
    static Scopa mano(int[] tavola, int[] computer, int[] uomo) {
        // mano takes the computer's cards before the player's, while dai takes them the other way
        // round, so the call swaps the two arrays.
        Scopa s = new CarteCanvas(Phone.start()).scopa;
        GameTest.dai(s, tavola, uomo, computer, true);
        return s;
    }

    static int[] carte(int... c) {
        return c;
    }

    @Test
    public void combinazioniListSingleCardsThenEachSumUpToTenOnce() {
        // The table holds ranks 1, 2, 3, 9 and 7.
        Scopa s = mano(carte(0, 1, 2, 8, 16), carte(), carte());
        Vector el = new Vector();
        s.calcolaCombinazioni(el);
        // 5 single cards, then the sums of 1, 2, 3, 9 and 7 that stay within 10: 7 pairs, 2 triples.
        assertEquals(14, el.size());
        // The first two entries are card 16, the 7, and then card 0, the ace.
        int[] singole = {16, 0};
        for (int i = 0; i < el.size(); i++) {
            Punto p = (Punto) el.elementAt(i);
            int n = 0;
            for (int carta = 0; carta < 40; carta++) {
                n += p.carte[carta] == 'X' ? 1 : 0;
            }
            // Exactly the first five entries hold a single card.
            assertEquals(i < 5, n == 1);
            assertTrue(p.valoreCarta <= 10);
            if (i < 2) {
                assertEquals(singole[i], p.carta);
            }
            // valorePunteggio never rises from one entry to the next, except from entry 4 to entry
            // 5, where the single cards end and the sums begin.
            if (i != 4 && i + 1 < el.size()) {
                assertTrue(p.valorePunteggio >= ((Punto) el.elementAt(i + 1)).valorePunteggio);
            }
            // No two entries hold the same set of cards.
            for (int j = 0; j < i; j++) {
                assertFalse(s.isVectCharEqual(p.carte, ((Punto) el.elementAt(j)).carte));
            }
        }
    }

    @Test
    public void theComputerTakesASingleCardOfItsRankBeforeASum() {
        // The computer's 22 is a 3. Card 12 is also a 3, while cards 0 and 1 add up to 3, and the
        // single card is taken.
        Scopa s = mano(carte(12, 0, 1), carte(22), carte());
        assertEquals(22, s.getCartaComputer());
        assertEquals('C', s.cartePrese.carte[12]);
        assertEquals('X', s.carteInTavola.carte[0]);
        assertEquals('X', s.carteInTavola.carte[1]);
        // After the computer takes, ultimoAPrendere is false.
        assertFalse(s.carteCanvas.ultimoAPrendere);
    }

    @Test
    public void theComputerChoosesTheBestScoringTake() {
        // 4 of coppe takes a 4 (11 points), 6 of bastoni takes 2 and 4 of ori (30 points).
        Scopa s = mano(carte(33, 1, 3), carte(13, 25), carte());
        // Card 25 wins with the higher score; card 13 stays in the computer's hand.
        assertEquals(25, s.getCartaComputer());
        assertEquals('C', s.cartePrese.carte[1]);
        assertEquals('C', s.cartePrese.carte[3]);
        assertEquals('X', s.carteInTavola.carte[33]);
        assertEquals('X', s.carteComputer.carte[13]);
    }

    @Test
    public void withNoTakeTheComputerThrowsTheCardItValuesLeast() {
        // The 9 on the table matches none of the ace, the 7 (card 6) or the 2 (card 11), so the
        // computer throws card 11 and keeps the ace and the settebello.
        Scopa s = mano(carte(8), carte(0, 6, 11), carte());
        assertEquals(11, s.getCartaComputer());
        assertEquals('X', s.carteInTavola.carte[11]);
        assertEquals(2, s.carteComputer.numCarte);
        assertEquals('E', s.cartePrese.carte[11]);
    }

    @Test
    public void theComputersScopaCountsButNotWithTheLastCardOfTheHand() {
        // A 4 takes the lone 4 while the deck is still full, so it counts as a scopa. With the
        // deck emptied, the same play makes the last card of the hand and counts none.
        Scopa s = mano(carte(3), carte(13), carte());
        s.getCartaComputer();
        assertEquals(1, s.scopeComp);
        assertTrue(s.carteCanvas.fattaScopa);

        s = mano(carte(3), carte(13), carte());
        s.mazzo.togliTutteLeCarte();
        s.getCartaComputer();
        assertEquals(0, s.scopeComp);
    }

    @Test
    public void thePlayersCardIsFoundByItsPlaceInTheHandAndTakesTheChosenCards() {
        // The canvas marks every play as a choice; a take waits for setCarteGiocate.
        Scopa s = mano(carte(0, 3), carte(), carte(5, 14, 30));
        s.sceltaMultipla = true;
        // Place 2 names card 14 here, as the checks on card 14 show. Card 14 is a 5 and can take 1
        // + 4, so presa is set, yet the card is still in the hand.
        s.setCartaGiocata(2);
        assertEquals(0, s.getCartaUomo());
        assertTrue(s.presa);
        assertEquals('X', s.carteUomo.carte[14]);

        // The chosen take is the marks of cards 0 and 3. setCarteGiocate moves them and card 14
        // into the player's pile, which empties the table and scores a scopa.
        s.carteScelte.addElement(new Punto(new Punto(0), new Punto(3)).carte);
        s.setCarteGiocate();
        assertEquals('U', s.cartePrese.carte[0]);
        assertEquals('U', s.cartePrese.carte[3]);
        assertEquals('U', s.cartePrese.carte[14]);
        assertEquals(2, s.carteUomo.numCarte);
        assertEquals(1, s.scopeUomo);

        // Against a lone 9, card 14 takes nothing: presa stays false and the card moves from the
        // hand to the table.
        s = mano(carte(8), carte(), carte(5, 14, 30));
        s.sceltaMultipla = true;
        s.setCartaGiocata(2);
        s.getCartaUomo();
        assertFalse(s.presa);
        assertEquals('X', s.carteInTavola.carte[14]);
        assertEquals('E', s.carteUomo.carte[14]);
    }

    /** Marks the cards taken by the player; the computer took last, so it gets the others. */
    static Scopa prese(int... uomo) {
        Scopa s = mano(carte(), carte(), carte());
        for (int carta : uomo) {
            s.cartePrese.mettiLaCartaConSegno(carta, 'U');
        }
        // A false value makes the computer the last taker, as after its take in the test above, so
        // contaPunti gives it every unmarked card.
        s.carteCanvas.ultimoAPrendere = false;
        return s;
    }

    @Test
    public void contaPuntiCountsCarteOriSettebelloPrimieraAndScope() {
        // The player holds 23 cards, all ten ori including the settebello, and takes every one of
        // the four points; 4 plus 2 scope makes 6, and the computer's 1 comes only from its scopa.
        Scopa s = prese(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 26, 36);
        s.scopeUomo = 2;
        s.scopeComp = 1;
        s.contaPunti();
        assertEquals(Scopa.UOMO, s.puntiCarte);
        assertEquals(Scopa.UOMO, s.puntiOri);
        assertEquals(Scopa.UOMO, s.puntiSetteBello);
        assertEquals(Scopa.UOMO, s.puntiPrimiera);
        assertEquals(6, s.puntiUomo);
        assertEquals(1, s.puntiComp);
    }

    @Test
    public void contaPuntiGivesNoPointForATie() {
        // 20 cards each, 5 ori each, a seven, six or ace of every suit each, and no four sevens.
        Scopa s = prese(0, 1, 2, 3, 4, 16, 20, 35, 11, 12, 13, 14, 17, 18, 19, 21, 22, 23, 27, 28);
        s.contaPunti();
        // Each side has 20 cards and 5 ori (0 to 4 against 5 to 9), so those points go to neither.
        // The settebello, card 6, is not in the player's list, so it goes to the computer and
        // gives it its only point.
        assertEquals(Scopa.PARI, s.puntiCarte);
        assertEquals(Scopa.PARI, s.puntiOri);
        assertEquals(Scopa.PARI, s.puntiPrimiera);
        assertEquals(Scopa.COMPUTER, s.puntiSetteBello);
        assertEquals(0, s.puntiUomo);
        assertEquals(1, s.puntiComp);
    }

    @Test
    public void thePrimieraGoesToWhoHasASevenSixOrAceOfEverySuitAndTheRestToTheLastTaker() {
        // The player holds an ace of every suit (0, 10, 20, 30). The computer's ori are only ranks
        // 2, 3, 4, 5, 8, 9 and 10, with no 7, 6 or ace, so the primiera goes to the player.
        Scopa s = prese(0, 5, 6, 10, 20, 30);
        s.contaPunti();
        assertEquals(Scopa.UOMO, s.puntiPrimiera);
        assertEquals(Scopa.UOMO, s.puntiSetteBello);
        assertEquals(Scopa.COMPUTER, s.puntiCarte);
        assertEquals(Scopa.COMPUTER, s.puntiOri);
        // Card 39 was taken by neither side, so it goes to the computer as last taker.
        assertEquals('C', s.cartePrese.carte[39]);
    }
}
