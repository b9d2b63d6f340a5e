/*
 * Test helper that starts the stopwatch once per JVM and drives it through Swing as a user would.
 * avvia deletes the settings and skin files only before the first start. On every call it closes
 * other windows and resets mode, format, stack and language before opening a new session. edt runs
 * work on the Swing thread and rethrows its exception in the test; aspetta polls a condition for
 * up to 5 seconds and fails the test if it stays false. The window and component lookups, together
 * with scegliFile, let tests answer the dialogs that a click opens.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * Aiuto delle prove: avvia il programma una volta sola e lo guida come un utente
 */
class Aiuto
{
	interface Azione
	{
		void esegui() throws Exception;
	}

	static boolean avviato;

	// avvia il programma come dal README, la prima volta senza impostazioni né skin
	static void avvia() throws Exception
	{
		// avviato is static, so later calls skip the start and only reset the state.
		if (!avviato)
		{
			avviato = true;
			new File(Valori.FILE_SALVA_IMPOSTAZIONI).delete();
			new File(Valori.FILE_SALVA_SKIN).delete();
			Cronometro.main(new String[0]);
			// main returns before the window exists, since it only queues avvia.
			aspetta(() -> Cronometro.finestra != null && Cronometro.finestra.isShowing());
		}
		edt(() ->
		{
			for (Window w : Window.getWindows())
				if (w != Cronometro.finestra) w.dispose();
			Cronometro.modalita = 0;
			Cronometro.secondiCountdown = 0;
			Cronometro.formatoTempo = 0;
			Cronometro.formatoScrambles = 0;
			Cronometro.stack = 0;
			Cronometro.lingua(0);
			Cronometro.tempo.setText("");
			Cronometro.nuovaSessione();
		});
		// tempo was blanked above, so this wait only succeeds once the label is rewritten to the
		// classic-format zero.
		aspetta(() -> Cronometro.tempo.getText().equals(Valori.ZERO_FORMATO_CLASSICO));
	}

	static void edt(Azione a) throws Exception
	{
		// invokeAndWait cannot carry the action's checked exception, so it is kept in this array
		// and rethrown on the test thread.
		Exception[] errore = new Exception[1];
		SwingUtilities.invokeAndWait(() ->
		{
			try
			{
				a.esegui();
			}
			catch (Exception e)
			{
				errore[0] = e;
			}
		});
		if (errore[0] != null) throw errore[0];
	}

	static void aspetta(BooleanSupplier condizione) throws Exception
	{
		long fine = System.currentTimeMillis() + 5000;
		while (!condizione.getAsBoolean() && System.currentTimeMillis() < fine) Thread.sleep(20);
		// Flushes queued Swing events before the final check, which fails the test if the
		// condition is still false.
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue(condizione.getAsBoolean());
	}

	// tempi registrati come li registra lo STOP
	static void tempi(double... t) throws Exception
	{
		edt(() ->
		{
			for (double x : t)
			{
				Cronometro.arrayTempi[Cronometro.numeroPartitaInt] = x;
				// Post-increment: the time is written to the slot just filled, and then the count
				// moves on.
				Cronometro.scriviTempo(Cronometro.numeroPartitaInt++);
			}
			Cronometro.prossimoScramble();
			Cronometro.aggiornaMedia();
			Vari.minimoMassimo();
		});
	}

	// clic su una voce: quelle che aprono una finestra modale vanno fuori dal thread della prova
	static void clic(AbstractButton b) throws Exception
	{
		edt(b::doClick);
	}

	static void clicModale(AbstractButton b)
	{
		// invokeLater is used because a modal dialog opened by the click would block invokeAndWait
		// until it closed.
		SwingUtilities.invokeLater(b::doClick);
	}

	static String titolo(Window w)
	{
		return w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : "";
	}

	static Window finestra(Predicate<Window> quale) throws Exception
	{
		Window[] trovata = new Window[1];
		aspetta(() ->
		{
			for (Window w : Window.getWindows())
				if (w.isShowing() && w != Cronometro.finestra && quale.test(w)) trovata[0] = w;
			return trovata[0] != null;
		});
		return trovata[0];
	}

	static Window finestra(String titolo) throws Exception
	{
		return finestra(w -> titolo.equals(titolo(w)));
	}

	@SuppressWarnings("unchecked")
	static <T> T trova(Container c, Class<T> tipo, Predicate<T> quale)
	{
		// Searches depth-first and returns the first match, or null when none is found.
		for (Component figlio : c.getComponents())
		{
			if (tipo.isInstance(figlio) && quale.test((T) figlio)) return (T) figlio;
			if (figlio instanceof Container)
			{
				T t = trova((Container) figlio, tipo, quale);
				if (t != null) return t;
			}
		}
		return null;
	}

	static AbstractButton bottone(Container c, String testo)
	{
		return trova(c, AbstractButton.class, b -> testo.equals(b.getText()));
	}

	// sceglie il file f nel JFileChooser che l'azione apre
	static void scegliFile(AbstractButton voce, File f) throws Exception
	{
		clicModale(voce);
		// Waits for any showing window that contains a JFileChooser.
		Window w = finestra(x -> trova((Container) x, JFileChooser.class, c -> true) != null);
		JFileChooser fc = trova((Container) w, JFileChooser.class, c -> true);
		edt(() ->
		{
			// Selecting and approving on the Swing thread closes the dialog, which the last wait
			// confirms.
			fc.setSelectedFile(f);
			fc.approveSelection();
		});
		aspetta(() -> !w.isShowing());
	}
}
