/*
 * TimerTask that asks the Schermata to switch screens each time its timer fires.
 */
import java.util.TimerTask;

public class CarteTimer extends TimerTask {

    Schermata schermata;
    
    public CarteTimer(Schermata schermata) {
	this.schermata = schermata;
    }
    
    public void run() {
	schermata.cambiaSchermata();
    }
    
}
