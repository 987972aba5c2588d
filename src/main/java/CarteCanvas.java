/*
 * Draws and runs a scopa card game on an MIDP canvas: the table (up to eight cards), the player's
 * three-card hand, the opponent's face-down cards and an end-of-hand score screen. The rules are
 * worked out by a Scopa object that the canvas calls, and card lists come back in through the
 * public setters resettaCarte, setCarteColBordo and setSceltaMultipla. Control runs through
 * attesa(), a phase machine keyed on fase. It is entered from keyPressed and from paint while the
 * attesa flag is set, and it always ends with repaint(). Key presses only set flags, which
 * attesa() consumes to move cursors or commit a choice. Delayed steps are scheduled by
 * programmaTimer as CarteTimerCanvas tasks that carry the next phase number.
 */
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Card numbers run 0 to 39 throughout. n % 10 is the rank index, worth n % 10 + 1 in sums, and n /
 * 10 picks the row of the card sheet.
 */
public class CarteCanvas extends Canvas implements CommandListener {
    Carte carte;
    Scopa scopa;
    
    /**
     * One Timer shared by every delayed phase step; each programmaTimer call adds a one-shot task,
     * and the tasks run on the timer's single background thread.
     */
    Timer timer=new Timer();
    /**
     * Holds the last task scheduled by programmaTimer; it is overwritten on each call while
     * earlier tasks stay scheduled.
     */
    CarteTimerCanvas carteTimerCanvas;
    /**
     * Receives the score lines, points, archivio and result cards that paint computes, and is
     * handed to every CarteMenu that is opened.
     */
    VisualizzaPunteggio visPunteggio;
    
    /**
     * Card sheet plus decorations; an image stays null if it fails to load, because inizializza
     * ignores the IOException.
     */
    Image immagineCarta,mezzoDorso,mezzoDorso2,scrittaScopa;
    
    /**
     * Soft command that opens CarteMenu, the same as key code -6.
     */
    private Command comandoMenu  = new Command("Menu'", Command.BACK, 1);
    /**
     * 0 partita secca
     * 1 partita a 11
     * 2 partita a 21
     */
    public int puntiImpostati = 0;
    /**
     * Delay in ms before most timed phase steps; the speed constructor replaces it.
     */
    public int numeroMilliSecondi=2000;
    public int numeroPunti=21;
    /**
     * Half delay, used around a scopa. It is computed here from the default 2000 (giving 1000) and
     * computed again in the constructor once the speed is known.
     */
    public int numeroMilliSecondi2=(numeroMilliSecondi/2);
    
    /**
     * Number of valid entries in carteMazzo, carteMano and carteManoAvversario; loops and paint go
     * only up to these counts.
     */
    int mazzo=0,mano=0,manoAvversario=0;
    /**
     * The table holds at most 8 cards, drawn as two rows of four; resettaCarte throws on a longer
     * list.
     */
    int carteMazzo[]=new int[8];
    int carteMano[]=new int[3];
    int carteManoAvversario[]=new int[3];
    int cartaAvversarioVisualizzata = 0;
    /**
     * Index of the highlighted hand card and position of the cursor on the table.
     */
    int bordoMano=0,bordoMazzo = 0;
    
    /**
     * Fase del gioco
     */
    public int fase=0;
    
    /**
     * Fase successiva
     */
    public int faseSuccessiva=0;
    
    /**
     * Carta giocata dal Computer
     */
    public int cartaGiocataComputer=0;
    public int puntiUomo;
    public int puntiComputer;
    
    /**
     * Result of scopa.carteGiocatori(); -1 ends the hand in phase 1.
     */
    int carta;
    
    /**
     * 0 no scelta multipla
     * 1 scegli tra piu' carte di pari valore
     * 3 scegli carte
     * 4 unica carta da mazzo da togliere
     */
    int sceltaMultipla = 0;
    
    /**
     * Numero di carte da visualizzare...
     */
    public int numeroCarteVisualizzate = 40;
    
    /**
     * Bordo schermata risultato
     */
    int bordoRisultato = 0;
    /**
     * Archivio indices of the card shown for the player (1) and for the computer (2) on the score
     * screen.
     */
    int cartaRisultato1 = 0,cartaRisultato2 = 0;
    
    /**
     * Colore sfondo
     */
    public int coloreSfondo1 = 53,coloreSfondo2 = 169,coloreSfondo3 = 27;
    
    /**
     * Colore selezione
     */
    public int coloreSelezione1 = 217,coloreSelezione2 = 19,coloreSelezione3 = 112;
    
    /**
     * Colore scritta
     */
    public int coloreScritta1 = 255,coloreScritta2 = 255,coloreScritta3 = 255;
    
    /**
     * Colore bordo selezione
     */
    public int coloreSelezioneB1 = 0,coloreSelezioneB2 = 0,coloreSelezioneB3 = 255;
    
    /**
     * While true, paint shows cartaGiocataComputer face up at the top; preparaFase(2) sets it and
     * preparaFase(1) clears it.
     */
    boolean cartaAvversario = false;
    /**
     * Cursor highlight per table slot, drawn on top of mazzoBordoSelezionate.
     */
    boolean mazzoBordo[]     =new boolean[8];
    /**
     * Table slots marked as chosen or taken, drawn in the coloreSelezioneB colour.
     */
    boolean mazzoBordoSelezionate[]     =new boolean[8];
    /**
     * Hand highlight; attesa() clears it on each call and sets it again only at bordoMano.
     */
    boolean manoBordo[]     =new boolean[3];
    /**
     * True while the player picks cards on the table; attesa() then sends the arrow and fire keys
     * to the table cursor instead of the hand.
     */
    boolean livello         =false;
    /**
     * keyPressed records keys only when this or livello is true; preparaFase(4) clears it while a
     * played card is resolved.
     */
    boolean controllabile = true;
    
    /**
     * Vittoria
     */ 
    public boolean vittoria = false;
    
    /**
     * While true, every paint calls attesa(), and attesa() ends with repaint(). The canvas
     * therefore keeps cycling, and this is how pending key flags and phase changes get processed.
     */
    boolean attesa = false;
    
    /**
     * Set by keyPressed, then read and cleared by attesa().
     */
    boolean tastoSu         =false;
    boolean tastoGiu        =false;
    boolean tastoDestra     =false;
    boolean tastoSinistra   =false;
    boolean tastoFire       =false;
    
