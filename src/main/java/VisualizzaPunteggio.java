/*
 * Draws a score screen on white. It shows the player's points in red, then up to three lines from
 * visualizza[0..2], then the computer's points and visualizza[3..5], with a blue prompt at the
 * bottom. Any key then switches to carteMenu. paint reads the fields only when it runs, so the
 * scores and lines must be set before the screen is shown or repainted.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public class VisualizzaPunteggio extends Canvas
{
    /**
     * Entries left as "" are skipped by paint, so empty lines leave no gap.
     */
    public String visualizza[]=new String[6];
    public char[] archivio;
    int bordoRisultato=0;
    int cartaRisultato1=0, cartaRisultato2=0;
    int puntiUomo=0, puntiComputer=0;
    public CarteMenu carteMenu;
    public Carte carte;

    public VisualizzaPunteggio(Carte carte)
    {
	this.carte=carte;
	// paint calls equals on every entry, so none may be null.
	for (int count=0;count < 6;count++) visualizza[count]="";
    }

    protected void paint(Graphics g)
    {
	int vpos;
	g.setColor(255, 255, 255);
	g.fillRect(0, 0, getWidth(), getHeight());
	g.setColor(0, 0, 0);
	// Each shown line moves down 20 pixels. With all lines shown, the player block takes y 20 to
	// 80, and the computer block starts at 110 after a 30-pixel gap.
	vpos=20;
	g.setColor(255, 0, 0);
	g.drawString("Punti Giocatore: ".concat(String.valueOf(puntiUomo)), 10, vpos, Graphics.LEFT | Graphics.TOP);
	g.setColor(0, 0, 0);
	if (!visualizza[0].equals(""))
	    {
		vpos+=20;
		g.drawString(visualizza[0], 10, vpos, Graphics.LEFT | Graphics.TOP);
	    }
	if (!visualizza[1].equals(""))
	    {
		vpos+=20;
		g.drawString(visualizza[1], 10, vpos, Graphics.LEFT | Graphics.TOP);
	    }
	if (!visualizza[2].equals(""))
	    {
		vpos+=20;
		g.drawString(visualizza[2], 10, vpos, Graphics.LEFT | Graphics.TOP);
	    }
	vpos+=30;
	g.setColor(255, 0, 0);
	g.drawString("Punti Computer: ".concat(String.valueOf(puntiComputer)), 10, vpos, Graphics.LEFT | Graphics.TOP);
	g.setColor(0, 0, 0);
	if (!visualizza[3].equals(""))
	    {
		vpos+=20;
		g.drawString(visualizza[3], 10, vpos, Graphics.LEFT | Graphics.TOP);
	    }
	if (!visualizza[4].equals(""))
	    {
		vpos+=20;
		g.drawString(visualizza[4], 10, vpos, Graphics.LEFT | Graphics.TOP);
	    }
	if (!visualizza[5].equals(""))
	    {
		vpos+=20;
		g.drawString(visualizza[5], 10, vpos, Graphics.LEFT | Graphics.TOP);
	    }
	g.setColor(0, 0, 255);
	g.drawString("Premi un tasto per continuare ", 10, getHeight()-15, Graphics.LEFT | Graphics.TOP);
	g.setColor(0, 0, 0);
    }

    protected void keyPressed(int keyCode)
    {
	// The game action is discarded, so every key leads to the same switch.
	getGameAction(keyCode);
	Display display=Display.getDisplay(carte);
	display.setCurrent(carteMenu);
    }

}
