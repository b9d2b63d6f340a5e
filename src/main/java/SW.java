/*
 * Refreshes the main window's labels from Cronometro's static state. The background step does
 * nothing, so done runs on the event dispatch thread right after execution. It resizes the time
 * label, shows the elapsed time in format 0 or 1, and then shows the average and the game number.
 */
import java.awt.Dimension;

import javax.swing.SwingWorker;

class SW extends SwingWorker<String, Object>{
	@Override
    public String doInBackground() {
		
        return "";
    }
	
	@Override
    protected void done() {
        try {
				
			Cronometro.tempo.setSize(new Dimension(Cronometro.pannelloSfondo.getWidth(), Cronometro.pannelloSfondo.getHeight()));
			// "0" is shown first and stays if formatoTempo is neither 0 nor 1.
			Cronometro.tempo.setText("0");
			if (Cronometro.formatoTempo == 0)
				Cronometro.tempo.setText(TimerCronometro.stringaTempo(TimerCronometro.minutiTrascorsi, TimerCronometro.secondiTrascorsi, TimerCronometro.millisecondiTrascorsi));
			else if (Cronometro.formatoTempo == 1)
				Cronometro.tempo.setText(TimerCronometro.stringaTempoInSecondi(TimerCronometro.minutiTrascorsi, TimerCronometro.secondiTrascorsi, TimerCronometro.millisecondiTrascorsi));
			Cronometro.media.setText(Valori.INTRO_MEDIA_CORRENTE + Vari.media());
			Cronometro.numeroPartita.setText(String.valueOf(Cronometro.numeroPartitaInt));
		}
		catch (Exception e) {
			System.out.println("Eccezione SwingWorker SW");
		}
		
	}
}