    /**
     * fattaScopa sends play to the scopa phases 15 and 65, and fattaScopaGrafica makes paint draw
     * the scopa banner; preparaFase(1) and preparaFase(2) clear both.
     */
    public boolean fattaScopa = false;
    public boolean fattaScopaGrafica = false;
    /**
     * Partita secca
     */
    public boolean partitaSecca = false;
    /**
     * Continua la partita
     */
    public boolean continuaPartita = false;
    
    /**
     * When false, attesa() stops redrawing the table cursor after a choice is committed;
     * preparaFase(4) sets it back to true.
     */
    boolean disegnaBordo=true;
    /**
     * Set by calcolaSceltaMultipla when the player's move is a capture.
     */
    public boolean ultimoAPrendere=true;
    /**
     * Message drawn under the table while sceltaMultipla is above 0: "Scegli", a blank or "scelta
     * errata".
     */
    String scritta;
    //Nome immagine del mazzo
    public String nomeMazzo = "/mazzo.png";

    /**
     * Card numbers (as Integer) to mark on the table after a move; selezionaCarteColBordo matches
     * them to table slots.
     */
    Vector carteColBordo=new Vector();
    /**
     * Candidate captures as 40-char masks with 'X' at each card number in the capture; mode 1
     * picks the mask that contains the card under the cursor.
     */
    Vector carteSceltaMultipla=new Vector();
    /**
     * Integer card numbers of the table cards the player has toggled on in mode 3.
     */
    Vector confronto=new Vector();
    /**
     * Indexed by card number: 'U' marks a card listed for the player and 'C' one for the computer
     * on the score screen.
     */
    public char archivio[];
    
    /**
     * A velocita of -1 falls back to 2000 ms. A punti of -1 or 0 plays a single hand, 1 plays to
     * 11 and 2 to 21; any other value keeps numeroPunti at 21 with partitaSecca false.
     */
    public CarteCanvas(Carte carte,int punti,int velocita) {
        this.carte=carte;
        if(velocita==-1) {
            velocita = 2000;
        }
        
        this.numeroMilliSecondi = velocita;
        this.numeroMilliSecondi2=(this.numeroMilliSecondi/2);
        
        this.puntiImpostati = punti;
        switch(punti) {
            case -1:
            case 0:
                this.partitaSecca = true;
            break;
            case 1:
                this.numeroPunti = 11;
            break;
            case 2:
                this.numeroPunti = 21;
            break;
        }
    
	// Must come after the settings, because inizializza() runs phase 0 at once.
	inizializza();
    }
    
    /**
     * Keeps the field defaults: 2000 ms delay, play to 21.
     */
    public CarteCanvas(Carte carte) {
        this.carte=carte;
	inizializza();
    }
    
    /**
     * Builds the score view and the Scopa engine, loads the images and attaches the menu command.
     * It then calls attesa() with fase 0, which starts a new hand and deals the table.
     */
    private void inizializza() {
        visPunteggio=new VisualizzaPunteggio(this.carte);
        
        scopa=new Scopa(this);
        // Set before the first attesa() so that the repaints that follow keep driving the phase
        // machine.
        attesa=true;
        try {
            immagineCarta=Image.createImage(nomeMazzo);
            mezzoDorso=Image.createImage("/mezzo-dorso.png");
            scrittaScopa=Image.createImage("/scopa.png");
            mezzoDorso2=Image.createImage("/mezzo-dorso2.png");
        }catch(java.io.IOException e){}
        this.addCommand(comandoMenu);
        this.setCommandListener(this);
    
        attesa();
    }
    
    /**
     * Copies the three Integer lists into the arrays and sets the counts; the lists may hold at
     * most 8, 3 and 3 entries. Old entries past the new counts stay in the arrays but are never
     * drawn.
     */
    public void resettaCarte(Vector mazzoCarte,Vector carteAvversarioLista,Vector manoCarte) {
        for(int count=0;count<mazzoCarte.size();count++) {
            carteMazzo[count] = ((Integer)mazzoCarte.elementAt(count)).intValue();
        }    
        mazzo=mazzoCarte.size();
        
        for(int count=0;count<carteAvversarioLista.size();count++) {
            carteManoAvversario[count] = ((Integer)carteAvversarioLista.elementAt(count)).intValue();
        }    
        manoAvversario = carteAvversarioLista.size();
    
        for(int count=0;count<manoCarte.size();count++) {
            carteMano[count] = ((Integer)manoCarte.elementAt(count)).intValue();
        }    
        mano=manoCarte.size();
        
        // Turns the paint-driven phase loop back on so the new cards are shown and play goes on.
        attesa=true;
        repaint();
    }
    
