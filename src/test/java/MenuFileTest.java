/*
 * Exercises the File menu through several features: saving a session to a text file, typing in
 * times by hand, importing scrambles, the report windows, the scrambled-cube view, the date chart
 * built from a folder of saved sessions, and leaving with unsaved times. Files are written into a
 * JUnit temporary folder. The save test instead writes into the working directory, under a name
 * built from Cronometro's date fields. Dialogs are found by title with Aiuto.finestra and their
 * buttons by label, and testo reads back a report window's text area.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuFileTest
{
	@TempDir
	File cartella;

	@Test
	void salvaScriveLaSessioneConLeNote() throws Exception
	{
		Aiuto.avvia();
		Aiuto.tempi(10, 12.5);
		// The test rebuilds the date-and-time file name the save uses, with commas in the time
		// part, so it can find that file and delete it afterwards.
		File salvato = new File(Cronometro.annoS + "-" + Cronometro.meseS + "-" + Cronometro.giornoS + " " + Cronometro.oreS + "," + Cronometro.minutiS + "," + Cronometro.secondiS + ".txt");
		// il file non si può creare: i tempi restano e non si passa a una nuova sessione
		assertTrue(salvato.mkdir());
		// With modificato set, nuovaSessione opens the save prompt.
		Aiuto.edt(() -> Cronometro.modificato = true);
		Aiuto.clic(BarraMenu.nuovaSessione);
		Aiuto.clicModale(Aiuto.bottone(Aiuto.finestra(Valori.SALVA), Valori.SALVA));
		// The failed write is reported in a dialog with the same title as the prompt. The test
		// closes it, then removes the blocking directory so the next save can succeed.
		Window errore = Aiuto.finestra(w -> w instanceof Dialog && Valori.SALVA.equals(Aiuto.titolo(w)));
		Aiuto.edt(errore::dispose);
		salvato.delete();
		assertEquals(2, Cronometro.numeroPartitaInt);
		assertTrue(Cronometro.modificato);
		Aiuto.clic(BarraMenu.aggiungiNote);
		Aiuto.finestra(Valori.NOTE);
		Aiuto.edt(() -> Cronometro.areaNote.append("prova note"));
		Aiuto.clic(BarraMenu.salva);
		try
		{
			String testo = Files.readString(salvato.toPath());
			// The header counts the solves, the faster time is marked - and the slower +. MEDIA
			// 11.25 is (10 + 12.5) / 2.
			assertTrue(testo.startsWith("TEMPI (2 Cubi Risolti)\n0:10.000 -\n0:12.500 +\n"));
			assertTrue(testo.contains(Valori.NOTE_CLASSICA + "prova note"));
			assertTrue(testo.contains("MEDIA: 11.25"));
			// The file ends with the scramble at index 1.
			assertTrue(testo.endsWith(Cronometro.arrayScrambles[1] + "\n"));
			// getData must parse the year back out of the file name. Date.getYear counts from
			// 1900, hence the added 1900.
			assertEquals(new Date().getYear() + 1900, GraficoSalvataggi.getData(salvato.getName()).getYear() + 1900);
		}
		finally
		{
			salvato.delete();
		}
	}

	@Test
	void inserisciTempoContaZeroICampiVuotiONonNumerici() throws Exception
	{
		Aiuto.avvia();
		Aiuto.clic(BarraMenu.inserisciTempo);
		Container f = ((JFrame) Aiuto.finestra(Valori.INSERISCI_TEMPO)).getContentPane();
		JTextField[] campi = new JTextField[3];
		int[] i = {0};
		// The predicate stores each field it receives and returns false, so campi fills in the
		// order trova visits the fields.
		Aiuto.trova(f, JTextField.class, c -> { campi[i[0]++] = c; return false; });
		Aiuto.edt(() ->
		{
			campi[0].setText("1");
			campi[1].setText("2");
			campi[2].setText("5");
			// ACCETTA_SENZA_USCIRE records a time and keeps the window open, while ACCETTA records
			// the second entry and closes it.
			Aiuto.bottone(f, Valori.ACCETTA_SENZA_USCIRE).doClick();
			campi[0].setText("");
			campi[1].setText("x");
			campi[2].setText("");
			Aiuto.bottone(f, Valori.ACCETTA).doClick();
		});
		// The entries 1, 2 and 5 give 60 + 2 + 0.5 = 62.5 s, shown as 1:02.500.
		assertEquals(62.5, Cronometro.arrayTempi[0], 1e-9);
		assertEquals("1:02.500", Cronometro.tempi[0].getText());
		// Blank and non-numeric fields count as zero, so the second entry is stored as 0 instead
		// of being rejected.
		assertEquals(0, Cronometro.arrayTempi[1], 1e-9);
		assertEquals(2, Cronometro.numeroPartitaInt);
		// Two entries were taken, so the scramble shown has moved on to index 2.
		assertEquals(Cronometro.arrayScrambles[2], Cronometro.scramble.getText());
		assertFalse(f.isShowing());
	}

	@Test
	void gliScramblesImportatiFinisconoLaSessione() throws Exception
	{
		Aiuto.avvia();
		File scrambles = new File(cartella, "scrambles.txt");
		// Two lines give two scrambles. After the second solve the session is over and the label
		// shows the end-of-session text.
		Files.writeString(scrambles.toPath(), "R U R' U'\nF2 B2\n");
		Aiuto.scegliFile(BarraMenu.importaScrambles, scrambles);
		assertEquals("R U R' U'", Cronometro.scramble.getText());
		Aiuto.tempi(10);
		assertEquals("F2 B2", Cronometro.scramble.getText());
		Aiuto.tempi(11);
		assertEquals(Valori.STRINGA_FINE_SESSIONE, Cronometro.scramble.getText());
		assertFalse(Cronometro.inizia.isEnabled() || BarraMenu.inserisciTempo.isEnabled());
		Aiuto.clic(BarraMenu.scrambleSessione);
		// The session scramble report puts each imported scramble on its own line, followed by an
		// empty line.
		assertEquals("R U R' U'\nF2 B2\n\n", testo(BarraMenu.scrambleSessione.getText()));

		Aiuto.edt(() -> Cronometro.modificato = true);
		Aiuto.clic(BarraMenu.importaScrambles);
		// Importing with unsaved work asks first, and ANNULLA leaves the two solves in place.
		Aiuto.clic(Aiuto.bottone(Aiuto.finestra(Valori.SALVA), Valori.ANNULLA));
		assertEquals(2, Cronometro.numeroPartitaInt);
	}

	@Test
	void iResocontiSiApronoNelleLoroFinestre() throws Exception
	{
		Aiuto.avvia();
		Aiuto.tempi(10, 11, 12, 13, 14, 15, 20);
		// The last time, 20, becomes a DNF.
		Aiuto.clic(Cronometro.dnf);
		Aiuto.clic(BarraMenu.migliori5);
		// The best five are 10 to 14, and their average is 12.0.
		assertEquals("0:10.000\n0:11.000\n0:12.000\n0:13.000\n0:14.000\nMEDIA: 12.0", testo("Migliori 5"));
		Aiuto.clic(BarraMenu.peggiori5);
		// The DNF does not lead the worst list; 15 and 14 come first.
		assertTrue(testo("Peggiori 5").startsWith("0:15.000\n0:14.000\n"));
		Aiuto.clic(BarraMenu.miglioriMedie);
		// There are three windows of five. The 10–14 window drops 10 and 14 and averages 12, the
		// 11–15 window averages 13 and the 12–DNF window averages 14, so the best is 12.00.
		assertTrue(testo(Valori.MIGLIORI_MEDIE).startsWith(Valori.MEDIA_SU + "5 =  12.00\n"));
		Aiuto.clic(BarraMenu.tempiSundayContest);
		assertEquals("(10.00), 11.00, 12.00, 13.00, 14.00, 15.00, (DNF)", testo(BarraMenu.tempiSundayContest.getText()));
		Aiuto.clic(BarraMenu.deviazioneStandard);
		// The deviation is taken over the six finished times. The mean is 12.5 and the squared
		// gaps sum to 17.5, so 17.5 / 6 ≈ 2.917 and its root ≈ 1.708, shown as 1.70.
		assertEquals("1.70", testo(BarraMenu.deviazioneStandard.getText()));
		Aiuto.edt(() -> Cronometro.areaIntermedi.setText("1)   0:05.000   0:10.000\n"));
		// The splits window shows areaIntermedi's text unchanged.
		Aiuto.clic(BarraMenu.tempiIntermedi);
		assertEquals("1)   0:05.000   0:10.000\n", testo(Valori.TEMPI_INTERMEDI));
	}

	@Test
	void ilCuboMischiatoMostraLoScrambleEPrendeINuoviColori() throws Exception
	{
		Aiuto.avvia();
		Aiuto.edt(() -> Cronometro.scramble.setText("R"));
		Aiuto.clic(BarraMenu.cuboMischiato);
		assertTrue(ImmagineScramble.finestra.isShowing());
		// With the scramble R, the test expects coloreF on cubo[0][2] and coloreU on cubo[0][0].
		assertEquals(ImmagineScramble.coloreF, ImmagineScramble.cubo[0][2].getBackground());
		assertEquals(ImmagineScramble.coloreU, ImmagineScramble.cubo[0][0].getBackground());
		Aiuto.clic(Aiuto.bottone(ImmagineScramble.finestra.getContentPane(), Valori.MODIFICA_COLORI));
		Window colori = Aiuto.finestra(Valori.MODIFICA_COLORI);
		Color prima = ImmagineScramble.coloreU;
		try
		{
			// Setting the chooser colour and pressing APPLICA must update both coloreU and the
			// cell that shows it.
			Aiuto.edt(() -> ImmagineScramble.cc.setColor(Color.pink));
			Aiuto.clic(Aiuto.bottone((Container) colori, Valori.APPLICA));
			assertEquals(Color.pink, ImmagineScramble.coloreU);
			assertEquals(Color.pink, ImmagineScramble.cubo[0][0].getBackground());
		}
		finally
		{
			// coloreU is static, so it is put back for later tests.
			ImmagineScramble.coloreU = prima;
		}
		Aiuto.clic(BarraMenu.formato4x4);
		// Choosing 4x4 disables the scrambled-cube item.
		assertFalse(BarraMenu.cuboMischiato.isEnabled());
	}

	@Test
	void ilGraficoLeggeLeSessioniInOrdineDiData() throws Exception
	{
		Aiuto.avvia();
		int[] giorni = {7, 9, 2, 5, 1, 11, 3, 4, 6, 8, 10, 11};
		// Twelve sessions cover days 1 to 11, with day 11 twice. Each has MEDIA 20 - day + 0.5, so
		// day 2 gives 18.5 and day 11 gives 9.5.
		for (int i = 0; i < giorni.length; i++)
			Files.writeString(new File(cartella, String.format("2026-01-%02d 10,00,%02d.txt", giorni[i], i)).toPath(), "TEMPI (5 Cubi Risolti)\n \nMEDIA: " + (20 - giorni[i]) + ".5\n");
		// un file dal nome corto e una media senza punto
		Files.writeString(new File(cartella, "a.txt").toPath(), "x\n");
		// Day 6 also gets an AVG: 15 session, so its average is (14.5 + 15) / 2 = 14.75.
		Files.writeString(new File(cartella, "2026-01-06 11,00,00.txt").toPath(), "AVG: 15\n");
		Aiuto.scegliFile(BarraMenu.graficoDettagliato, cartella);
		Aiuto.finestra(cartella.getName());
		assertEquals(1, Cronometro.modalitaGrafico);
		// Indexes count days from the first date, so 1 is day 2, 5 is day 6 and 10 is day 11.
		// giorniTotali is 11 - 1 = 10.
		assertEquals(1, GraficoSalvataggi.dataIniziale.getDate());
		assertEquals(11, GraficoSalvataggi.dataFinale.getDate());
		assertEquals(10, GraficoSalvataggi.giorniTotali);
		assertEquals(18.5, GraficoSalvataggi.mediaDelGiorno[1], 1e-9);
		assertEquals(14.75, GraficoSalvataggi.mediaDelGiorno[5], 1e-9);
		// l'ultimo giorno, con due sessioni
		assertEquals(2, GraficoSalvataggi.sessioneDelGiorno[10]);
		assertEquals(9.5, GraficoSalvataggi.mediaDelGiorno[10], 1e-9);

		// l'ultimo giorno con una sessione sola conta solo quella
		Files.writeString(new File(cartella, "2026-01-12 10,00,00.txt").toPath(), "MEDIA: 30.5\n");
		// A single day-12 session averaging 30.5 is added, and index 11 then holds just that
		// session.
		Aiuto.scegliFile(BarraMenu.graficoCompleto, cartella);
		assertEquals(1, GraficoSalvataggi.sessioneDelGiorno[11]);
		assertEquals(30.5, GraficoSalvataggi.mediaDelGiorno[11], 1e-9);

		// la scelta della cartella annullata
		Exception[] errore = new Exception[1];
		// The click runs on its own thread so this thread stays free to find the window holding
		// the JFileChooser and cancel it. Any exception from the click is kept in errore, which
		// must stay null.
		Thread t = new Thread(() ->
		{
			try
			{
				Aiuto.clic(BarraMenu.graficoCompleto);
			}
			catch (Exception e)
			{
				errore[0] = e;
			}
		});
		t.start();
		Window w = Aiuto.finestra(x -> Aiuto.trova((Container) x, JFileChooser.class, c -> true) != null);
		Aiuto.edt(() -> Aiuto.trova((Container) w, JFileChooser.class, c -> true).cancelSelection());
		// join waits at most five seconds.
		t.join(5000);
		assertNull(errore[0]);
	}

	@Test
	void esciConTempiNonSalvatiChiedePrima() throws Exception
	{
		Aiuto.avvia();
		Aiuto.tempi(10);
		Aiuto.edt(() -> Cronometro.modificato = true);
		// Leaving with unsaved times opens the save prompt, which offers ESCI. ANNULLA keeps the
		// main window open.
		Aiuto.clic(BarraMenu.esci);
		Container f = ((JFrame) Aiuto.finestra(Valori.SALVA)).getContentPane();
		assertNotNull(Aiuto.bottone(f, Valori.ESCI));
		Aiuto.clic(Aiuto.bottone(f, Valori.ANNULLA));
		assertTrue(Cronometro.finestra.isShowing());
	}

	// il testo della finestra di Vari.finestra con quel titolo
	static String testo(String titolo) throws Exception
	{
		// Returns the text of the first JTextArea found in the window with that title.
		return Aiuto.trova((Container) Aiuto.finestra(titolo), JTextArea.class, a -> true).getText();
	}
}
