/*
 * Measures how long its Swing timer has been ticking, and after more than 1200 ms sets
 * Cronometro.partenzaStack and shows Cronometro.segnale, which StackLuca checks on release. State
 * is static, so the constructor resets it for each hold.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Timer2Sec implements ActionListener
{
	static boolean partito;
	static long tempoIniziale;
	static long tempoTrascorso;


	public Timer2Sec() 
	{
	    Cronometro.partenzaStack = false;
	    partito = false;
	}
	
	public void actionPerformed(ActionEvent e)
	{
	    if ( !partito )
	    {
		partito = true;
		tempoIniziale = System.currentTimeMillis();
	    }

	    tempoTrascorso = System.currentTimeMillis() - tempoIniziale;
	
	    if ( tempoTrascorso > 1200 ) // 1200 millisecondi, ovvero 1,2 secondi dopo
	    {
		Cronometro.partenzaStack = true;
		Cronometro.finestra.getLayeredPane().add( Cronometro.segnale, 100 );
		Cronometro.segnale.setVisible( true );
	    }
	}
}