    /**
     * 0 inizio nuova mano
     * 1 carte ai giocatori e controllo fine mano
     * 2 scelta del giocatore di turno
     * 
     * 10 carta computer
     * 15 fattaScopa computer
     * 
     * 40 carta uomo
     * 50 giocata della carta uomo
     * 60 attesa dopo la giocata dell'uomo
     * 65 fattaScopa uomo
     * 70 attesa scelta multipla
     * 80 fine scelta multipla
     * 
     * 100 nullaAccade
     */
    public void attesa() {
	int giocatore = -1;
	System.gc();
	
	/** E' il turno del giocatore UOMO
	 */
	scopa.primoGiocatore = Scopa.UOMO;
	giocatore = scopa.primoGiocatore;
	
        switch(fase) {
            // New hand: reset the deck counter, have Scopa start the hand and put cards on the
            // table, then deal in phase 1 on the next call.
            case 0:
                System.out.println("\nCase 0");
                
                numeroCarteVisualizzate=40;
                
                scopa.nuovaMano();
                scopa.carteInTavola();
                
                fase=1;
            break;
            case 1:
                preparaFase(1);
                System.out.println("\nCase 1");
                // carteGiocatori returns -1 when no card can be dealt, which ends the hand.
                carta=scopa.carteGiocatori();
                    
                // Only while both scores are below the target; otherwise fase stays 1 and the same
                // check repeats on each call.
                if ((scopa.puntiComp < numeroPunti)&&(scopa.puntiUomo < numeroPunti)) {
                    if (carta == -1) {
                        // Clears the result cards and pending keys so the score screen starts on
                        // the first captured card of each side.
                        preparaFase(3);
                        
                        scopa.contaPunti();
                        
                        // Fine mano: schermata dei punteggi
                        vittoria = true;
                        
                        // The next hand starts from phase 0.
                        fase=0;
                    } else {
                        fase=2;
                    }
                }                
                scopa.situazione();
            break;
            case 2:
                // Turn start: enables keys, clears the scopa flags, hides the computer card and
                // clears the table marks.
                preparaFase(1);
                System.out.println("\nCase 2");
                
                scopa.situazione();
                
                if(giocatore==scopa.UOMO) {
                    System.out.println("ATTESA");
                    fase=100;
                }else {
                    System.out.println("COMPUTER");
                    fase=10;
                }
            break;
            // Computer turn. preparaFase(2) resets the highlights, puts the hand cursor on card 0
            // and shows the computer's card; the capture is then marked and the next step is
            // timed.
            case 10:
                System.out.println("\nCase 10");
                scopa.situazione();
                
                preparaFase(2);
                
                /**
                 * Passo a selezionare la carta da giocare da parte del pc
                 */
                giocatore = scopa.UOMO;
                scopa.getCartaComputer();
                
                selezionaCarteColBordo();
                
                // After a scopa go to 15 at half delay. Otherwise go back to 2 for the next turn
                // while both sides still hold cards, or to 1 to deal or end the hand.
                if (fattaScopa) {
                    programmaTimer(15,numeroMilliSecondi2); // Attesa delle carte su tavolo
                } else {
                    if ((scopa.carteUomo.numCarte > 0) && (scopa.carteComputer.numCarte > 0)) {
                        programmaTimer(2,numeroMilliSecondi); // Attesa delle carte su tavolo
                    } else {
                        programmaTimer(1,numeroMilliSecondi); // Attesa delle carte su tavolo
                    }
                }
                
                // 100 is idle: the switch does nothing and only the key handling below runs until
                // the next phase is set.
                fase=100;
            break;
            // Shows the scopa banner, then uses the same next-step rule as phase 10 at half delay.
            case 15:
                fase=100;
                fattaScopaGrafica = true;
                
                /** 
                 * Riabilito l'uomo a fare scelte o comunque ad almeno poter partecipare
                 * cronologicamente parlando
                 */
                if ((scopa.carteUomo.numCarte > 0) && (scopa.carteComputer.numCarte > 0)) {
                    programmaTimer(2,numeroMilliSecondi2); // Attesa delle carte su tavolo
                } else {
                    programmaTimer(1,numeroMilliSecondi2); // Attesa delle carte su tavolo
                }
                scopa.situazione();
            break;
            // Fire on a hand card: stay idle for 200 ms, then play the card in phase 50.
            case 40:
                fase=100;
                programmaTimer(50,200);
            break;
            case 50:
                System.out.println("\nCase 50");
                
                // Locks the keys while the move is worked out. The card is then passed to Scopa as
                // bordoMano + 1, so the third hand card (index 2) is sent as 3.
                preparaFase(4);
                
                /** 
                 * Selezione della carta da giocare da parte dell'Uomo
                 */
                scopa.setCartaGiocata(bordoMano+1);
                
                scopa.sceltaMultipla = true;
                scopa.getCartaUomo();
                
                // A positive mode means the player picks, or is given, table cards through phase
                // 70; 0 means the move is settled and its cards are only marked.
                sceltaMultipla = calcolaSceltaMultipla();
                if (sceltaMultipla > 0) {
                    programmaTimer(70,200); // Scelta multipla
                } else {
                    selezionaCarteColBordo();
            
                    programmaTimer(60,numeroMilliSecondi); // Attesa delle carte su tavolo
                }
                fase=100;
            break;
            // After the player's move, a scopa shows the banner through 65; otherwise the computer
            // plays in 10 after the full delay.
            case 60:
                fase=100;
                if (fattaScopa) {
                    programmaTimer(65,numeroMilliSecondi2); // Attesa delle carte su tavolo
                } else {
                    programmaTimer(10,numeroMilliSecondi); // Attesa delle carte su tavolo
                }
                
                scopa.situazione();
            break;
            case 65:
                scopa.situazione();
            
                fase=100;
                fattaScopaGrafica = true;
                programmaTimer(10,numeroMilliSecondi2); // Attesa delle carte su tavolo
            break;
            // Hands the cursor to the table. The key block below then runs mode 4 in this same
            // call, while modes 1 and 3 wait for keys.
            case 70:
                livello=true;
                fase=100;
            break;
            // Choice committed: the computer plays after the full delay.
            case 80:
                fase=100;
                programmaTimer(10,numeroMilliSecondi); // Attesa delle carte su tavolo
            break;
        }
        
        /****************************************
         * Valutazioni dei tasti per scegliere *
         ***************************************/
        
        for(int count=0;count<mano;count++) {
            // Keeps the last highlighted hand slot as bordoMano and clears every highlight; the
            // slot is set again at the end of the method.
            if(manoBordo[count]) {
                bordoMano=count;
            }
            manoBordo[count]=false;
        }
        
        if(livello) {
	    // The same for the table cursor, whose slot is found again in bordoMazzo.
	    for(int count=0;count<mazzo;count++) {
                if(mazzoBordo[count]) {
		    bordoMazzo=count;
		}
		mazzoBordo[count]=false;
	    }
	    // Left and right wrap around the table: with 6 cards, right from slot 5 goes to slot 0.
	    if(tastoDestra) {//destra
    		if(bordoMazzo<mazzo-1) {
		    bordoMazzo++;
		}else {
		    bordoMazzo=0;
		}
		tastoDestra=false;
	        mazzoBordo[bordoMazzo]=true;
	    }
	    if(tastoSinistra) {//sinistra
	        if(bordoMazzo>0) {
		    bordoMazzo--;
		}else {
		    bordoMazzo=mazzo-1;
		}
		tastoSinistra=false;
	        mazzoBordo[bordoMazzo]=true;
	    }
	    // Down moves from the top row to the slot below and is clamped to the last card: with 6
	    // cards, slot 3 goes to 7 and is cut back to 5.
	    if(tastoGiu) {//giu
	        if(bordoMazzo<4) {
			 bordoMazzo+=4;
			 if(bordoMazzo>mazzo-1) {
			     bordoMazzo=mazzo-1;
			 }
                  }
		  tastoGiu=false;
	    }
	    // Up moves from the bottom row (slots 4 to 7) to the slot above; on the top row it does
	    // nothing.
	    if(tastoSu) {//su
	        if(bordoMazzo>3) {
		    bordoMazzo-=4;
		}
		tastoSu=false;
	    }
	    // Mode 1: fire accepts the cursor card only if a candidate mask has 'X' at its card
	    // number; that mask becomes the choice.
	    if(tastoFire&&(sceltaMultipla==1)) {
                System.out.println("FIRE 1");

                /** Verifico che tra tutte le carte degli accoppiamenti
                 * possibili ci sia la carta selezionata
                 */
		for(int count2=0;count2<carteSceltaMultipla.size();count2++) {
		    char[] carte=(char[])carteSceltaMultipla.elementAt(count2);
		    if((carte)[carteMazzo[bordoMazzo]]=='X') {
                        livello=false;
                        fase = 80;
    
                        sceltaMultipla=0;
                        // carteScelte must hold only the chosen mask before setCarteGiocate
                        // applies it.
                        scopa.carteScelte.removeAllElements();
                        
                        /** Aggiungo il sistema di carte che mi permetterà di
                         * individuare le carte qualificanti
                         */
			scopa.carteScelte.addElement(carteSceltaMultipla.elementAt(count2));
			scopa.setCarteGiocate();
    
			disegnaBordo=false;
		    }
		}
                // If the mode is still nonzero, no mask matched: the message is shown and the
                // player keeps choosing.
                if (sceltaMultipla != 0) {
                    scritta="scelta errata";
                }
		tastoFire=false;
		mazzoBordo[bordoMazzo]=true;
	    }
	    // Mode 3: fire toggles the cursor card in or out of confronto. Each time a card is added,
	    // the values (n % 10 + 1) are summed and compared with the value of the played card.
	    if(tastoFire&&(sceltaMultipla==3)) {
                System.out.println("FIRE 3");
		if(mazzoBordoSelezionate[bordoMazzo]) {
                    mazzoBordoSelezionate[bordoMazzo]=false;
                    for(int count=0;count<confronto.size();count++) {
                        if(((Integer)confronto.elementAt(count)).intValue()==carteMazzo[bordoMazzo]) {
                            confronto.removeElementAt(count);
                        }
                    }
		}else {
                    mazzoBordoSelezionate[bordoMazzo]=true;
                    confronto.addElement(new Integer(carteMazzo[bordoMazzo]));
                    int valore=0;
                    for(int count=0;count<confronto.size();count++) {
                        // Example: cards 1 and 13 add 2 + 4 = 6, which matches a hand card with n
                        // % 10 == 5.
                        valore+=((Integer)confronto.elementAt(count)).intValue()%10;
                        valore+=1;
                    }
                    // Builds a mask of 40 'E' entries with 'X' at each chosen card, the same
                    // format as the masks in carteSceltaMultipla.
                    char[] carte=new char[40];
                    for(int count=0;count<40;count++) {
                        carte[count]='E';
                    }
                    int numero=0;
                    // The sum is tested only when a card is added; a sum past the target shows no
                    // message, and the player has to deselect cards.
                    if(valore==(carteMano[bordoMano])%10+1) {
                        for(int count=0;count<confronto.size();count++) {
                            numero=((Integer)confronto.elementAt(count)).intValue();
                            carte[numero]='X';
                        }
                        livello=false;
                        
			sceltaMultipla=0;
			scopa.carteScelte.removeAllElements();
			scopa.carteScelte.addElement(carte);
			scopa.setCarteGiocate();
			disegnaBordo=false;
                        // A scopa shows the banner through 65; otherwise play goes to 80.
                        if (fattaScopa) {
                            fase=65;
                        }else {
                            fase=80;
                        }
                    }
                }
                tastoFire=false;
                mazzoBordo[bordoMazzo]=true;
            }
            // Mode 4 needs no fire key: the one table card with the played card's rank is taken at
            // once.
            if(sceltaMultipla==4) {//fire ricerca della carta
                livello=false;
                sceltaMultipla=0;
                scopa.carteScelte.removeAllElements();
                
                char[] carte=new char[40];
                for(int count=0;count<40;count++) {
                    carte[count]='E';
                }
                azzeraSelezioniMazzo();
                
                for(int count=0;count<mazzo;count++) {
                    // Matches rank by n % 10; calcolaSceltaMultipla picked mode 4 because exactly
                    // one table card matched.
                    if((carteMazzo[count]%10)==(carteMano[bordoMano]%10)) {
                        carte[carteMazzo[count]]='X';
                        mazzoBordoSelezionate[count]=true;
                    }
                }
                
                scopa.carteScelte.addElement(carte);
                scopa.situazione();
                scopa.setCarteGiocate();
                
                // With disegnaBordo false, the cursor is not redrawn at the end of this call.
                disegnaBordo=false;
                if (fattaScopa) {
                    fase=65;
                    
                }else {
                    azzeraBordoMazzo();
                    fase=80;
                }
                
                tastoFire=false;
            }
            // The cursor is redrawn unless a choice has just been committed.
            if(disegnaBordo) {
                mazzoBordo[bordoMazzo]=true;
            }
        }else {
            // Outside table choice, the arrows move through the hand with wrap-around: down acts
            // as right and up acts as left.
            if(tastoDestra||tastoGiu) {
                if(bordoMano<mano-1) {
                    bordoMano++;
                }else {
                    bordoMano=0;
                }
                tastoDestra=false;
                tastoGiu=false;
            }
            if(tastoSinistra||tastoSu) {
                if(bordoMano>0) {
                    bordoMano--;
                }else {
                    bordoMano=mano-1;
                }
                tastoSinistra=false;
                tastoSu=false;
            }
            // Fire plays the highlighted card through phase 40.
            if(tastoFire) {
		tastoFire=false;
                fase=40;
            }
        }
        manoBordo[bordoMano]=true;
        
        repaint();
    }
    
