/*
 * Turns mouse presses into a hold-to-start timing cycle, active only while Cronometro.stack is 1.
 * A press while idle starts a 50 ms Swing timer driving a Timer2Sec. Releasing before that sets
 * Cronometro.partenzaStack cancels it; releasing after starts Cronometro.timer with a fresh
 * TimerCronometro. The next press stops the clock, records the time and advances the scramble, and
 * mousePremutoPrima ignores presses until a release.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Timer;

class StackLuca implements MouseListener 
{
	static boolean stackPartito = false;
	Timer2Sec t2s;
	/**
	 * t2s is still null here, so this Timer has no listener. Each idle press replaces both before
	 * starting one.
	 */
	Timer timer = new Timer(50, t2s); 
	static boolean mousePremutoPrima = false;



	public void mousePressed(MouseEvent e)
	{
		if ( Cronometro.stack == 1 && !mousePremutoPrima ) // stack luca
		{
			if ( stackPartito )
			{
				stackPartito = false;
				Cronometro.timer.stop();
				Cronometro.arrayTempi[Cronometro.numeroPartitaInt] = TimerCronometro.tempoTrascorsoDouble;
				Cronometro.tempi[Cronometro.numeroPartitaInt].setText(Cronometro.tempo.getText());
				Cronometro.numeroPartitaInt++;
				int c = 0;
				if ( Cronometro.popped ) c++;

				// c discounts one solve when popped is set. The 250 test runs before the array
				// read, so the read never goes past slot 249. At session end the listener removes
				// itself, so later presses do nothing.
				if ( (Cronometro.modalita == 1 && Cronometro.numeroPartitaInt-c == 12) || (Cronometro.modalita == 2 && Cronometro.numeroPartitaInt-c == 5) || Cronometro.numeroPartitaInt >= 250 || Cronometro.arrayScrambles[Cronometro.numeroPartitaInt].equals("") )
				{
					Cronometro.scramble.setText(Valori.STRINGA_FINE_SESSIONE);
					Cronometro.finestra.removeMouseListener(Cronometro.stackLucaMouseListener);
				}

				else Cronometro.scramble.setText(Cronometro.arrayScrambles[Cronometro.numeroPartitaInt]);

				Vari.minimoMassimo();
				Cronometro.media.setText(String.valueOf(Cronometro.numeroPartitaInt));
				Cronometro.partenzaStack = false;
				Cronometro.segnale.setVisible(false);
				
				SW sw = new SW();
				sw.execute();
				
			}
				
			else
			{
				t2s = new Timer2Sec();
				timer = new Timer(50, t2s);
				timer.start(); // parte il Timer2Sec
			}

		mousePremutoPrima = true;
		}
	}
	
	
	public void mouseEntered(MouseEvent e) 
	{
	
	}


	public void mouseExited(MouseEvent e) 
	{
	
	}


	public void mouseClicked(MouseEvent e) 
	{
	
	}


	public void mouseReleased(MouseEvent e) 
	{
		if ( Cronometro.stack == 1 )
		{
			if  ( !Cronometro.partenzaStack ) timer.stop(); // se il segnale non c'è ancora stato
		
			if ( Cronometro.partenzaStack && !stackPartito ) // se c'è stato il segnale e il cronometro non è partito
			{
				timer.stop();
				Cronometro.partenzaStack = false;
				if ( Cronometro.suonoStartAttivo ) Cronometro.clip2.play();
				Cronometro.segnale.setVisible(false);
				Cronometro.tt = new TimerCronometro();
				Cronometro.timer = new Timer(Cronometro.DELAY, Cronometro.tt);
				Cronometro.timer.start();
				stackPartito = true;
				Cronometro.modificato = true;
			}

		mousePremutoPrima = false;
		}
	}
}
