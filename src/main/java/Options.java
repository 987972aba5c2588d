/*
 * Settings form for speed, deck, background colour and, in some cases, the points target. The
 * one-argument constructor sets up a fresh game with no menu or canvas. The four-argument one
 * opens over a running canvas and pre-selects its current settings. On OK, commandAction turns the
 * chosen indexes into a delay in milliseconds and sets of colour values. It either writes them
 * into the existing canvas or builds a new CarteCanvas with them, then displays it.
 */
import java.io.IOException;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

public class Options extends Form implements CommandListener {
    CarteMenu carteMenu = null;
    Carte carte = null;
    CarteCanvas carteCanvas = null;
    
    /**
     * True when opened after a won single game; the points group is then shown and a new canvas is
     * created on OK.
     */
    boolean nuovaPartita = false;
    /**
     * Set only by the cold-start constructor; it turns off pre-selection from a canvas.
     */
    boolean nuovo = false;
    
     private Command comandoOk = new Command("OK", Command.BACK, 1);
    
    ChoiceGroup punti = new ChoiceGroup("Punti",ChoiceGroup.EXCLUSIVE);
    ChoiceGroup velocita = new ChoiceGroup("Velocita'",ChoiceGroup.EXCLUSIVE);
    ChoiceGroup mazzo = new ChoiceGroup("Mazzo",ChoiceGroup.EXCLUSIVE);
    ChoiceGroup coloreSfondo = new ChoiceGroup("Colore di sfondo",ChoiceGroup.EXCLUSIVE);
    
    public Options(Carte carte) {
	super("Imposta nuova partita");
	
	this.carte = carte;
	
	nuovo = true;
	
	inizializza();
    }
    
    public Options(CarteMenu carteMenu,Carte carte,CarteCanvas carteCanvas,boolean nuovaPartita) {
	super("Opzioni");
	
	this.carte = carte;
	this.carteMenu = carteMenu;
	this.carteCanvas = carteCanvas;
	this.nuovaPartita = nuovaPartita;
	
	inizializza();
    }
    
    private void inizializza() {
	// The same condition guards the read in commandAction, so the two must stay identical; reading
	// the points group without it would read a group that was never filled.
	if(nuovaPartita || carteMenu == null) {
	    punti.append("Partita secca",null);
	    punti.append("11 punti",null);
	    punti.append("21 punti",null);

	    append(punti);
	    append(" ");
	}

	velocita.append("lento",null);
	velocita.append("veloce",null);
	
	// Pre-selection is skipped for a fresh game, and any exception, for example from a null
	// canvas, leaves the default first choice.
	if(!nuovo) {
	    try {
		// 1000 ms is the value commandAction writes for "veloce", so this reverses that mapping.
		if(carteCanvas.numeroMilliSecondi == 1000) {
		    velocita.setSelectedIndex(1,true);
		}
	    } catch (Exception e) {
	    }
	}
	
	append(velocita);
	append(" ");

	mazzo.append("carte italiane",null);
	mazzo.append("carte francesi",null);
	
	if(!nuovo) {
	    try {
		// Deck index 1 ("carte francesi") is recognised by this image name.
		if(carteCanvas.nomeMazzo.equals("/mazzo2.png")) {
		    mazzo.setSelectedIndex(1,true);
		}
	    } catch (Exception e) {
	    }
	}
	
	append(mazzo);
	append(" ");

	try {
	    coloreSfondo.append("  verde",Image.createImage("/ico1.png"));
	    coloreSfondo.append("  rosso",Image.createImage("/ico2.png"));
	    coloreSfondo.append("  blu",Image.createImage("/ico3.png"));
	    coloreSfondo.append("  arancione",Image.createImage("/ico4.png"));
	    coloreSfondo.append("  giallo",Image.createImage("/ico5.png"));
	} catch(IOException e) {
	}

	if(!nuovo) {
	    try {
		// Matches the colore2 values written in commandAction: 52 is rosso (1), 51 is blu (2), 115
		// is arancione (3) and 220 is giallo (4). The verde default of 169 matches no case and
		// stays at index 0.
		switch(carteCanvas.coloreSfondo2) {
		case 115:
		    coloreSfondo.setSelectedIndex(3,true);
		    break;
		case 220:
		    coloreSfondo.setSelectedIndex(4,true);
		    break;
		case 52:
		    coloreSfondo.setSelectedIndex(1,true);
		    break;
		case 51:
		    coloreSfondo.setSelectedIndex(2,true);
		    break;
		}
	    } catch (Exception e) {
	    }
	}
	
	append(coloreSfondo);
	
	addCommand(comandoOk);
	setCommandListener(this);
    }
    