    /**
     * Draws one of two screens: the score screen while vittoria is set, otherwise the table. After
     * drawing the table it calls attesa() when the attesa flag is set.
     */
    protected void paint(Graphics g) {
        System.gc(); 
	    
	/**
	 * Visualizzazione dei punteggi di ogni Manche (mano)
	 */
        if (vittoria) {
            continuaPartita = true;
            
            // On first display, shows the first card in archivio marked 'U' for the human and 'C'
            // for the computer. A side that took no cards keeps 0. 0 and 0 is used as the "not yet
            // chosen" state, and preparaFase(3) resets to it.
            if ((cartaRisultato1 == 0) && (cartaRisultato2 == 0)) {
                int count = 0;
                boolean fineRicerca = false;
                while (!fineRicerca && count < 40) {
                    if (archivio[count] == 'U') {
                        cartaRisultato1 = count;
                        fineRicerca = true;
                    }
                    count++;
                }
                
                count = 0;
                fineRicerca = false;
                while (!fineRicerca && count < 40) {
                    if (archivio[count] == 'C') {
                        cartaRisultato2 = count;
                        fineRicerca = true;
                    }
                    count++;
                }
                
                // Copies the chosen cards and archivio to the score view.
                visPunteggio.cartaRisultato1 = cartaRisultato1;
                visPunteggio.cartaRisultato2 = cartaRisultato2;
                visPunteggio.archivio = this.archivio;
            }
            
            // argUomo and argComp count the entries placed so far and decide which line each new
            // entry goes on.
            int argUomo = 0,argComp = 0;
            String visualizza1 = "",visualizza2 = "",visualizza3 = "";
    
            // Erase screen
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, getWidth(), getHeight());
            
            g.setColor(0, 0, 0);
            int vpos = 10;
            
            // draw some text
            
            g.setColor(255, 0, 0);
            g.drawString("Punti Giocatore: "+String.valueOf(scopa.puntiUomo), 10, vpos, Graphics.LEFT | Graphics.TOP);
            visPunteggio.puntiUomo = scopa.puntiUomo;
            g.setColor(0,0,0);
            // Entries wrap over up to three lines, about two to a line. With Carte, Ori and
            // Settebello, the first line reads "Carte Ori " and Settebello starts the second.
            if (scopa.puntiCarte==scopa.UOMO) {
                visualizza1+="Carte ";
                argUomo++;
            }
            if (scopa.puntiOri==scopa.UOMO) {
                visualizza1+="Ori ";
                argUomo++;
            }
            if (scopa.puntiSetteBello==scopa.UOMO) {
                if(argUomo==2) {
                    visualizza2+="Settebello ";
                }else {
                    visualizza1+="Settebello ";
                }
                argUomo++;
            }
            if (scopa.puntiPrimiera==scopa.UOMO) {
                if(argUomo<2) {
                    visualizza1+="Primiera ";
                }else {
                    visualizza2+="Primiera ";
                }
                argUomo++;
            }
            // A single scopa is written as "Scopa"; more are written as the count followed by
            // "Scope".
            if (scopa.scopeUomo>0) {
                if(scopa.scopeUomo==1) {
                    if(argUomo<2) {
                        visualizza1+="Scopa ";
                    }else if(argUomo<4) {
                        visualizza2+="Scopa ";
                    }else {
                        visualizza3+="Scopa ";
                    }
                }else {
                    if(argUomo<2) {
                        visualizza1+=String.valueOf(scopa.scopeUomo)+" Scope";
                    }else if(argUomo<4) {
                        visualizza2+=String.valueOf(scopa.scopeUomo)+" Scope";
                    }else {
                        visualizza3+=String.valueOf(scopa.scopeUomo)+" Scope";
                    }
                }
            }
            // Only non-empty lines are drawn, each 20 pixels below the previous one.
            if(!visualizza1.equals("")) {
                vpos+=20;g.drawString(visualizza1, 10, vpos, Graphics.LEFT | Graphics.TOP);
            }
            if(!visualizza2.equals("")) {
                vpos+=20;g.drawString(visualizza2, 10, vpos, Graphics.LEFT | Graphics.TOP);
            }
            if(!visualizza3.equals("")) {
                vpos+=20;g.drawString(visualizza3, 10, vpos, Graphics.LEFT | Graphics.TOP);
            }
            
            vpos+=20;g.drawString("carte:", 75, vpos, Graphics.LEFT | Graphics.TOP);
            
            // The red frame shows which side's card the arrows move, chosen by bordoRisultato.
            if (bordoRisultato==0) {
                g.setClip(30 + getWidth() / 2-2+5,vpos-13 - 2 -10,30, 44);
                g.setColor(255,0,0);
                g.fillRect(30 + getWidth() / 2-2+5,vpos-13 - 2 -10,30, 44);
                g.setColor(0,0,0);
            } 
            // Clips to one 26x40 cell and shifts the sheet by column n % 10 and row n / 10, so
            // only that card shows.
            g.setClip(30 + getWidth() / 2+5,vpos-13 -10,26, 40);
            g.drawImage(immagineCarta, 30 + getWidth() / 2 + 130 - 26 * ((cartaRisultato1) % 10)+5, vpos-13 + 80 - 40 * ((cartaRisultato1)/ 10) - 10, Graphics.VCENTER | Graphics.HCENTER);
            g.setClip(0, 0, getWidth(), getHeight());
            
            visPunteggio.visualizza[0] = visualizza1;
            visPunteggio.visualizza[1] = visualizza2;
            visPunteggio.visualizza[2] = visualizza3;
            
            // The game is over when either score reaches the target, or after a single-hand game.
            // partitaSecca is then set, so later score screens also show the result.
            if (((scopa.puntiComp >= numeroPunti) || (scopa.puntiUomo >= numeroPunti)) || (partitaSecca==true)) {
                vpos+=30;
                
                g.drawRect(10, vpos-7, getWidth() - 20, 20);
                
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                
		        if (scopa.puntiUomo > scopa.puntiComp) {
                    g.drawString("HAI VINTO!!!",getWidth() / 2, vpos, Graphics.HCENTER | Graphics.TOP);
                }else if (scopa.puntiUomo < scopa.puntiComp) {
                    g.drawString("Hai perso",getWidth() / 2, vpos, Graphics.HCENTER | Graphics.TOP);
                }else {
                    g.drawString("Partita pari",getWidth() / 2, vpos, Graphics.HCENTER | Graphics.TOP);
                }
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
                
                partitaSecca = true;                
            }
            vpos+=30;
            
            // **************************************
            // Computer visualized
            // **************************************
            visualizza1 = "";visualizza2 = "";visualizza3 = "";
            
            // Same layout for the computer's entries, counted in argComp.
            g.setColor(255, 0, 0);
            g.drawString("Punti computer: "+String.valueOf(scopa.puntiComp), 10, vpos, Graphics.LEFT | Graphics.TOP);
            visPunteggio.puntiComputer = scopa.puntiComp;
            g.setColor(0,0,0);
            if (scopa.puntiCarte == scopa.COMPUTER) {
                visualizza1+="Carte ";
                argComp++;
            }
            if (scopa.puntiOri == scopa.COMPUTER) {
                visualizza1+="Ori ";
                argComp++;
            }
            if (scopa.puntiSetteBello == scopa.COMPUTER) {
                if(argComp==2) {
                    visualizza2+="Settebello ";
                }else {
                    visualizza1+="Settebello ";
                }
                argComp++;
            }
            if (scopa.puntiPrimiera == scopa.COMPUTER) {
                if(argComp<2) {
                    visualizza1+="Primiera ";
                }else {
                    visualizza2+="Primiera ";
                }
                argComp++;
            }
            if (scopa.scopeComp>0) {
                if(scopa.scopeComp==1) {
                    if(argComp<2) {
                        visualizza1+="Scopa ";
                    }else if(argComp<4) {
                        visualizza2+="Scopa ";
                    }else {
                        visualizza3+="Scopa ";
                    }
                }else {
                    if(argComp<2) {
                        visualizza1+=String.valueOf(scopa.scopeComp)+" Scope";
                    }else if(argComp<4) {
                        visualizza2+=String.valueOf(scopa.scopeComp)+" Scope";
                    }else {
                        visualizza3+=String.valueOf(scopa.scopeComp)+" Scope";
                    }
                }
            }
            if(!visualizza1.equals("")) {
                vpos+=20;g.drawString(visualizza1, 10, vpos, Graphics.LEFT | Graphics.TOP);
            }
            if(!visualizza2.equals("")) {
                vpos+=20;g.drawString(visualizza2, 10, vpos, Graphics.LEFT | Graphics.TOP);
            }
            if(!visualizza3.equals("")) {
                vpos+=20;g.drawString(visualizza3, 10, vpos, Graphics.LEFT | Graphics.TOP);
            }
            
            vpos+=20;g.drawString("carte:", 75, vpos, Graphics.LEFT | Graphics.TOP);
            
            if (bordoRisultato==1) {
                g.setClip(30 + getWidth() / 2-2+5,vpos-13 - 2-10, 30, 44);
                g.setColor(255,0,0);
                g.fillRect(30 + getWidth() / 2-2+5,vpos-13 - 2-10, 30, 44);
            }
            g.setClip(30 + getWidth() / 2+5,vpos-13 -10,26, 40);
            g.drawImage(immagineCarta, 30 + getWidth() / 2 + 130 - 26 * ((cartaRisultato2) % 10)+5, vpos-13 + 80-40 * ((cartaRisultato2)/ 10)-10, Graphics.VCENTER | Graphics.HCENTER);
            g.setClip(0, 0, getWidth(), getHeight());
            
            // continua
            g.setColor(0,0,0);
            g.setColor(0,0,255);
            g.drawString("Premi Fire per continuare ", 10, getHeight()-15, Graphics.LEFT | Graphics.TOP);
            g.setColor(0,0,0);
            
            visPunteggio.visualizza[3] = visualizza1;
            visPunteggio.visualizza[4] = visualizza2;
            visPunteggio.visualizza[5] = visualizza3;
            // Returns without calling attesa(), so no phase step runs from painting while the
            // score screen is up.
            return;
        }
        
