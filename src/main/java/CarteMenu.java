/*
 * Main menu canvas that draws two background images and six entries, and moves a highlighted index
 * with the up and down keys. Fire dispatches on that index to the game, options, score, help,
 * credits or exit. What the first entry and the options entry do depends on the play label, which
 * the constructors set. The one-argument constructor is the cold-start menu labelled "GIOCA". The
 * three-argument one comes back from a running CarteCanvas and becomes "NUOVA PARTITA" after a won
 * single game.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDletStateChangeException;

public class CarteMenu extends Canvas {
    /**
     * Highlighted entry, kept in 0..5 by the wrap-around in keyPressed.
     */
    int scrittaScelta = 0;
    Carte carte;
    CarteCanvas carteCanvas;
    VisualizzaPunteggio visualizzaPunteggio;
    
    /**
     * The label is also compared in keyPressed, so changing its text changes which branch runs
     * there.
     */
    public String play = "CONTINUA";
    /**
     * Passed as the points and speed arguments of a fresh CarteCanvas in the "NUOVA PARTITA" case;
     * both start at -1.
     */
    public int vecchiPunti = -1;
    public int vecchiaVelocita = -1;
    
    boolean nuovaPartita = false;
    Image sfondo1;
    Image sfondo2;
    
    public CarteMenu(Carte carte,CarteCanvas carteCanvas,VisualizzaPunteggio visualizzaPunteggio) {
	this.carte = carte;
	this.carteCanvas = carteCanvas;
	this.visualizzaPunteggio = visualizzaPunteggio;
	
	// The victory flag is cleared here, so a later menu built over the same canvas does not act on
	// it again.
	if(carteCanvas.vittoria) {
		carteCanvas.vittoria = false;
		if(carteCanvas.partitaSecca) {
		    play = "NUOVA PARTITA";
		    nuovaPartita = true;
		}
	}
	caricaSfondi();
    }
    
    public CarteMenu(Carte carte) {
	this.carte = carte;
	visualizzaPunteggio = new VisualizzaPunteggio(carte);
	play = "GIOCA";
	caricaSfondi();
    }
    
    /**
     * Images come from the resource root; an IOException is caught and ignored.
     */
    private void caricaSfondi() {
	try {
	    sfondo1 = Image.createImage("/welcome.png");
	    sfondo2 = Image.createImage("/option.png");
	} catch(IOException e) {
	}
    }
    
    protected void paint (Graphics g) {
	int w = getWidth ();
	
	g.drawImage(sfondo1,w/2,0,Graphics.HCENTER |
                    Graphics.TOP);
	g.drawImage(sfondo2,w/2,56,Graphics.HCENTER |
                    Graphics.TOP);

	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	// Rebuilt on every paint, so the "- ... -" wrapping added below never piles up across
	// repaints.
	String scritte[] = {play,"OPZIONI","PUNTEGGIO","AIUTO","CREDITS","ESCI"};
	g.setColor(255,255,255);
	for(int count=0;count<6;count++) {
	    if(scrittaScelta == count) {
		g.setColor(0,255,0);
	    }

	    if(scrittaScelta == count) {
		scritte[count] = "- " + scritte[count] + " -";
	    }
	    
	    // Rows are 18 px apart from y = 58; for example entry 2 is drawn at 58 + 36 = 94.
	    g.drawString(scritte[count],w/2,58+(18*count),Graphics.HCENTER | Graphics.TOP);

	    if(scrittaScelta == count) {
		g.setColor(255,255,255);
	    }
	}
    }
    
    protected void keyPressed(int codice) {
	int azione = getGameAction(codice);
	
	switch(azione) {
	case Canvas.UP:
	    scrittaScelta--;
	    // Wrap-around: UP on entry 0 gives 5, and DOWN on 5 gives 0.
	    if(scrittaScelta<0) scrittaScelta = 5;
	    break;
	case Canvas.DOWN:
	    scrittaScelta++;
	    if(scrittaScelta>5) scrittaScelta = 0;
	    break;
	case Canvas.FIRE:
	    switch(scrittaScelta) {
	    case 0:
		// "GIOCA" only comes from the cold-start constructor, where carteCanvas is never set, so a
		// new canvas with 0 and 2000 is built instead.
		if(play.equals("GIOCA")) {
		    Display.getDisplay(carte).setCurrent(new CarteCanvas(carte,0,2000));
		} else {
		    if(nuovaPartita) {
			Display.getDisplay(carte).setCurrent(new CarteCanvas(carte,vecchiPunti,vecchiaVelocita));
		    } else {
			Display.getDisplay(carte).setCurrent(carteCanvas);
		    }
		}
		break;
	    case 1:
		if(play.equals("GIOCA")) {
		    Display.getDisplay(carte).setCurrent(new Options(carte));
		} else {
		    // The true flag is passed only after a won single game, so the points choice appears
		    // again.
		    Options options = new Options(this,carte,carteCanvas,false);
		    if(play.equals("NUOVA PARTITA")) {
			options = new Options(this,carte,carteCanvas,true);
		    }
		    Display.getDisplay(carte).setCurrent(options);
		}
		break;
	    case 2:
		// Hands this menu to the score screen so it has a screen to return to.
		visualizzaPunteggio.carteMenu = this;
		Display.getDisplay(carte).setCurrent(visualizzaPunteggio);
		break;
	    case 3:
		Display.getDisplay(carte).setCurrent(new Help(this,carte));
		break;
	    case 4:
		Display.getDisplay(carte).setCurrent(new Credits(this,carte));
		break;
	    case 5:
		try {
		    carte.destroyApp(true);
		} catch ( MIDletStateChangeException e) {
		}
		break;
	    }
	    break;
	}
	// Repaints after every key so a change in the highlight shows at once.
	repaint();
    }

}
