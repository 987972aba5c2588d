/*
 * Runs a two-player scopa game between a human and the computer over five card sets: the deck, the
 * table, each hand and the taken pile. Each set marks cards by index 0 to 39. Dealing moves cards
 * from the deck to the hands and the table. calcolaCombinazioni lists every capture the table
 * allows, and getCartaComputer or getCartaUomo then moves a played card and its capture between
 * the sets. setCarteGiocate finishes a human capture that was chosen on the canvas. contaPunti
 * scores the hand from the owner marks in cartePrese, and the shared CarteCanvas receives
 * highlights, the scopa flag and the card lists.
 */
import java.util.Vector;

public class Scopa{

    public GiocoDiCarte mazzo = new GiocoDiCarte();
    public GiocoDiCarte carteInTavola = new GiocoDiCarte();
    public GiocoDiCarte carteComputer = new GiocoDiCarte();
    public GiocoDiCarte carteUomo = new GiocoDiCarte();
    /**
     * Taken pile: each captured card is marked 'U' for the human or 'C' for the computer through
     * mettiLaCartaConSegno, and contaPunti reads these marks; any other mark counts for the
     * computer there.
     */
    public GiocoDiCarte cartePrese = new GiocoDiCarte();
    public CarteCanvas carteCanvas ;

    /**
     * Record of the last turn: the played card first, then each card taken from the table;
     * stampaGiocata depends on that order.
     */
    public Vector ultManoComp = new Vector();
    public Vector ultManoUomo = new Vector();

    /**
     * Cards dealt to each player per round, and cards laid on the table at the start of a hand.
     */
    public static int CARTE_GIOCATORI = 3;
    public static int CARTE_IN_TAVOLA = 4;
    /**
     * Owner codes stored in puntiCarte, puntiOri, puntiSetteBello and puntiPrimiera; PARI means
     * nobody scored that point.
     */
    public static int UOMO = 0;
    public static int COMPUTER = 1;
    public static int PARI = 2;
    /**
     * Running totals; nuovaMano leaves them untouched, so they build up across hands.
     */
    public int puntiComp = 0;
    public int puntiUomo = 0;
    public int puntiCarte;
    public int puntiPrimiera;
    public int puntiSetteBello;
    public int puntiOri;
    /**
     * Scope made in the current hand, added into the totals by contaPunti and zeroed by nuovaMano.
     */
    public int scopeUomo = 0;
    public int scopeComp = 0;
    /**
     * Stays -1 until someone captures, then holds UOMO or COMPUTER.
     */
    public int ultimoCheHaPreso = -1;

 public Scopa(CarteCanvas carteCanvas){
   this.carteCanvas = carteCanvas;
 }

