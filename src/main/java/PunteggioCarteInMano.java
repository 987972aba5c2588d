/**
 * Scoring table read directly by card index, e.g. index 1 scores 13; indexes outside its 40
 * entries throw.
 */
public class PunteggioCarteInMano extends Punteggio {

    public int punteggi[] = {5,13,12,11,10,3,1,9,8,7,6,
			    		19,18,17,16,4,2,1,15,14,	
			    		6,19,18,17,16,4,2,1,15,14,
			    		6,19,18,17,16,4,2,1,15,14};
    
    public PunteggioCarteInMano() {
	super();
    }
    
    public int getPunteggio(int carta) {
	return punteggi[carta];
    }
    
}
