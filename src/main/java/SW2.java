/*
 * Shows the reset state on the event dispatch thread, since the background step does nothing. It
 * sets the game number and the reset-average text, sizes the time label to pannelloSfondo1, and
 * shows a zero time.
 */
import java.awt.Dimension;

import javax.swing.SwingWorker;

class SW2 extends SwingWorker<String, Object>{
	@Override
    public String doInBackground() {
		
        return "";
    }
	
	@Override
    protected void done() {
        try {
			Cronometro.numeroPartita.setText(String.valueOf(Cronometro.numeroPartitaInt));
			Cronometro.media.setText(Valori.MEDIA_RESETTATA);
			Cronometro.tempo.setSize(new Dimension(Cronometro.pannelloSfondo1.getWidth(), Cronometro.pannelloSfondo1.getHeight()));
			Cronometro.tempo.setText("0");
			
			// Any formatoTempo other than 1 gets the classic zero.
			if (Cronometro.formatoTempo == 1)
				Cronometro.tempo.setText(Valori.ZERO_FORMATO_SECONDI);
			else Cronometro.tempo.setText(Valori.ZERO_FORMATO_CLASSICO);
			
		}
		catch (Exception e) {
			System.out.println("Eccezione SwingWorker SW2");
		}
	}
}