        /****************************************
     *  Visualizzazione grafica degli oggetti  *
     ****************************************/
    int numeroCarta=0;
    
    // Pulizia dello schermo
    g.setColor(coloreSfondo1, coloreSfondo2, coloreSfondo3);
    g.fillRect(0, 0, getWidth(), getHeight());
    
    g.setColor(coloreScritta1, coloreScritta2, coloreScritta3);
    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
    // Prompt shown only in the table choice modes.
    if(sceltaMultipla>0) {
        g.drawString(scritta, getWidth() / 2, 127, Graphics.HCENTER | Graphics.TOP);
    }
    // Remaining-card counter above the deck back at the right edge.
    g.drawString(String.valueOf(numeroCarteVisualizzate), getWidth(), getHeight() / 2-13, Graphics.RIGHT | Graphics.BOTTOM);
    g.drawImage(mezzoDorso2, getWidth(), getHeight() / 2, Graphics.VCENTER | Graphics.RIGHT);
    if (fattaScopaGrafica) {
        g.drawImage(scrittaScopa, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
    }
    
    // One half card back per card in the opponent's hand, 30 pixels apart.
    for(int count = 0;count<manoAvversario;count++) {
        g.drawImage(mezzoDorso, 30+30*count, 9, Graphics.VCENTER | Graphics.HCENTER);
    }
    if (cartaAvversario) {
        // The computer's played card, shown in a fixed 26x40 window at (105, 4).
        numeroCarta=cartaGiocataComputer;
        g.setClip(105, 4, 26, 40);
        g.drawImage(immagineCarta, 235 - 26 * (numeroCarta % 10), 84 - 40 * (numeroCarta / 10), Graphics.VCENTER | Graphics.HCENTER);
    }
    // Table slots 0 to 3 sit on the row at y 46 and slots 4 to 7 at y 87, 29 pixels apart. The
    // chosen mark is drawn first, the cursor over it, then the card set 3 pixels inside the 32x45
    // frame.
    for(int count = 0;count<mazzo;count++) {
        if(count<4) {
            if(mazzoBordoSelezionate[count]) {
                g.setColor(coloreSelezioneB1, coloreSelezioneB2, coloreSelezioneB3);
                g.setClip(15+29*count,46,32, 45);
                g.fillRect(15+29*count, 46, 32, 45);
            }
            // In mode 4 the cursor is hidden because no choice is asked for.
            if(mazzoBordo[count] && sceltaMultipla!=4) {
                g.setColor(coloreSelezione1, coloreSelezione2, coloreSelezione3);
                g.setClip(15+29*count,46,32, 45);
                g.fillRect(15+29*count, 46, 32, 45);
            }
            numeroCarta=carteMazzo[count];
            g.setClip(18+29*count,49,26, 40);
            g.drawImage(immagineCarta, 148+29*count - 26 * (numeroCarta % 10), 129 - 40 * (numeroCarta / 10), Graphics.VCENTER | Graphics.HCENTER);
        }else {
            if(mazzoBordoSelezionate[count]) {
                g.setColor(coloreSelezioneB1, coloreSelezioneB2, coloreSelezioneB3);
                g.setClip(15+29*(count-4),87,32, 45);
                g.fillRect(15+29*(count-4),87,32, 45);
            }
            if(mazzoBordo[count] && sceltaMultipla!=4) {
                g.setColor(coloreSelezione1, coloreSelezione2, coloreSelezione3);
                g.setClip(15+29*(count-4),87,32, 45);
                g.fillRect(15+29*(count-4),87,32, 45);
            }
            numeroCarta=carteMazzo[count];
            g.setClip(18+29*(count-4),90,26, 40);
            g.drawImage(immagineCarta, 148+29*(count-4) - 26 * (numeroCarta % 10), 170 - 40 * (numeroCarta / 10), Graphics.VCENTER | Graphics.HCENTER);
        }
    }
    // Each hand card is drawn 23 pixels right and 6 down from the one before, so they overlap; the
    // highlighted card gets a frame behind it.
    for(int count = 0;count<mano;count++) {
        if(manoBordo[count]) {
            //rettangolo sopra
            g.setColor(coloreSelezione1, coloreSelezione2, coloreSelezione3);
            g.setClip(43+23*count,142+6*count,32, 45);
            g.fillRect(43+23*count,142+6*count,32, 45);
        }
        
        numeroCarta=carteMano[count];
        g.setClip(46+23*count,145+6*count,26, 40);
        g.drawImage(immagineCarta, 176+23*count - 26 * (numeroCarta % 10), 225+6*count - 40 * (numeroCarta / 10), Graphics.VCENTER | Graphics.HCENTER);
    }
    
    // Runs the next phase step after each table repaint.
    if(attesa) {
        attesa();
    }
    }
    
