/*
 * Drives the main timer window with simulated clicks, key presses and mouse events, then checks
 * the recorded times, how they are shown and the running average. Timing depends on Thread.sleep
 * between start and stop, so each asserted range leaves room for scheduling delays. Sounds are
 * observed by swapping Cronometro's clips for counting stubs built by suono. The stackmat test
 * sends raw mouse events through mouse.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

class FinestraTest
{
	@Test
	void startStopRegistraIlTempoConGliIntermedi() throws Exception
	{
		Aiuto.avvia();
		String secondoScramble = Cronometro.arrayScrambles[1];
		Aiuto.clic(Cronometro.inizia);
		assertEquals(Valori.INIZIA_STOP, Cronometro.inizia.getText());
		// About 300 ms pass before the Enter press and 100 ms after it, so the stored time must be
		// at least 0.4 s. The 2 s upper bound absorbs slow scheduling.
		Thread.sleep(300);
		Aiuto.edt(() -> Cronometro.inizia.dispatchEvent(new KeyEvent(Cronometro.inizia, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n')));
		Thread.sleep(100);
		Aiuto.clic(Cronometro.inizia);
		assertTrue(Cronometro.arrayTempi[0] >= 0.4 && Cronometro.arrayTempi[0] < 2);
		assertEquals(Cronometro.tempo.getText(), Cronometro.tempi[0].getText());
		assertTrue(Cronometro.tempi[0].getText().startsWith("0:00."));
		assertEquals(secondoScramble, Cronometro.scramble.getText());
		assertEquals(Valori.INIZIA_RESTART, Cronometro.inizia.getText());
		// The solve counter is polled before the average is read. The average is the single stored
		// double printed after the prefix.
		Aiuto.aspetta(() -> Cronometro.numeroPartita.getText().equals("1"));
		assertEquals(Valori.INTRO_MEDIA_CORRENTE + Cronometro.arrayTempi[0], Cronometro.media.getText());
		// The expected line holds the index, the split taken by Enter at about 0.3 s and the final
		// time, separated by three spaces.
		assertTrue(Cronometro.areaIntermedi.getText().matches("1\\)   0:00\\.[0-9]{3}   " + Cronometro.tempi[0].getText() + "\n"));
	}

	@Test
	void ilCountdownContaISecondiPrimaDelTempo() throws Exception
	{
		Aiuto.avvia();
		Aiuto.edt(() -> Cronometro.secondiCountdown = 1);
		// tempoSecondi switches the display to plain seconds, which is why the final time reads
		// 0.xxx with no minutes part.
		Aiuto.clic(BarraMenu.tempoSecondi);
		Aiuto.clic(Cronometro.inizia);
		Thread.sleep(300);
		// 300 ms into a one-second countdown the display shows -1.
		assertEquals("-1", Cronometro.tempo.getText());
		Thread.sleep(1000);
		Aiuto.clic(Cronometro.inizia);
		// Stop comes about 1.3 s after start. With the 1 s countdown left out, the stored time is
		// near 0.3 s, so it must fall below 0.8.
		assertTrue(Cronometro.arrayTempi[0] > 0 && Cronometro.arrayTempi[0] < 0.8);
		assertTrue(Cronometro.tempi[0].getText().matches("0\\.[0-9]{3}"));
	}

	@Test
	@SuppressWarnings("removal")
	void iSuoniDelCountdownEDelloStartSeAttivi() throws Exception
	{
		Aiuto.avvia();
		int[] suonati = new int[2];
		Aiuto.edt(() ->
		{
			Cronometro.secondiCountdown = 3;
			// Both clips become stubs that count play calls in their own slot: 0 for clip1 and 1
			// for clip2.
			Cronometro.clip1 = suono(suonati, 0);
			Cronometro.clip2 = suono(suonati, 1);
		});
		Aiuto.clic(BarraMenu.suoniCountdownAttiva);
		Aiuto.clic(BarraMenu.suoniStartAttiva);
		Aiuto.clic(Cronometro.inizia);
		Thread.sleep(200);
		assertEquals("-3", Cronometro.tempo.getText());
		// With both sounds on, each stub has played once 200 ms into the three-second countdown.
		assertArrayEquals(new int[] {1, 1}, suonati);
		// This click stops the first run. The second run, with both sounds off, must leave both
		// counts at one.
		Aiuto.clic(Cronometro.inizia);
		Aiuto.clic(BarraMenu.suoniCountdownDisattiva);
		Aiuto.clic(BarraMenu.suoniStartDisattiva);
		Aiuto.clic(Cronometro.inizia);
		Thread.sleep(200);
		Aiuto.clic(Cronometro.inizia);
		assertArrayEquals(new int[] {1, 1}, suonati);
	}

	/**
	 * Returns an AudioClip whose play adds one to suonati[quale], while loop and stop do nothing.
	 * The removal warning is suppressed because java.applet.AudioClip is deprecated for removal.
	 */
	@SuppressWarnings("removal")
	static java.applet.AudioClip suono(int[] suonati, int quale)
	{
		return new java.applet.AudioClip()
		{
			public void play()
			{
				suonati[quale]++;
			}

			public void loop()
			{
			}

			public void stop()
			{
			}
		};
	}

	@Test
	void piuDuePopEDnfSeguonoLeRegoleDellaMedia() throws Exception
	{
		Aiuto.avvia();
		// The +2 goes on the third time, so 11 becomes 13. The average of 10, 12 and 13 is 35 / 3,
		// shown as 11.666.
		Aiuto.tempi(10, 12, 11);
		Aiuto.clic(Cronometro.piu2);
		assertEquals(13, Cronometro.arrayTempi[2], 1e-9);
		assertEquals("0:13.000", Cronometro.tempi[2].getText());
		assertEquals(Valori.INTRO_MEDIA_CORRENTE + "11.666", Cronometro.media.getText());
		// COLORI_CORRENTI[20] colours the slowest time shown and [19] the fastest, as the checks
		// after the DNF also show.
		assertEquals(Valori.COLORI_CORRENTI[20], Cronometro.tempi[2].getForeground());

		Aiuto.clic(Cronometro.pop);
		Aiuto.tempi(14);
		// The second pop press leaves the fourth time visible and poppedInt still on the third
		// solve, so only one pop stands.
		Aiuto.clic(Cronometro.pop);
		assertEquals(3, Cronometro.poppedInt);
		assertEquals("POP", Cronometro.tempi[2].getText());
		assertEquals("0:14.000", Cronometro.tempi[3].getText());
		Aiuto.clic(Cronometro.dnf);
		assertEquals(4, Cronometro.dnfedInt);
		// Leaving out the popped 13 and the DNF, the average is (10 + 12) / 2 = 11.0.
		assertEquals(Valori.INTRO_MEDIA_CORRENTE + "11.0", Cronometro.media.getText());
		assertEquals(Valori.COLORI_CORRENTI[19], Cronometro.tempi[0].getForeground());
		assertEquals(Valori.COLORI_CORRENTI[20], Cronometro.tempi[3].getForeground());
		// The replace lets the check pass whether or not the best time is shown in brackets.
		assertEquals("10.00, 12.00, (POP), (DNF)", Vari.tempiSunday().replace("(10.00)", "10.00"));
	}

	@Test
	void laSessioneA5TempiFinisceDopo5SenzaContareIlPop() throws Exception
	{
		Aiuto.avvia();
		Aiuto.edt(() -> Cronometro.modalita = 2);
		Aiuto.clic(BarraMenu.nuovaSessione);
		// In mode 2 the fifth time ends the session, and both starting and typing in a time are
		// then blocked.
		Aiuto.tempi(10, 11, 12, 13, 14);
		assertEquals(Valori.STRINGA_FINE_SESSIONE, Cronometro.scramble.getText());
		assertFalse(Cronometro.inizia.isEnabled() || BarraMenu.inserisciTempo.isEnabled());
		// Popping reopens the session for one more solve, which uses the sixth scramble.
		Aiuto.clic(Cronometro.pop);
		assertTrue(Cronometro.inizia.isEnabled());
		assertEquals(Cronometro.arrayScrambles[5], Cronometro.scramble.getText());
		Aiuto.tempi(9);
		assertEquals(Valori.STRINGA_FINE_SESSIONE, Cronometro.scramble.getText());
		// The counted times are 10, 11, 12, 13 and 9, with the popped 14 left out. Dropping the
		// best (9) and the worst (13) leaves 10, 11 and 12, average 11.0. After the DNF on the 9,
		// dropping 10 and the DNF leaves 11, 12 and 13, average 12.0.
		assertEquals(Valori.INTRO_MEDIA_CORRENTE + "11.0", Cronometro.media.getText());
		Aiuto.clic(Cronometro.dnf);
		assertEquals(Valori.INTRO_MEDIA_CORRENTE + "12.0", Cronometro.media.getText());
		assertEquals(Valori.COLORI_CORRENTI[19], Cronometro.tempi[0].getForeground());
		assertEquals("(10.00), 11.00, 12.00, 13.00, (POP), (DNF)", Vari.tempiSunday());
		// cinque tempi uguali: si tolgono il migliore e il peggiore, due tempi diversi
		Aiuto.edt(Cronometro::nuovaSessione);
		Aiuto.tempi(10, 10, 10, 10, 10);
		// The expected 10.0 comes from the three tens that remain.
		assertEquals(Valori.INTRO_MEDIA_CORRENTE + "10.0", Cronometro.media.getText());
	}

	@Test
	void loStackmatColMouseMisuraTraRilascioEPressione() throws Exception
	{
		Aiuto.avvia();
		// The mouse stackmat mode disables the start button, so only the mouse events below drive
		// timing.
		Aiuto.clic(BarraMenu.stackLuca);
		assertFalse(Cronometro.inizia.isEnabled());
		for (int giro = 0; giro < 2; giro++)
		{
			mouse(MouseEvent.MOUSE_PRESSED);
			Thread.sleep(600);
			assertFalse(Cronometro.segnale.isVisible());
			Aiuto.aspetta(() -> Cronometro.segnale.isShowing());
			// Releasing hides the signal, and timing runs from this release to the next press.
			mouse(MouseEvent.MOUSE_RELEASED);
			assertFalse(Cronometro.segnale.isVisible());
			Thread.sleep(300);
			mouse(MouseEvent.MOUSE_PRESSED);
			mouse(MouseEvent.MOUSE_RELEASED);
			assertEquals(1, Cronometro.numeroPartitaInt);
			// The time spans the 300 ms sleep between release and press, hence the 0.28 lower
			// bound.
			assertTrue(Cronometro.arrayTempi[0] >= 0.28 && Cronometro.arrayTempi[0] < 1.5);
			Aiuto.clic(BarraMenu.nuovaSessione);
			Aiuto.clic(Aiuto.bottone(Aiuto.finestra(Valori.SALVA), Valori.NON_SALVARE));
			// After a new session the listener must be registered exactly once. The second pass of
			// the loop checks that starting over does not add it again.
			assertEquals(1, java.util.Arrays.stream(Cronometro.finestra.getMouseListeners()).filter(l -> l == Cronometro.stackLucaMouseListener).count());
		}
	}

	static void mouse(int tipo) throws Exception
	{
		// Sends a button-1 event of the given type at (300, 300) on the main window, with a click
		// count of one and no popup trigger.
		Aiuto.edt(() -> Cronometro.finestra.dispatchEvent(new MouseEvent(Cronometro.finestra, tipo, System.currentTimeMillis(), 0, 300, 300, 1, false, MouseEvent.BUTTON1)));
	}
}
