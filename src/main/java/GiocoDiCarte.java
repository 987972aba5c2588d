/*
 * 40-slot card deck stored as a char per slot: 'X' means present, 'E' means absent, and another
 * mark can be set through mettiLaCartaConSegno. numCarte is a counter kept by hand alongside the
 * array. Each method that adds or removes a card updates both together, so direct writes to either
 * public field can put them out of step. A card index carries its suit in blocks of ten (0-9,
 * 10-19, 20-29, 30-39), and its position within the block gives the value.
 */
import java.util.Random;
import java.util.Vector;

public class GiocoDiCarte {

    public char carte[] = new char[40];
    public int numCarte;
    
    public void mettiTutteLeCarte() {
	numCarte = 40;
	
	for(int cnt=0;cnt<40;cnt++) {
	    carte[cnt] = 'X';
	}

    }
    
    public void togliTutteLeCarte() {
	numCarte = 0;
	
	for(int cnt=0;cnt<40;cnt++) {
	    carte[cnt] = 'E';
	}
    }
    
    /**
     * Draws by repeated random picks until it hits an 'X' slot, then marks that slot 'E' and
     * decrements the count. It returns -1 without drawing when numCarte is 0.
     */
    public int daiUnaCartaACaso() {
	int numeroCasuale;
	boolean nuovaCarta=false;
	
	if(numCarte>0) {
	    do {
		Random rnd = new Random();
		// The absolute value modulo 40 maps the random int to a slot from 0 to 39.
		numeroCasuale = Math.abs(rnd.nextInt())%40;
		if(carte[numeroCasuale] == 'X') {
		    carte[numeroCasuale] = 'E';
		    numCarte--;
		    nuovaCarta=true;
		}
	    } while (nuovaCarta == false);
	} else {
	    numeroCasuale = -1;
	}

	return numeroCasuale;
    }
    
    public void stampaElencoCarte() {
	for(int cnt=0;cnt<40;cnt++) {
	    if(carte[cnt] == 'X') {
		System.out.print(" " + nomeDellaCarta(cnt));
	    }
	}
    }
    
    /**
     * Lists only 'X' slots as Integer objects, so cards placed with another mark are left out even
     * though they are counted.
     */
    public Vector restituisciElencoCarte() {
	Vector vettore = new Vector();
	
	for(int cnt=0;cnt<40;cnt++) {
	    if(carte[cnt] == 'X') {
		vettore.addElement(new Integer(cnt));
	    }
	}
	
	return vettore;
    }
    
    public void dammiLaCarta(int carta) {
	// Any mark other than 'E' counts as present here, including marks set by mettiLaCartaConSegno.
	if(carte[carta] != 'E') {
	    carte[carta] = 'E';
	    numCarte--;
	} else {
	    System.out.println("Errore - la carta non ce l'ho");
	}
    }
    
    /**
     * Equivalent to index mod 10 plus 1: index 23 gives 3 + 1 = 4, and index 7 gives 8.
     */
    public int getValoreCarta(int tCarta) {
	if(tCarta < 10) {
	    return tCarta + 1;
	}
	
	if(tCarta >= 10 && tCarta < 20) {
	    return (tCarta - 10) + 1;
	}
	
	if(tCarta >= 20 && tCarta < 30) {
	    return (tCarta - 20) + 1;
	}

	return (tCarta - 30) + 1;
    }
    
    public void mettiLaCarta(int carta) {
	if(carte[carta] == 'E') {
	    carte[carta] = 'X';
	    numCarte++;
	} else {
	    System.out.println("Errore - la carta non c'è già");
	}
    }
    
    /**
     * Counts the card like mettiLaCarta but stores the given mark, which restituisciElencoCarte
     * and stampaElencoCarte do not list.
     */
    public void mettiLaCartaConSegno(int carta,char segno) {
	if(carte[carta] == 'E') {
	    numCarte++;
	    carte[carta] = segno;
	} else {
	    System.out.println("Errore - la carta non c'è già");
	}
    }
    
    /**
     * Builds a name from the value and the suit: index 17 becomes 7 after subtracting 10 and
     * yields "8 Cuori". The -1 returned by an empty draw maps to "Carte finite".
     */
    public String nomeDellaCarta(int carta) {
	String nomeCarta="";

	if(carta == -1) {
	    return "Carte finite";
	}

	if(carta < 10) {
	    nomeCarta = " Quadri";
	} else if(carta >= 10 && carta < 20) {
	    nomeCarta = " Cuori";
	    carta -= 10;
	} else if(carta >= 20 && carta < 30) {
	    nomeCarta = " Fiori";
	    carta -= 20;
	} else if(carta >= 30 && carta < 40) {
	    nomeCarta = " Picche";
	    carta -= 30;
	}
	
	if(carta == 7) {
	    nomeCarta = "8" + nomeCarta;
	} else if(carta == 8) {
	    nomeCarta = "9" + nomeCarta;
	} else if(carta == 9) {
	    nomeCarta = "10" + nomeCarta;
	} else {
	    nomeCarta = Integer.toString(carta+1) + nomeCarta;
	}
	
	return nomeCarta;
    }
}