 /**
  * Fills elCarte with every capture the table allows, in two blocks: one entry per table card
  * first, then the multi-card combinations, each block sorted by descending valorePunteggio.
  * Callers treat the first carteInTavola.numCarte entries as the single-card block, so that count
  * must match the number of 'X' marks on the table. Example: three table cards give singles at
  * entries 0 to 2 and combinations from entry 3 on.
  */
 public void calcolaCombinazioni(Vector elCarte){

       Punto p;
       boolean combinazionePresente ;
       int carteSingole = 0;
       int cnt1,cnt2,cnt3;
       // One entry per table card, marked 'X' in carteInTavola.
       for ( cnt1 = 0; cnt1 < 40 ; cnt1 ++ ){
           if (carteInTavola.carte[cnt1] == 'X' ){
               p = new Punto(cnt1);
               elCarte.addElement(p);
               carteSingole++;
           }
       }

   //calcola le combinazioni tra le carte in tavola valori diversi
   Punto p1,p2,p3, p4;
   // The bound is re-read on each pass, so combinations added here are themselves extended with
   // each single card, giving groups of three, four and more; only entries that Punto marks valido
   // are kept.
   for ( cnt1 = 0 ; cnt1 < elCarte.size() ; ++cnt1 ){
       p1 = (Punto)elCarte.elementAt(cnt1);
       for ( cnt2 = 0 ; cnt2 < carteSingole ; ++cnt2 ){
           if (cnt1 != cnt2 ){
               p2 = (Punto)elCarte.elementAt(cnt2);
               p3 = new Punto(p1,p2);
               if (p3.valido == true){
                   combinazionePresente = false;
                   // Skips a combination already listed with the same card marks, so a pair
                   // reached both as A+B and as B+A is stored once.
                   for ( cnt3 = 0 ; cnt3 < elCarte.size(); ++cnt3 ){
                      p4 = (Punto)elCarte.elementAt(cnt3);
                      if (isVectCharEqual(p3.carte,p4.carte)== true){
                         combinazionePresente = true;
                         break;
                      }
                   }
                   if (combinazionePresente == false ){
                       scrivi(new StringBuffer(" val ").append(p3.valoreCarta).
                                  append(" p1 ").append(p1.valoreCarta).
                                  append(" p2 ").append(p2.valoreCarta).
                                  append(" ").append(p3.valido).toString());
                      elCarte.addElement(p3);
                   }
               }
           }
       }
   }

   // Bubble sort of the single-card block that restarts from the front after every swap.
   for ( cnt1 = 0 ; cnt1 < (carteSingole - 1) ; ){
        p1 = (Punto)elCarte.elementAt(cnt1);
        p2 = (Punto)elCarte.elementAt(cnt1+1);
        if (p1.valorePunteggio < p2.valorePunteggio){
            p3 = p1;
            elCarte.setElementAt(p2,cnt1);
            elCarte.setElementAt(p3,cnt1+1);
            cnt1 = 0;
        }else{
            ++cnt1;
        }
    }

    // Ora orgnizzo i punteggi in ordine decrescente
    for (cnt1 = carteSingole  ; cnt1 < (elCarte.size() - 1) ; ){
         // Same restart-on-swap sort, applied only to the combinations, so the singles stay ahead
         // of them.
         p1 = (Punto)elCarte.elementAt(cnt1);
         p2 = (Punto)elCarte.elementAt(cnt1+1);
         if (p1.valorePunteggio < p2.valorePunteggio){
             p3 = p1;
             elCarte.setElementAt(p2,cnt1);
             elCarte.setElementAt(p3,cnt1+1);
             cnt1 = carteSingole;
         }else{
             ++cnt1;
         }
    }
}

 /**
  * Deals three rounds alternately, human card first, and lowers the canvas deck count once per
  * card. Returns -1 as soon as the deck has no card for the human; otherwise it returns the
  * computer's last card index.
  */
 public int carteGiocatori(){
      int cnt = 0 ;
      int carta;
        scrivi("\nDo le carte");
        do {
            carta = mazzo.daiUnaCartaACaso();
            if (carta == -1)
               return carta;
            carteUomo.mettiLaCarta(carta);
            carteCanvas.numeroCarteVisualizzate--;
            carta = mazzo.daiUnaCartaACaso();
            carteComputer.mettiLaCarta(carta);
            carteCanvas.numeroCarteVisualizzate--;
      } while(++cnt < CARTE_GIOCATORI) ;
      return carta;
    }


