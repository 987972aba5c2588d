/**
 * Fixed 40-entry table read by card index: index 6 scores 40, index 0 scores 15.
 */
public class PunteggioNormale extends Punteggio {
    // quadri - cuori - fiori - picche
    public int punteggi[] = {15,10,10,10,10,20,40,10,10,10,1,1,1,1,1,10,25,1,1,1,1,1,1,1,1,10,25,1,1,1,1,1,1,1,1,10,25,1,1,1};

    public PunteggioNormale() {
	super();
    }
    
    public int getPunteggio(int carta) {
	return punteggi[carta];
    }
    
}
