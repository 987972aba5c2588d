/*
 * Credits canvas that clears to white, draws a logo image and four lines of text, and offers an OK
 * command. The OK command returns to the menu it was given.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Credits extends Canvas implements CommandListener {
    CarteMenu carteMenu;
    Carte carte;
    Image media21;

    private Command comandoOk = new Command("OK", Command.BACK, 1);

    public Credits(CarteMenu carteMenu,Carte carte) {
	this.carteMenu = carteMenu;
	this.carte = carte;
	
	addCommand(comandoOk);
	setCommandListener(this);
    }

    protected void paint (Graphics g) {
        // Indent = baseline position divided by 10 and multiply by 15
        Font f = g.getFont ();
        // Integer division: a baseline of 13 gives 1 * 15 = 15 px, while any baseline under 10
        // gives 0, and then all four lines share one row. It is measured on the current font,
        // before the medium font is set below.
        int indent = (f.getBaselinePosition () / 10) * 15;
        int w = getWidth ();
        int h = getHeight ();
	
        try {
            // Reloaded on every paint; an IOException is caught and ignored.
            media21 = Image.createImage ("/21media.png");
        } catch (IOException ex) {
        }

	
        g.setColor (255,255,255);
        g.fillRect (0,0, w, h);
        g.setColor (0,0,0);
	
        g.drawImage (media21, w / 2, 30,Graphics.HCENTER | Graphics.TOP);
	
        g.setFont (Font.getFont (Font.FACE_SYSTEM,
                                 Font.STYLE_PLAIN,
                                 Font.SIZE_MEDIUM));
	
	// Text starts 50 px left of centre, and BOTTOM anchoring puts the base of each line at h/2
	// plus a multiple of indent.
	g.drawString("Esempio s.r.l.",w/2-50,h/2,Graphics.LEFT | Graphics.BOTTOM);
	g.drawString("La comunicazione",w/2-50,h/2 + indent,Graphics.LEFT | Graphics.BOTTOM);
	g.drawString("Nel ventunesimo",w/2-50,h/2 + indent*2,Graphics.LEFT | Graphics.BOTTOM);
	g.drawString("Secolo",w/2-50,h/2 + indent*3,Graphics.LEFT | Graphics.BOTTOM);
	
    }
    public void commandAction(Command c, Displayable d) {
	// Only the OK command returns to the menu; any other command is ignored.
	if (c == comandoOk) {
	    Display.getDisplay(carte).setCurrent(carteMenu);
	}
    }
    
}
