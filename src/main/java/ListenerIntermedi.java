/*
 * Records a split time while the timer runs. A letter, digit or Enter key press appends the
 * current time display to the splits area, at most once every 500 ms.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Listener che registra le pressioni dei tasti quando c'è da inserire il tempo
 * intermedio
 */
class ListenerIntermedi implements KeyListener
{
	public void keyPressed(KeyEvent e)
	{
		if (!Cronometro.cronometroFermo)
			if (System.currentTimeMillis() - Cronometro.oraUltimoIntermedio > 500)
				if ((e.getKeyCode() >= KeyEvent.VK_A && e.getKeyCode() <= KeyEvent.VK_Z)
						|| (e.getKeyCode() >= KeyEvent.VK_0 && e.getKeyCode() <= KeyEvent.VK_9)
						|| e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					Cronometro.areaIntermedi.append ("   "
							+ Cronometro.tempo.getText ());
					Cronometro.oraUltimoIntermedio = System.currentTimeMillis ();
				}
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{
	}

}
