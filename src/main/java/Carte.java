/*
 * MIDlet entry point: it gets its Display once at construction and shows the Schermata screen each
 * time the platform starts it.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Carte extends MIDlet {
    

    Display display;
    /**
     * Field initializers run before the constructor body, so both screens receive this instance
     * before display has been assigned.
     */
    CarteCanvas carteCanvas = new CarteCanvas(this);
    Schermata schermata = new Schermata(this);

    public Carte() {
        display = Display.getDisplay(this);
    }
    
    protected void pauseApp() {
    }
    
    protected void startApp() throws MIDletStateChangeException {
	display.setCurrent(schermata);
    }
    
    protected void destroyApp(boolean forzato) throws MIDletStateChangeException {
	notifyDestroyed();
    }
    
    
}