  /**
   * Lays CARTE_IN_TAVOLA cards from the deck onto the table, lowering the canvas deck count for
   * each card.
   */
  public void carteInTavola(){
    int carta;
      for ( int cnt = 0 ; cnt < CARTE_IN_TAVOLA ; ++cnt ){
         carta = mazzo.daiUnaCartaACaso();
         carteInTavola.mettiLaCarta(carta);
         carteCanvas.numeroCarteVisualizzate--;
      }
  }

/**
 * Method contaPunti
 *     setta il vettore cartePrese
 */
public void contaPunti(){


   // Gives the cards still marked 'E' to the last taker. It then awards one point each for most
   // cards, for most cards among indices 0 to 9, for index 6 and for primiera, plus one per scopa,
   // adding all of these to the running totals.
   int numeroSetteUomo = 0;
   int numeroSetteComputer = 0;
   boolean primiera;
   boolean[][] matrix = new boolean[3][4];


   // The canvas flag is true when the human took last; getCartaComputer sets it false on each
   // computer capture.
   if (carteCanvas.ultimoAPrendere){
           System.out.println("Ultimo a prendere: uomo");
   }else{
          System.out.println("Ultimo a prendere: computer");
   }

      for (int cnt1 = 0; cnt1 < 40; cnt1++) {
             if (cartePrese.carte[cnt1] == 'E') {
               if (carteCanvas.ultimoAPrendere){
                   cartePrese.carte[cnt1] = 'U';
               }else{
                   cartePrese.carte[cnt1] = 'C';
               }
            }
      }



      // The canvas gets the same array, not a copy, so later marks made here are visible to it.
      carteCanvas.archivio = this.cartePrese.carte;
     //calcolo primiera

     for (int count = 0; count < 4; count++){
        if (cartePrese.carte[count*10 + 6] == 'U'){
             numeroSetteUomo++;
        }else{
            numeroSetteComputer++;
        }
    }

     if ( this.scopeComp > 0 ){
          scrivi("\nScope computer ".concat(new Integer(this.scopeComp).toString()));
     }

     if ( this.scopeUomo > 0 ){
          scrivi("\nScope uomo     ".concat(new Integer(this.scopeUomo).toString()));
     }

     puntiComp += scopeComp;
        puntiUomo += scopeUomo ;
        int pu = 0 ;
        int pc = 0 ;
        // Anything not marked 'U' counts for the computer. Example: 21 'U' marks against 19 others
        // give the human the point, while 20 against 20 give PARI and no point.
        for ( int cnt1 = 0 ; cnt1 < 40 ;++cnt1){
            if ( cartePrese.carte[cnt1] == 'U'){
                ++pu;
            }else{
                ++pc;
            }
        }
        if ( pu  > pc ){
            ++puntiUomo;
            scrivi("\nCarte dell'uomo");
            puntiCarte = this.UOMO ;
        }else{
            if (  pu  == pc ){
                scrivi("\nCarte pari");
                puntiCarte = this.PARI ;
            } else{
                ++puntiComp;
                scrivi("\nCarte del computer");
                puntiCarte = this.COMPUTER ;
            }
        }
        pu = 0 ;
        pc = 0 ;
        // Same count, restricted to indices 0 to 9, the block the messages call ori.
        for ( int cnt1 = 0 ; cnt1 < 10 ;++cnt1){
            if ( cartePrese.carte[cnt1] == 'U'){
                ++pu;
            }else{
                ++pc;
            }
        }
        if ( pu  > pc ){
            ++puntiUomo;
            scrivi("\nOri dell'uomo");
            puntiOri = this.UOMO ;
        }else{
            if (  pu  == pc ){
                scrivi("\nOri pari");
                puntiOri = this.PARI ;
            } else{
                ++puntiComp;
                scrivi("\nOri del computer");
                puntiOri = this.COMPUTER ;
            }
        }

        // Only index 6 decides this point, and it always goes to one side.
        if (cartePrese.carte[6] == 'U'){
            ++puntiUomo;
            scrivi("\nSette bello dell'uomo");
            puntiSetteBello = this.UOMO ;
        }else{
            ++puntiComp;
            scrivi("\nSette bello del computer");
            puntiSetteBello = this.COMPUTER ;
        }

       pc = 0 ;//rappresenta il punteggio del computer
       pu = 0 ;

       // Rows 0, 1 and 2 record whether the human holds offset 6, 5 or 0 of each of the four
       // blocks.
       for ( int cnt1 = 0 ; cnt1 < 4 ; cnt1++){
           if (cartePrese.carte[cnt1*10 + 6] == 'U'){
              matrix[0][cnt1] = true;
           }else{
              matrix[0][cnt1] = false;
           }
           if (cartePrese.carte[cnt1*10 + 5] == 'U'){
              matrix[1][cnt1] = true;
           }else{
              matrix[1][cnt1] = false;
           }
           if (cartePrese.carte[cnt1*10 + 0] == 'U'){
              matrix[2][cnt1] = true;
           }else{
              matrix[2][cnt1] = false;
           }
       }
       primiera = true;
        // pu becomes 1 only if every block has at least one of the three cards; one empty column
        // stops the check.
        for ( int cnt1 = 0 ; cnt1 < 4 ;  cnt1++){
            if (!(matrix[0][cnt1] | matrix[1][cnt1] | matrix[2][cnt1])& primiera ){ // si ferma appena trova una carta a false
                primiera = false;
                break;
            }
        }
        if (primiera == true){
            pu = 1 ;
        }
        // Same check for the computer, reusing the matrix.
        for ( int cnt1 = 0 ; cnt1 < 4 ; cnt1++){
            if (cartePrese.carte[cnt1*10 + 6] == 'C'){
               matrix[0][cnt1] = true;
            }else{
               matrix[0][cnt1] = false;
            }
            if (cartePrese.carte[cnt1*10 + 5] == 'C'){
               matrix[1][cnt1] = true;
            }else{
               matrix[1][cnt1] = false;
            }
            if (cartePrese.carte[cnt1*10 + 0] == 'C'){
                matrix[2][cnt1] = true;
            }else{
               matrix[2][cnt1] = false;
            }
        }
        primiera = true;
        for ( int cnt1 = 0 ; cnt1 < 4 ;  cnt1++){
            if (!(matrix[0][cnt1] | matrix[1][cnt1] | matrix[2][cnt1])& primiera ){ // si ferma appena trova una carta a false
                primiera = false;
                break;
            }
        }
        if (primiera == true){
            pc= 1 ;
     }
    // chi ha tutti e quattro i sette prende la primiera
   if(numeroSetteComputer == 4){
       scrivi("\nPrimiera del computer");
       ++puntiComp;
       puntiPrimiera = this.COMPUTER;
   }else if(numeroSetteUomo == 4){
       scrivi("\nPrimiera dell' uomo");
       ++puntiUomo;
       puntiPrimiera = this.UOMO;
   }else if (pu == pc){
       scrivi("\nPrimiera pari");
       puntiPrimiera = this.PARI ;
   }else if ( pu > pc ){
       scrivi("\nPrimiera dell' uomo");
       ++puntiUomo;
       puntiPrimiera = this.UOMO;
   }else{
       scrivi("\nPrimiera del computer");
       ++puntiComp;
       puntiPrimiera = this.COMPUTER;
   }

 scrivi("\nTotale computer ".concat(new Integer(puntiComp).toString()));
 scrivi("\nTotale uomo     ".concat(new Integer(puntiUomo).toString()));
 }

/**
 * Method getCartaComputer
 *ritorna la carta
 */

