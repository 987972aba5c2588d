/*
 * Shows a splash image until a key is pressed or repeated, or until the timer fires, and then
 * moves to a new CarteMenu through cambiaSchermata.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Schermata extends Canvas
{
    Carte carte;
    Image benvenuto;

    public Schermata(Carte carte)
    {
	this.carte=carte;
	repaint();
	// After 3 seconds the timer runs CarteTimer on its own thread; it changes the screen only if the
	// splash is still shown.
	Timer timer=new Timer();
	CarteTimer carteTimer=new CarteTimer(this);
	timer.schedule(carteTimer, 3000L);
    }

    protected void paint(Graphics g)
    {
	try{
	    // The image is loaded again on every paint; if loading fails, benvenuto keeps its earlier
	    // value, which is null on the first paint.
	    benvenuto=Image.createImage("/welcome.png");
	}
	catch (IOException e)
	    {
	    }
	g.drawImage(benvenuto, getWidth()/2, 0, Graphics.HCENTER | Graphics.TOP);
    }

    public void cambiaSchermata()
    {
	if (!isShown()) return;
	Display display=Display.getDisplay(carte);
	CarteMenu carteMenu=new CarteMenu(carte);
	display.setCurrent(carteMenu);
    }

    protected void keyPressed(int keyCode)
    {
	cambiaSchermata();
    }

    protected void keyRepeated(int keyCode)
    {
	cambiaSchermata();
    }
}