    /**
     * Takes one of three routes. Key code -6 opens the menu; on the score screen, keys browse
     * captured cards or leave the screen; otherwise the key is stored as a flag and attesa()
     * processes it.
     */
    protected void keyPressed(int keyCode) {
        /**
         * Quando viene premuto il tasto sinistra del cellulare che di solito viene associato
         * al tasto di uscita o di menu, viene richiamato l'oggetto di tipo CarteMenu.
         */
        if (keyCode == -6) {
            CarteMenu carteMenu = new CarteMenu(carte,this,visPunteggio);
            
            /** In questo modo passo le impostazioni associate inizialmente */
            carteMenu.vecchiaVelocita = numeroMilliSecondi;
            carteMenu.vecchiPunti = puntiImpostati;
            
            Display display = Display.getDisplay(carte);
            display.setCurrent(carteMenu);
        }else {
            int action = getGameAction(keyCode);
            
            if (vittoria) {
                switch (action) {
                    case Canvas.UP:
                    case Canvas.DOWN:
                        /**
                         * Sposto il bordo rosso
                         */
                        if (bordoRisultato==0) {
                            bordoRisultato=1;
                        }else {
                            bordoRisultato=0;
                        }
                        repaint();
                    break;
                    // Left searches down from the shown card for the previous card with the same
                    // owner mark. If there is none the card stays, and from card 0 nothing
                    // happens.
                    case Canvas.LEFT:
                        if (bordoRisultato == 0) {
                            boolean fineRicerca=false;
                            int count = cartaRisultato1-1;
                            if (count >= 0) {
                                while (!fineRicerca) {
                                    if (archivio[count] == 'U') {
                                        cartaRisultato1 = count;
                                        fineRicerca = true;
                                    }
                                    if (count > 0) {
                                        count--;
                                    }else {
                                        fineRicerca = true;
                                    }
                                }
                            }
                        }else {
                            boolean fineRicerca=false;
                            int count = cartaRisultato2-1;
                            if (count >= 0) {
                                while (!fineRicerca) {
                                    if (archivio[count] == 'C') {
                                        cartaRisultato2 = count;
                                        fineRicerca = true;
                                    }
                                    if (count > 0) {
                                        count--;
                                    }else {
                                        fineRicerca = true;
                                    }
                                }
                            }
                        }
                        repaint();
                    break;
                    // Right searches up to 39 the same way: for owner 'U' with cards 3, 12 and 25,
                    // right on 12 shows 25, and right on 25 leaves it there.
                    case Canvas.RIGHT:
                        if (bordoRisultato == 0) {
                            boolean fineRicerca=false;
                            int count = cartaRisultato1+1;
                            if (count < 40) {
                                while (!fineRicerca) {
                                    if ((count< 40) && (archivio[count] == 'U')) {
                                        cartaRisultato1 = count;
                                        fineRicerca = true;
                                    }
                                    if (count< 40) {
                                        count++;
                                    }else {
                                        fineRicerca = true;
                                    }
                                }
                            }
                        }else {
                            boolean fineRicerca=false;
                            int count = cartaRisultato2+1;
                            if (count < 40) {
                                while (!fineRicerca) {
                                    if ((count< 40) && (archivio[count] == 'C')) {
                                        cartaRisultato2 = count;
                                        fineRicerca = true;
                                    }
                                    if (count< 40) {
                                        count++;
                                    }else {
                                        fineRicerca = true;
                                    }
                                }
                            }
                        }
                        repaint();
                    break;
                    // Fire or any other key clears the scopa counts and opens the menu, passing
                    // the current speed and score settings.
                    default: {
                        /**
                         * Nuova partita
                         */
                        scopa.scopeComp = 0;
                        scopa.scopeUomo = 0;
                    
			            CarteMenu carteMenu = new CarteMenu(carte,this,visPunteggio);
			            
			            carteMenu.vecchiaVelocita = numeroMilliSecondi;
			            carteMenu.vecchiPunti = puntiImpostati;
			            
			            Display display = Display.getDisplay(carte);
			            display.setCurrent(carteMenu);
                    }
		}
            	return;
            }
            
            // Keys are dropped while a move is being resolved, but attesa() still runs below.
            if(controllabile || livello) {
		        switch (action) {
                    case Canvas.UP:
                        tastoSu=true;
                    break;
                    case Canvas.LEFT:
                        tastoSinistra=true;
                    break;
                    case Canvas.RIGHT:
                        tastoDestra=true;
                    break;
                    case Canvas.DOWN:
                        tastoGiu=true;
                    break;
                    case Canvas.FIRE: 
                        tastoFire=true;
                    break;
                }
            }
            // Runs attesa() on every key so the flag takes effect at once rather than on a later
            // repaint.
            attesa();
        }
    }
    