  public int getCartaComputer(){
   // Chooses and plays the computer's card. If any hand card matches a capture option, it plays
   // the best-scoring capture and returns the played card; otherwise it throws its top-ranked card
   // onto the table. The second branch reads elementAt(0), so it needs at least one card in the
   // computer's hand.
   int cnt1 ;
        int vPres,vComp;
        int cnt2 ;
        int cartaDelComputer = -1;
        boolean presa = false;
        Punto p1,p2;

        System.out.println("\nEntro nella getCartaComputer");
        Vector elPrese = new Vector();
        //set Giocata compu
        ultManoComp.removeAllElements();// svuoto il vettore
        calcolaCombinazioni(elPrese);
        // toglie le combinazioni che valgono quanto una carta singola in tavola
        for(cnt2 = 0;cnt2 < carteInTavola.numCarte ; ++cnt2){
           // For each single table card, drops every combination of the same value and restarts
           // the scan after each removal, so only the single card remains as the capture for that
           // value.
           p1 = (Punto)elPrese.elementAt(cnt2);
           for( cnt1=carteInTavola.numCarte;cnt1<elPrese.size(); ){
                p2 = (Punto) elPrese.elementAt(cnt1);
                if (p1.valoreCarta==p2.valoreCarta){
                    elPrese.removeElementAt(cnt1);
                    cnt1=carteInTavola.numCarte;
                }else{
                    ++cnt1;
                }
           }
        }

        // Tries every hand card against every option. A match marks the option prendibile, adds
        // the hand card's score and marks that card 'C' in the option's own array, so an option
        // can carry several 'C' marks.
        for ( cnt1 = 0 ; cnt1 < 40 ; ++cnt1){
            if (carteComputer.carte[cnt1] == 'X' ){
                cartaDelComputer = cnt1;
                for ( cnt2 = 0 ; cnt2 < elPrese.size() ; ++cnt2){
                    p1 = (Punto) elPrese.elementAt(cnt2);
                    vPres = p1.valoreCarta;
                    vComp = carteComputer.getValoreCarta(cartaDelComputer);
                    if ( vPres  == vComp ){
                        p1.prendibile = true;
                        p2 = new Punto(cartaDelComputer);
                        p1.valorePunteggio += p2.valorePunteggio ;
                        p1.carte[cartaDelComputer] = 'C';
                        elPrese.setElementAt(p1,cnt2);
                        presa = true;
                    }
                }
            }
        }
        // Setting ultimoAPrendere to false records the computer as the last taker for contaPunti.
        if (presa == true){
            carteCanvas.ultimoAPrendere = false;
        //togli dall'elenco di tutte le prese possibili quelle che non sono prendibili
            cnt1 = 0 ;
            while ( cnt1 < elPrese.size()){
                p1 = (Punto) elPrese.elementAt(cnt1);
                if ( p1.prendibile == true ){
                    ++cnt1;
                }else{
                    elPrese.removeElementAt(cnt1);
                }
            }

            // Restart-on-swap sort that leaves the highest-scoring capture at index 0.
            for ( cnt1 = 0 ; cnt1 < (elPrese.size() - 1 ); ){
                p1 = (Punto) elPrese.elementAt(cnt1);
                p2 = (Punto) elPrese.elementAt(cnt1 + 1);
                if ( p2.valorePunteggio > p1.valorePunteggio ){
                    elPrese.setElementAt(p2,cnt1);
                    elPrese.setElementAt(p1,cnt1+1);
                    cnt1 = 0;
                }else{
                   ++cnt1;
                }
            }

            p1 = (Punto) elPrese.elementAt(0);
            // The lowest-indexed 'C' mark in the best option is the card played; it goes straight
            // to the taken pile, never to the table.
            for ( cnt1 = 0; cnt1 < 40 ;  ){
                if ( p1.carte[cnt1] == 'C'){
                //questa carta non va messa in tavola tanto la prende
                    cartaDelComputer = cnt1;
                    carteCanvas.cartaGiocataComputer = cartaDelComputer;
                    scrivi("\nCompu gioca ".concat(carteComputer.nomeDellaCarta(cartaDelComputer)));
                    setGiocata(this.ultManoComp,cartaDelComputer);
                    carteComputer.dammiLaCarta(cartaDelComputer);
                    cartePrese.mettiLaCartaConSegno(cartaDelComputer,'C');
                    break ;
                }else{
                   ++cnt1;
                }
            }

            // Every 'X' in the chosen option is a table card taken, and the list goes to the
            // canvas for highlighting.
            Vector carteColBordo = new Vector();
            for ( cnt1 = 0 ; cnt1 < 40 ; ++cnt1){
                if ( p1.carte[cnt1] == 'X'){
                    carteColBordo.addElement(new Integer(cnt1));
                    scrivi("\nCompu prende ".concat(carteInTavola.nomeDellaCarta(cnt1)));
                    setGiocata(ultManoComp,cnt1);
                    carteInTavola.dammiLaCarta(cnt1);
                    cartePrese.mettiLaCartaConSegno(cnt1,'C');
                    this.ultimoCheHaPreso = this.COMPUTER;
                }
            }
            carteCanvas.setCarteColBordo(carteColBordo);

           // The played card has already left the hand, so clearing the table with the computer's
           // last card, once the deck is empty, is not a scopa.
           if ((carteInTavola.numCarte == 0 ) & ((mazzo.numCarte != 0 ) |
                  carteComputer.numCarte != 0 )) {
               scrivi("\nComputer ha fatto scopa");
               scopeComp++ ;
               carteCanvas.fattaScopa = true;
           }
        return  cartaDelComputer;
     }

     //se siamo qui il computer non prende
     //butta in tavola la carta con il punteggio più alto
     elPrese.removeAllElements();
     // Ranks each hand card by the score Punto gives it with PunteggioCarteInMano; the top-ranked
     // card is thrown.
     PunteggioCarteInMano pc = new PunteggioCarteInMano();
     for (cnt1 = 0 ; cnt1 < 40 ; ++cnt1){
         if ( carteComputer.carte[cnt1] == 'X'){
             p1 = new Punto(cnt1,pc);
             elPrese.addElement(p1);
         }
     }

    //orgnizzo la sequenza da più alta a più bassa
    cnt1 = 0 ;
    while ( cnt1 < (elPrese.size() - 1 ) ){
        p1 = (Punto) elPrese.elementAt(cnt1);
        p2 = (Punto) elPrese.elementAt(cnt1 +1);
        if (p2.valorePunteggio > p1.valorePunteggio ){
            elPrese.setElementAt(p2,cnt1);
            elPrese.setElementAt(p1,cnt1+1);
            cnt1 = 0;
        }else{
         ++cnt1;
        }
    }

    // Plays the first 'X' in the top entry onto the table; nothing is taken.
    p1= (Punto)elPrese.elementAt(0);
    for ( cnt1 = 0;  cnt1 < 40 ; ){
        if(p1.carte[cnt1]=='X'){
            //qeesta carta va messa in tavola
            cartaDelComputer = cnt1;
            carteCanvas.cartaGiocataComputer = cartaDelComputer;
            scrivi("\nCompu gioca ".concat(carteComputer.nomeDellaCarta(cartaDelComputer)));
            setGiocata(this.ultManoComp,cartaDelComputer);
            carteComputer.dammiLaCarta(cartaDelComputer);
            carteInTavola.mettiLaCarta(cartaDelComputer);
            break;
        }else{
            ++cnt1;
        }
    }
    scrivi("\nE non prende nulla dal tavolo");
    return cartaDelComputer;
}

/**
 * Method getCartaUomo
 *     ritorna il numero della carta
 */
public int getCartaUomo(){
     // Plays the human's chosen card. With at most one matching option in each block, it takes the
     // first match at once and returns the card index. With two or more in a block, it sets
     // sceltaMultipla, hands the options to the canvas and returns 0, leaving the capture to
     // setCarteGiocate.
     Punto p1;
     Vector elencoCarteDoppie = new Vector();
     // cartaGiocata is a 1-based position among the cards in hand, converted below to a card
     // index. Example: hand cards at 4, 17 and 31 with position 2 give index 17.
     int carta = getCartaGiocata();
     int cnt1 = 0;
     for ( int cnt0 = 0;cnt0 < 40; cnt0 ++){
        if (carteUomo.carte[cnt0] == 'X'){
            cnt1++;
        }
        if ( cnt1 == carta){
            carta = cnt0;
            break;
        }
     }
     scrivi("\n Hai giocato la carta ".concat(carteUomo.nomeDellaCarta(carta)));
     ultManoUomo.removeAllElements();
     setGiocata(this.ultManoUomo, carta);

     Vector elPrese = new Vector();
     calcolaCombinazioni(elPrese);
     cnt1 = 0;
     // presa and carteColBordo are fields, reset here for this turn.
     presa = false;
     carteColBordo = new Vector();
     Vector sceltaPrese = new Vector();
     //cerco le combinazioni con le carte sul tavolo singole
     int cnt0 = 0;
     int numPrese = 0;
     // Singles only: the first numCarte entries of elPrese.
     for (;cnt0 < carteInTavola.numCarte;cnt0++){
        p1 = ((Punto)elPrese.elementAt(cnt0));
        if (carteUomo.getValoreCarta(carta) == p1.valoreCarta ){
            sceltaPrese.addElement(p1.carte);
            numPrese++;
        }
     }
     // More than one matching single lets the player choose. elencoCarteDoppie keeps these and any
     // multi-card choices added below, so a second call to the canvas carries both lists.
     if ( numPrese > 1 ){
        sceltaMultipla = true;
        System.out.println("PIU' PRESE SULLE CARTE SINGOLE");
        for (cnt0 = 0; cnt0 < sceltaPrese.size(); cnt0++){
            char carteDoppie[] =(char[]) sceltaPrese.elementAt(cnt0);
            elencoCarteDoppie.addElement(carteDoppie);
        }
        carteCanvas.setSceltaMultipla(elencoCarteDoppie);
     }
     sceltaPrese.removeAllElements();
     cnt0 = carteInTavola.numCarte;
     numPrese = 0;
     //cerco le combinazioni con le carte sul tavolo multiple
     for (;cnt0 < elPrese.size();cnt0++){
        p1 = ((Punto)elPrese.elementAt(cnt0));
        if (carteUomo.getValoreCarta(carta) == p1.valoreCarta ){
            sceltaPrese.addElement(p1.carte);
            numPrese++;
        }
     }
     if ( numPrese > 1 ){
        sceltaMultipla = true;
        System.out.println("PIU' PRESE SULLE CARTE MULTIPLE");
        for (cnt0 = 0; cnt0 < sceltaPrese.size(); cnt0++){
            char carteDoppie[] =(char[]) sceltaPrese.elementAt(cnt0);
            elencoCarteDoppie.addElement(carteDoppie);
        }
        carteCanvas.setSceltaMultipla(elencoCarteDoppie);
     }


    cnt0 = 0;
    if (this.sceltaMultipla != true ){
      // Singles come first in elPrese, so a matching single table card is taken ahead of any
      // combination. Example: one single match and one combination match give no choice, and the
      // single is taken.
      while (cnt0 < elPrese.size()){

         p1 = (Punto) elPrese.elementAt(cnt0);
         if ( carteUomo.getValoreCarta(carta) == p1.valoreCarta ){
            presa = true;
            for ( cnt1 = 0 ; cnt1 < 40 ; ++cnt1){
                if ( p1.carte[cnt1] == 'X'){
                    carteColBordo.addElement(new Integer(cnt1));
                    scrivi("\n1 Uomo prende dal tavolo ".concat(carteInTavola.nomeDellaCarta(cnt1)));
                    setGiocata(ultManoUomo,cnt1);
                    carteInTavola.dammiLaCarta(cnt1);
                    cartePrese.mettiLaCartaConSegno(cnt1,'U');
                    this.ultimoCheHaPreso = this.UOMO;
                }
            }
            carteCanvas.setCarteColBordo(carteColBordo);
            // The played card is still in the hand here, so an emptied table always scores: the
            // human leads each round, so the computer still has a card to play after his.
            if ((carteInTavola.numCarte == 0) & ((mazzo.numCarte != 0) |
                  carteUomo.numCarte != 0)) {
               scrivi("\nUomo ha fatto scopa");
               scopeUomo++;
               carteCanvas.fattaScopa = true;
            }
            break;
          }else{
             ++cnt0;
         }
     }

     // The played card joins the taken pile only on a capture; otherwise it stays on the table.
     if (presa == true ){
        carteUomo.dammiLaCarta(carta);
        cartePrese.mettiLaCartaConSegno(carta,'U');
     }else{
        scrivi("\nNon prendi nulla e quindi butti in tavola la carta");
        carteUomo.dammiLaCarta(carta);
        carteInTavola.mettiLaCarta(carta);
     }
        return carta;
     }



     // Reached only when a choice is pending: if no option matches the played card, it goes to the
     // table now.
     for (;cnt0 < elPrese.size();cnt0++){
        p1 = ((Punto)elPrese.elementAt(cnt0));
        if (carteUomo.getValoreCarta(carta) == p1.valoreCarta ){
             presa = true;
        }
     }
     if (presa != true ){
        scrivi("\nNon prendi nulla e quindi butti in tavola la carta");
        carteUomo.dammiLaCarta(carta);
        carteInTavola.mettiLaCarta(carta);
     }
     scrivi("Esco da getCartaUomo");
     return 0;
}


// questo metodo confronta se due vettori di tipo char sono uguali cioè se contengono
// lo stesso contenuto.
public boolean isVectCharEqual(char[] chr1, char[] chr2 ){
    // Arrays of different length are unequal. Arrays of equal length are compared element by
    // element, stopping at the first difference. Null arguments throw NullPointerException.
    boolean valret = true;
    int cnt ;
    if ( chr1.length == chr2.length ){
        for ( cnt = 0 ; cnt < chr1.length ; cnt++ ){
           if ( chr1[cnt] != chr2[cnt] ){
             //non uguale;
             valret = false;
             break;
           }
        }
    } else{
        valret = false;
    }
 return valret;
}

/**
 * Refills the deck, empties the table, both hands and the taken pile, and zeroes the scopa counts;
 * puntiComp and puntiUomo carry over.
 */
public void nuovaMano(){
    scrivi("\nNuova mano");

    mazzo.mettiTutteLeCarte();
    carteInTavola.togliTutteLeCarte();
    carteUomo.togliTutteLeCarte();
    carteComputer.togliTutteLeCarte();
    cartePrese.togliTutteLeCarte();
    scopeUomo = 0;
    scopeComp = 0;

}

public void scrivi(String str){
    System.out.println(str);
}

/**
 * 1-based position, in the human's hand, of the chosen card, set through setCartaGiocata; it is -1
 * until then.
 */
private int cartaGiocata = -1;
public boolean isCartaGiocata = false;

public void setCartaGiocata(int numCarta){
    cartaGiocata = numCarta;
    scrivi("setCartaGiocata =".concat(String.valueOf(cartaGiocata)));
}

public int getCartaGiocata(){
    scrivi("getCartaGiocata =".concat(String.valueOf(cartaGiocata)));
    return cartaGiocata;
}

/**
 * Appends a card index to a turn record; the first call of a turn stores the played card.
 */
public void setGiocata(Vector mano, int carta){
    mano.addElement(new Integer(carta));
}


/**
 * Set by getCartaUomo when the human's card captures.
 */
public boolean presa;

