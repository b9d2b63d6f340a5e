/*
 * Exercises the Impostazioni menu: removing and correcting the last time, ready-made skins, window
 * sizes, saving and loading a skin file, the colour, size and position editors, timer modes,
 * countdown length, scramble format, sounds, stackmat, backgrounds, time format and language. Each
 * test starts through Aiuto.avvia. Skins change static state that later tests read, so the
 * AfterEach method puts the default skin back. countdown answers the countdown-length prompt and
 * waits for it to close.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuImpostazioniTest
{
	@TempDir
	File cartella;

	@AfterEach
	void skinDiDefault() throws Exception
	{
		Aiuto.clic(BarraMenu.skinDefault);
	}

	@Test
	void cancellaUltimoTogliePopEScrambleEMenoDueCorregge() throws Exception
	{
		Aiuto.avvia();
		Aiuto.tempi(10, 12);
		Aiuto.clic(Cronometro.pop);
		// Removing the popped second time also clears popped and brings its scramble, index 1,
		// back.
		Aiuto.clic(BarraMenu.cancellaUltimo);
		assertEquals(1, Cronometro.numeroPartitaInt);
		assertFalse(Cronometro.popped);
		assertEquals("", Cronometro.tempi[1].getText());
		assertEquals(Cronometro.arrayScrambles[1], Cronometro.scramble.getText());
		Aiuto.clic(Cronometro.pop);
		// A new pop hits the only remaining time, solve 1.
		assertEquals(1, Cronometro.poppedInt);
		Aiuto.clic(BarraMenu.cancellaUltimo);
		Aiuto.tempi(15);
		// Once that is removed, 15 is the only time. meno2 takes it to 13, and an average of one
		// time is 13.0.
		Aiuto.clic(BarraMenu.meno2);
		assertEquals("0:13.000", Cronometro.tempi[0].getText());
		assertEquals(Valori.INTRO_MEDIA_CORRENTE + "13.0", Cronometro.media.getText());
	}

	@Test
	void leSkinPrefatteELeDimensioniCambianoLaFinestra() throws Exception
	{
		Aiuto.avvia();
		Aiuto.clic(BarraMenu.skinPiccola);
		assertEquals(825, Cronometro.finestra.getWidth());
		assertEquals(265, Cronometro.finestra.getHeight());
		assertEquals(40, Cronometro.tempo.getFont().getSize());
		// Here media sits 40 above the panel's bottom and numeroPartita 70 from its right edge.
		// The position test below shows that a negative coordinate counts back from the far edge,
		// as -60 becomes height - 60.
		assertEquals(Cronometro.pannelloTempo.getHeight() - 40, Cronometro.media.getY());
		assertEquals(Cronometro.pannelloTempo.getWidth() - 70, Cronometro.numeroPartita.getX());
		Aiuto.clic(BarraMenu.skinFullScreen);
		// Full screen fills the maximum window bounds and disables its own size item.
		assertEquals(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds(), Cronometro.finestra.getBounds());
		assertFalse(BarraMenu.dimensioneFullScreen.isEnabled());
		Aiuto.clic(BarraMenu.dimensione8x6);
		assertEquals(800, Cronometro.finestra.getWidth());
		assertEquals(600, Cronometro.finestra.getHeight());
		// The chosen size item is disabled and the full-screen item is enabled again.
		assertFalse(BarraMenu.dimensione8x6.isEnabled());
		assertTrue(BarraMenu.dimensioneFullScreen.isEnabled());

		File skin = new File(cartella, "mia.txt");
		Aiuto.scegliFile(BarraMenu.salvaSkin, skin);
		Aiuto.clic(BarraMenu.skinDefault);
		assertEquals(900, Cronometro.finestra.getWidth());
		assertEquals(130, Cronometro.tempo.getFont().getSize());
		// The saved skin brings back the 800-pixel width and a 140-point time font, against 900
		// and 130 for the default, which shows the file was read.
		Aiuto.scegliFile(BarraMenu.caricaSkin, skin);
		assertEquals(800, Cronometro.finestra.getWidth());
		assertEquals(140, Cronometro.tempo.getFont().getSize());
		assertEquals(Color.white, Cronometro.tempo.getForeground());
	}

	@Test
	void coloriDimensioniEPosizioniSiApplicanoAllaFinestra() throws Exception
	{
		Aiuto.avvia();
		Aiuto.clic(BarraMenu.modificaColori);
		Aiuto.finestra(Valori.MODIFICA_COLORI);
		Aiuto.edt(() -> ModificaColori.cc.setColor(Color.red));
		// After APPLICA, the red set in ModificaColori.cc shows on the time label.
		Aiuto.clic(Aiuto.bottone(ModificaColori.f.getContentPane(), Valori.APPLICA));
		assertEquals(Color.red, Cronometro.tempo.getForeground());

		Aiuto.clic(BarraMenu.modificaDimensioni);
		Container d = (Container) Aiuto.finestra(Valori.MODIFICA_DIMENSIONI);
		Aiuto.edt(() ->
		{
			// Index 1 in the size editor acts on the average label, whose font becomes 50.
			Aiuto.trova(d, JComboBox.class, c -> true).setSelectedIndex(1);
			Aiuto.trova(d, JTextField.class, c -> true).setText("50");
			Aiuto.bottone(d, Valori.APPLICA).doClick();
		});
		assertEquals(50, Cronometro.media.getFont().getSize());

		Aiuto.clic(BarraMenu.modificaPosizioni);
		Container p = (Container) Aiuto.finestra(Valori.MODIFICA_POSIZIONI);
		JTextField[] xy = new JTextField[2];
		int[] i = {0};
		Aiuto.trova(p, JTextField.class, c -> { xy[i[0]++] = c; return false; });
		Aiuto.edt(() ->
		{
			// Index 1 here acts on numeroPartita. The x of 30 is used as is, and the y of -60
			// counts up from the bottom, giving height - 60.
			Aiuto.trova(p, JComboBox.class, c -> true).setSelectedIndex(1);
			xy[0].setText("30");
			xy[1].setText("-60");
			Aiuto.bottone(p, Valori.APPLICA).doClick();
		});
		assertEquals(30, Cronometro.numeroPartita.getX());
		assertEquals(Cronometro.pannelloTempo.getHeight() - 60, Cronometro.numeroPartita.getY());
	}

	@Test
	void modalitaCountdownEFormatoScrambles() throws Exception
	{
		Aiuto.avvia();
		Aiuto.clic(BarraMenu.timer12Tempi);
		assertEquals(1, Cronometro.modalita);
		// The 12-solve mode sets modalita 1, loads its notes and swaps which mode item is
		// disabled.
		assertEquals(Valori.NOTE_12TEMPI, Cronometro.areaNote.getText());
		assertFalse(BarraMenu.timer12Tempi.isEnabled());
		assertTrue(BarraMenu.timerClassico.isEnabled());

		countdown("abc");
		// A non-numeric answer leaves the countdown at 0 seconds.
		assertEquals(0, Cronometro.secondiCountdown);
		countdown("3");
		assertEquals(3, Cronometro.secondiCountdown);

		Aiuto.tempi(10);
		String primo = Cronometro.arrayScrambles[0];
		Aiuto.clic(BarraMenu.formato5x5);
		assertEquals(2, Cronometro.formatoScrambles);
		// Changing the format keeps the scramble already used at index 0 and gives the current
		// scramble 60 moves.
		assertEquals(primo, Cronometro.arrayScrambles[0]);
		assertEquals(60, Cronometro.scramble.getText().trim().split(" ").length);
	}

	@Test
	void annullaLasciaLaModalitaNonSalvareLaCambia() throws Exception
	{
		Aiuto.avvia();
		Aiuto.tempi(10, 11);
		Aiuto.edt(() -> Cronometro.modificato = true);
		Aiuto.clic(BarraMenu.timer12Tempi);
		// ANNULLA on the save prompt cancels the mode change: mode 0 stays, the classic item stays
		// disabled and both solves remain.
		Aiuto.clic(Aiuto.bottone(Aiuto.finestra(Valori.SALVA), Valori.ANNULLA));
		assertEquals(0, Cronometro.modalita);
		assertFalse(BarraMenu.timerClassico.isEnabled());
		assertEquals(2, Cronometro.numeroPartitaInt);
		Aiuto.clic(BarraMenu.timer12Tempi);
		Aiuto.clic(Aiuto.bottone(Aiuto.finestra(Valori.SALVA), Valori.NON_SALVARE));
		assertEquals(1, Cronometro.modalita);
		assertEquals(Valori.NOTE_12TEMPI, Cronometro.areaNote.getText());
		assertFalse(BarraMenu.timer12Tempi.isEnabled());
		// NON_SALVARE drops the solves and switches to mode 1, leaving zero solves.
		assertEquals(0, Cronometro.numeroPartitaInt);
	}

	@Test
	void suoniStackmatSfondoEFormatoTempo() throws Exception
	{
		Aiuto.avvia();
		Aiuto.clic(BarraMenu.suoniCountdownAttiva);
		Aiuto.clic(BarraMenu.suoniStartDisattiva);
		// Each sound toggle disables the item that was chosen.
		assertTrue(Cronometro.suonoCountdownAttivo && !BarraMenu.suoniCountdownAttiva.isEnabled());
		assertFalse(Cronometro.suonoStartAttivo);
		Aiuto.clic(BarraMenu.stackLuca);
		// Stackmat mode disables the start button, and turning it off enables the button again.
		assertFalse(Cronometro.inizia.isEnabled());
		Aiuto.clic(BarraMenu.stackDisattiva);
		assertTrue(Cronometro.inizia.isEnabled());

		Aiuto.clic(BarraMenu.sfondoPsichedelico);
		// After sfondoPsichedelico, modalitaSkin is 2 and sfondoColore is shown. Loading an image
		// sets it to 1 and shows pannelloSfondo1.
		assertEquals(2, Cronometro.modalitaSkin);
		assertTrue(Cronometro.sfondoColore.isVisible());
		File png = new File(cartella, "sfondo.png");
		// A blank 123 × 45 PNG is enough to check that the loaded icon keeps its width.
		ImageIO.write(new BufferedImage(123, 45, BufferedImage.TYPE_INT_RGB), "png", png);
		Aiuto.scegliFile(BarraMenu.sfondoCarica, png);
		assertEquals(1, Cronometro.modalitaSkin);
		assertTrue(Cronometro.pannelloSfondo1.isVisible());
		assertEquals(123, Cronometro.immagine.getIconWidth());

		Aiuto.tempi(75.5);
		Aiuto.clic(BarraMenu.tempoSecondi);
		// In seconds format, 75.5 shows as 75.500 with no minutes part.
		assertEquals("75.500", Cronometro.tempi[0].getText());
		Aiuto.clic(BarraMenu.sfondoNormale);
		assertTrue(Cronometro.sfondoColore.isVisible());
	}

	@Test
	void linguaGuidaEVersione() throws Exception
	{
		Aiuto.avvia();
		Aiuto.clic(BarraMenu.inglese);
		assertEquals(1, Cronometro.lingua);
		assertEquals("Save", BarraMenu.salva.getText());
		// English also relabels the average prefix.
		assertEquals("AVG: 0.000", Cronometro.media.getText());
		assertFalse(BarraMenu.inglese.isEnabled());
		Aiuto.clic(BarraMenu.guida);
		// The help and version windows are found by title, and their text is read back through
		// MenuFileTest.testo.
		assertTrue(MenuFileTest.testo("Help").startsWith(" HOW TO CREATE SKINS:"));
		Aiuto.clic(BarraMenu.italiano);
		assertEquals("Salva", BarraMenu.salva.getText());
		Aiuto.clic(BarraMenu.versione);
		assertTrue(MenuFileTest.testo("Versione").startsWith(" VERSIONE 1.01"));
	}

	static void countdown(String risposta) throws Exception
	{
		// The prompt is opened with clicModale and then found as the window that holds an OK
		// button.
		Aiuto.clicModale(BarraMenu.countdown);
		Window w = Aiuto.finestra(x -> Aiuto.bottone((Container) x, "OK") != null);
		AbstractButton ok = Aiuto.bottone((Container) w, "OK");
		Aiuto.edt(() ->
		{
			// The answer is typed into the first text field and OK is pressed within one Aiuto.edt
			// call. The helper then waits for the prompt to close so that later reads see the new
			// value.
			Aiuto.trova((Container) w, JTextField.class, c -> true).setText(risposta);
			ok.doClick();
		});
		Aiuto.aspetta(() -> !w.isShowing());
	}
}
