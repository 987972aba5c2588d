/**
 * Abstract scoring rule that maps a card index to a point value.
 */
public abstract class Punteggio {
    
    public Punteggio() {
    }
    
    public abstract int getPunteggio(int carta);
    
}