 public int primoGiocatore = UOMO;

 /**
  * Once true, getCartaUomo defers the capture to setCarteGiocate.
  */
 public boolean sceltaMultipla = false;

 /**
  * Capture options picked on the canvas side; setCarteGiocate uses only the first.
  */
 public Vector carteScelte = new Vector();

 /**
  * Table cards taken this turn, handed to the canvas for highlighting.
  */
 public Vector carteColBordo;

 /**
  * Sends the current table and both hands to the canvas so it can redraw them.
  */
 public void situazione(){
      // passa al canvas le carte in tavola e quelle in mano ai giocatori
     System.out.println("sono in situazione");

     Vector carteSullaTavola = carteInTavola.restituisciElencoCarte();
     Vector carteDelComputer = carteComputer.restituisciElencoCarte();
     Vector carteDellUomo = carteUomo.restituisciElencoCarte();
     carteCanvas.resettaCarte(carteSullaTavola, carteDelComputer, carteDellUomo);

 }
/**
 * Prints a turn record in which element 0 is the played card and the rest are taken cards.
 * Identity with ultManoComp picks the label, so any other vector is reported as the human's. The
 * record needs at least one element.
 */
public void stampaGiocata(Vector v){
    String nomeCarta = mazzo.nomeDellaCarta((Integer)v.elementAt(0));
    String chi;
    if ( v == ultManoComp ){
       chi = "\nIl Computer ";
      }else{
       chi = "\nL'umano ";
      }
    scrivi(new StringBuffer(chi).append("ha giocato ").append(nomeCarta).toString());
    if ( v.size() > 1 ){
       for ( int cnt = 1 ; cnt < v.size() ; ++ cnt ){
           nomeCarta = mazzo.nomeDellaCarta((Integer)v.elementAt(cnt));
            scrivi(new StringBuffer(chi).append("ha preso ").append(nomeCarta).toString());
       }
    }else{
       scrivi(chi.concat("non ha preso nulla"));
    }

}

public void setIsCartaGiocata (boolean cGiocata){
    isCartaGiocata = cGiocata;
}

public boolean getIsCartaGiocata (){
    return isCartaGiocata;
}
/**
 * Completes a human capture after a choice: takes every 'X' card of the first chosen option,
 * checks for a scopa, then moves the played card to the taken pile. Any capture that empties the
 * table counts as a scopa here, with no check on the deck or the hand.
 */
public void setCarteGiocate(){

    //evidenzio le carte prese
      carteColBordo = new Vector();
      char[] carteDaPrendere = (char[])carteScelte.elementAt(0);
       int cnt1 = 0;
       // Same position-to-index conversion as in getCartaUomo.
       int carta = getCartaGiocata();
       for ( int cnt0 = 0;cnt0 < 40; cnt0 ++){
          if (carteUomo.carte[cnt0] == 'X'){
              cnt1++;
          }
          if ( cnt1 == carta){
              carta = cnt0;
              break;
          }
        }

      for(cnt1 = 0;cnt1 <40; cnt1++){
          if (carteDaPrendere[cnt1] == 'X'){
              carteColBordo.addElement(new Integer(cnt1));
              scrivi("\n2 Uomo prende dal tavolo ".concat(carteInTavola.nomeDellaCarta(cnt1)));
              setGiocata(ultManoUomo, cnt1);
              carteInTavola.dammiLaCarta(cnt1);
              cartePrese.mettiLaCartaConSegno(cnt1, 'U');
              this.ultimoCheHaPreso = this.UOMO;
          }
      }

      if ( carteInTavola.numCarte == 0 ){
         scrivi("\nUomo ha fatto scopa");
         scopeUomo++;
         carteCanvas.fattaScopa = true;
      }
      carteCanvas.setCarteColBordo(carteColBordo);
      scrivi("\n2 Uomo butta la carta ".concat(carteInTavola.nomeDellaCarta(carta)));
      carteUomo.dammiLaCarta(carta);
      cartePrese.mettiLaCartaConSegno(carta, 'U');
 }

}