    /**
     * Only stores the reference; the marks appear when selezionaCarteColBordo next runs.
     */
    public void setCarteColBordo(Vector carte) {
        carteColBordo=carte;
    }
    
    /** destinazione: fase da eseguire allo scadere del ritardo
     */
    private void programmaTimer(int destinazione,int ritardo) {
        // One-shot task: after ritardo ms it is run with destinazione as the phase to carry out.
        carteTimerCanvas=new CarteTimerCanvas(this,destinazione);
        timer.schedule(carteTimerCanvas, ritardo);
    }
    
    /**
     * Clears both table mark arrays over all 8 slots, not only the first mazzo.
     */
    private void azzeraSelezioniMazzo() {
        for(int count=0;count<8;count++) {
            mazzoBordoSelezionate[count]=false;
            mazzoBordo[count]=false;
        }
    }
    
    private void azzeraBordoMazzo() {
        for(int count=0;count<8;count++) {
            mazzoBordo[count]=false;
        }
    }
    
    /**
     * Clears hand highlights only up to mano.
     */
    private void azzeraBordoMano() {
        for(int count=0;count<mano;count++) {
            manoBordo[count]=false;
        }
    }
    
    /**
     * Marks each table slot whose card appears in carteColBordo; listed cards that are not on the
     * table are ignored.
     */
    private void selezionaCarteColBordo() {
        for(int count=0;count<carteColBordo.size();count++) {
            for(int count2=0;count2<mazzo;count2++) {
                if(carteMazzo[count2]==((Integer)carteColBordo.elementAt(count)).intValue()) {
                    mazzoBordoSelezionate[count2]=true;
                }
            }
        }
    }
    
