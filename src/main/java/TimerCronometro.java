/*
 * Runs the clock on each tick of Cronometro.timer. The first tick records the start, and each tick
 * subtracts any countdown from the elapsed milliseconds, splits the rest into minutes, seconds and
 * milliseconds, and writes Cronometro.tempo in the chosen format. State is static so StackLuca can
 * read tempoTrascorsoDouble when stopping, and the constructor resets the flags per solve.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerCronometro implements ActionListener
{
	static boolean partito;
	static long tempoIniziale;
	static long tempoTrascorso;
	static double tempoTrascorsoDouble;
	static boolean countdownFinito;
	static int oreTrascorse, minutiTrascorsi, secondiTrascorsi, millisecondiTrascorsi;
	static boolean suonoAvviato;
	
	public TimerCronometro() 
	{
		partito = false;
		suonoAvviato = false;
		countdownFinito = false;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		if ( !partito )
		{
			partito = true;
			tempoIniziale = System.currentTimeMillis();
		}

		// With a countdown the value starts negative. For example, with secondiCountdown of 15, at
		// 2.5 s it is -12500, which gives -12 seconds.
		tempoTrascorso = System.currentTimeMillis() - tempoIniziale - ( Cronometro.secondiCountdown * 1000 );
		
		minutiTrascorsi = (int) ( tempoTrascorso / 60000 );
		secondiTrascorsi = (int) ( tempoTrascorso / 1000 );
		
		millisecondiTrascorsi = (int) ( tempoTrascorso % 1000 );
		tempoTrascorsoDouble = tempoTrascorso / 1000.0;
		
		if ( Cronometro.secondiCountdown > 0 )
		{
			if ( tempoTrascorso > 0 ) countdownFinito = true;
			// Division truncates toward zero, so this turns -12 into -13 and -0.5 s into -1.
			// countdownFinito stays true once elapsed time is positive, which ends the decrement,
			// and the sound plays once, when -3 is first reached.
			if ( secondiTrascorsi <= 0 && !countdownFinito ) secondiTrascorsi--;
			
			if ( !suonoAvviato && secondiTrascorsi == -3 && Cronometro.suonoCountdownAttivo)
			{
				suonoAvviato = true;
				Cronometro.clip1.play();
			}
		}
		
		// Seconds wrap for display, so 125 s becomes 2 minutes and 5 seconds.
		if ( secondiTrascorsi > 59 ) secondiTrascorsi = secondiTrascorsi % 60;
		
		if ( Cronometro.modalitaSkin == 2 ) Cronometro.sfondoColore.setBackground(Vari.coloreCasuale());
		
		if ( Cronometro.formatoTempo == 0 ) Cronometro.tempo.setText(stringaTempo( minutiTrascorsi, secondiTrascorsi, millisecondiTrascorsi ));
		
		else if ( Cronometro.formatoTempo == 1 ) Cronometro.tempo.setText(stringaTempoInSecondi( minutiTrascorsi, secondiTrascorsi, millisecondiTrascorsi ));
		
	}
	
	

	/**
	 * Pads seconds to two digits and milliseconds to three, so 1, 5, 7 gives "1:05.007". Negative
	 * seconds, as during a countdown, replace the text with the bare number, such as "-3".
	 */
	public static String stringaTempo(int minuti, int secondi, int millis)
	{
		String tempo = "";
		
		if ( millis < 10 )
			{
				if ( secondi < 10 ) tempo = minuti + ":0" + secondi + ".00" + millis;
				else tempo = minuti + ":" + secondi + ".00" + millis;
			}
		
		else if ( millis < 100 )
			{
				if ( secondi < 10 ) tempo = minuti + ":0" + secondi + ".0" + millis;
				else tempo = minuti + ":" + secondi + ".0" + millis;
			}
		
		else
		{
			if ( secondi < 10 ) tempo = minuti + ":0" + secondi + "." + millis;
			else tempo = minuti + ":" + secondi + "." + millis;
		}
		
		if ( secondi < 0 ) tempo = String.valueOf(secondi);
		
		return tempo;
	}
	
	
	/**
	 * minuti*60 + secondi is added as ints before the strings join, so 1, 5, 7 gives "65.007".
	 */
	public static String stringaTempoInSecondi(int minuti, int secondi, int millis)
	{
		String tempo = "";
		
		if ( millis < 10 )
		{
			tempo = (minuti*60) + secondi + ".00" + millis;
		}
		
		else if ( millis < 100 )
		{
			tempo = (minuti*60) + secondi + ".0" + millis;
		}
		
		else
		{
			tempo = (minuti*60) + secondi + "." + millis;
		}
		
		if ( secondi < 0 ) tempo = String.valueOf(secondi);
		
		return tempo;
	}
	
}
