/*
 * TimerTask that, when run, copies its stored phase number into the canvas's fase field.
 */
import java.util.TimerTask;

public class CarteTimerCanvas extends TimerTask {
    
    CarteCanvas canvas;
    int fase;

    public CarteTimerCanvas(CarteCanvas canvas,int fase) {
	this.canvas = canvas;
	this.fase = fase;
    }
    
    public void run() {
	canvas.fase = fase;
    }

}
