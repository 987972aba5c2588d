/*
 * Read-only help form that shows one block of Italian instructions. It covers starting and
 * configuring a game, choosing and playing cards, selecting table cards, automatic capture and the
 * end-of-hand score summary. Its OK command switches the display back to the menu passed in.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class Help extends Form implements CommandListener {
    private Command comandoOk = new Command("OK", Command.BACK, 1);
    CarteMenu carteMenu;
    Carte carte;
    
    public Help(CarteMenu carteMenu,Carte carte) {
	// "Help" becomes the form's title.
	super("Help");
	
	this.carte = carte;
	this.carteMenu = carteMenu;	
	
	addCommand(comandoOk);
	setCommandListener(this);
	
	// Paragraphs are separated with blank lines inside a single string, so the form holds one text
	// item.
	String help = "Premi gioca per iniziare subito una nuova partita.\n\n" + 
	    "Premi opzioni per impostare le caratteristiche della partita che vuoi giocare.\n\n" + 
	    "Usa i tasti cursore per selezionare la carta da giocare.\n\n" + 
	    "Premendo il tasto fire la carta viene giocata.\n\n" + 
	    "Quando giochi una carta che dà più possibilità di scelta, puoi selezionare quelle da giocare spostandoti tra le carte in tavola con i tasti cursore.\n\n" + 
	    "Una volta raggiunte le carte che ti interessano, premendo il tasto fire vengono selezionate.\n\n" + 
	    "Premendo il tasto fire una seconda volta le carte vengono de-selezionate.\n\n" + 
	    "Quando raggiungi un numero di punti pari alla carta che hai giocato, le carte vengono prese automaticamente.\n\n" + 
	    "Alla fine di ogni mano, appare la schermata riassuntiva con i punti.\n\n" + 
	    "In questa schermata, puoi spostarti con le frecce su e giù per vedere le carte prese dal giocatore o dal computer.\n\n" + 
	    "Con le frecce destra e sinistra puoi scorrere le carte.";
	
	append(help);
    }
    
    public void commandAction(Command c, Displayable d) {
	// Only the OK command is handled; it shows the stored menu again.
	if (c == comandoOk) {
	    Display.getDisplay(carte).setCurrent(carteMenu);
	}
    }
    
}