    public void commandAction(Command c, Displayable d) {
	int pun = 0;
	if(nuovaPartita || carteMenu == null) {
	    pun = punti.getSelectedIndex();
	}
	int vel = velocita.getSelectedIndex();
	int seme = mazzo.getSelectedIndex();
	
	int n = 0;

	// Speed index to delay: 0 gives 2000 and 1 gives 1000; any other index would leave 0.
	switch(vel) {
	case 0:
	    n = 2000;
	    break;
	case 1:
	    n = 1000;
	    break;
	}
	
	int colore = coloreSfondo.getSelectedIndex();
	// Index 0 (verde) keeps these four sets of three values; each case below overwrites only some
	// of them.
	int colore1 = 53;
	int colore2 = 169;
	int colore3 = 27;

	int colore4 = 217;
	int colore5 = 19;
	int colore6 = 112;

	int colore7 = 255;
	int colore8 = 255;
	int colore9 = 255;
	
	int colore10 = 0;
	int colore11 = 0;
	int colore12 = 255;
	
	switch(colore) {
	case 1:
	    colore1 = 204;
	    colore2 = 52;
	    colore3 = 51;
	    colore4 = 216;
	    colore5 = 222;
	    colore6 = 0;
	    break;
	// Blu also changes the last set, to the same three numbers as the default background set.
	case 2:
	    colore1 = 62;
	    colore2 = 51;
	    colore3 = 204;
	    
	    colore10 = 53;
	    colore11 = 169;
	    colore12 = 27;
	    break;
	case 3:
	    colore1 = 216;
	    colore2 = 115;
	    colore3 = 8;
	    colore4 = 216;
	    colore5 = 220;
	    colore6 = 0;
	    break;
	case 4:
	    colore1 = 216;
	    colore2 = 220;
	    colore3 = 0;
	    break;
	}
	
	// An existing canvas is changed in place. numeroMilliSecondi2 gets half the delay, so "lento"
	// gives 2000 and 1000.
	if(!nuovaPartita && carteMenu != null) {
	    carteCanvas.numeroMilliSecondi = n;
	    carteCanvas.numeroMilliSecondi2 = n/2;
	    carteCanvas.cambiaGrafica(seme);
	    carteCanvas.coloreSfondo1 = colore1;
	    carteCanvas.coloreSfondo2 = colore2;
	    carteCanvas.coloreSfondo3 = colore3;
	    carteCanvas.coloreSelezione1 = colore4;
	    carteCanvas.coloreSelezione2 = colore5;
	    carteCanvas.coloreSelezione3 = colore6;
	    carteCanvas.coloreScritta1 = colore7;
	    carteCanvas.coloreScritta2 = colore8;
	    carteCanvas.coloreScritta3 = colore9;
	    carteCanvas.coloreSelezioneB1 = colore10;
	    carteCanvas.coloreSelezioneB2 = colore11;
	    carteCanvas.coloreSelezioneB3 = colore12;
	    Display.getDisplay(carte).setCurrent(carteCanvas);
	} else {
	    // In this path the chosen points index and delay go to the new canvas's constructor; a
	    // fresh game or a new game after a win both end here.
	    CarteCanvas canvas = new CarteCanvas(carte,pun,n);
	    canvas.cambiaGrafica(seme);
	    canvas.coloreSfondo1 = colore1;
	    canvas.coloreSfondo2 = colore2;
	    canvas.coloreSfondo3 = colore3;
	    canvas.coloreSelezione1 = colore4;
	    canvas.coloreSelezione2 = colore5;
	    canvas.coloreSelezione3 = colore6;
	    canvas.coloreScritta1 = colore7;
	    canvas.coloreScritta2 = colore8;
	    canvas.coloreScritta3 = colore9;
	    canvas.coloreSelezioneB1 = colore10;
	    canvas.coloreSelezioneB2 = colore11;
	    canvas.coloreSelezioneB3 = colore12;
	    Display.getDisplay(carte).setCurrent(canvas);
	}
    }
    
}