    private void azzeraBordi() {
        azzeraBordoMano();
        azzeraSelezioniMazzo();
    }
    
    private void azzeraScopa() {
        fattaScopaGrafica = false;
        fattaScopa = false;
    }
    
    /**
     * Stores the candidate masks that mode 1 checks.
     */
    public void setSceltaMultipla(Vector carte) {
        carteSceltaMultipla=carte;
    }
    
    /**
     * operazione
     * 1 nuova mano
     * 2 mossa
     * 3 visualizza carte uomo e computer
     * 4 attesa scelta carte uomo
     */
    private void preparaFase(int operazione) {
        switch(operazione) {
            case 1:
                // Turn start: clears confronto, enables keys, clears the scopa flags, hides the
                // computer card and clears all table marks.
                confronto.removeAllElements();
                controllabile=true;
                azzeraScopa();
                cartaAvversario=false;
                azzeraSelezioniMazzo();
            break;
            case 2:
                // Computer move: also clears the hand highlights, puts the cursor on hand card 0
                // and shows the computer's card.
                confronto.removeAllElements();
                azzeraScopa();
                azzeraBordi();
                bordoMano=0;
                manoBordo[0]=true;
                cartaAvversario=true;
            break;
            case 3:
                // Zeroing both result cards makes paint choose the first captured cards again.
                cartaRisultato1 = 0;
                cartaRisultato2 = 0;
                tastoDestra=false;tastoSinistra=false;tastoSu=false;tastoGiu=false;tastoFire=false;
            break;
            case 4:
                // Resolving the player's card: the cursor may be drawn again, and keys are ignored
                // until livello or a new turn.
                disegnaBordo=true;
                controllabile=false;
            break;
        }
    }
    
    /** 0 nulla
     *  1 scelta tra piu' carte di pari valore
     *  3 scelta bordo
     *  4 una sola carta perciò prendere obbligatoriamente
     */
    private int calcolaSceltaMultipla() {
        // Picks the choice mode from the played card's rank and scopa.presa, and equal ranks on
        // the table take priority over sums. One equal card gives 4 and several give 1; with none
        // it gives 3 if presa is set, else 0. Example: played rank 5 with two fives on the table
        // returns 1.
        sceltaMultipla=3;
        int carteUguali=0;
        for(int count=0;count<mazzo;count++) {
            if(carteMazzo[count]%10==carteMano[bordoMano]%10) {
                carteUguali++;
            }
        }
        if(!scopa.presa) {
            sceltaMultipla=0;
        }else {
            // Records that the player's move is a capture.
            ultimoAPrendere=true;
        }
        if(carteUguali==1) {
            sceltaMultipla=4;
        }
        
        if(carteUguali>1) {
            sceltaMultipla=1;
        }
        
        if(sceltaMultipla>0) {
            if(sceltaMultipla==3||sceltaMultipla==1) {
                scritta="Scegli";
                azzeraSelezioniMazzo();
                // Modes 1 and 3 clear the marks and put the cursor on table slot 0.
                mazzoBordo[0]=true;
            }else {
                scritta=" ";
            }
        }
        return sceltaMultipla;
    }
    
    
    /**
     * Cambiamento della grafica per le carte...
     */
    public void cambiaGrafica(int tipo) {
        // tipo 0 or 1 picks the card sheet, and other values reload the current one; if loading
        // fails, immagineCarta keeps the previous image.
        switch(tipo) {
            case 0:
                nomeMazzo = "/mazzo.png";
            break;
            case 1:
                nomeMazzo = "/mazzo2.png";
            break;
        }
        try {
            immagineCarta=Image.createImage(nomeMazzo);
        }catch(java.io.IOException e){}
    }

/**
 * The menu command does the same as key code -6: it opens CarteMenu with the current speed and
 * score settings.
 */
public void commandAction(Command c, Displayable d) {
    if (c == comandoMenu) {
	CarteMenu carteMenu = new CarteMenu(carte,this,visPunteggio);
	
	carteMenu.vecchiaVelocita = numeroMilliSecondi;
	carteMenu.vecchiPunti = puntiImpostati;
	
	Display display = Display.getDisplay(carte);
	display.setCurrent(carteMenu);
    }
}
    
}
