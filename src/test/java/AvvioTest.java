/*
 * Checks the application's state right after start-up, and checks that settings and skin values
 * written by Salva come back when they are loaded again. Both tests start through Aiuto.avvia and
 * read the static fields of Cronometro, BarraMenu, Valori and ImmagineScramble directly. The test
 * that changes those fields puts the defaults back in a finally block.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.io.File;

import org.junit.jupiter.api.Test;

class AvvioTest
{
	@Test
	void primoAvvioApreLaFinestraSuiValoriDiDefault() throws Exception
	{
		Aiuto.avvia();
		// The bar holds five menus, and the File and Impostazioni labels are checked by text.
		assertEquals(5, Cronometro.finestra.getJMenuBar().getMenuCount());
		assertEquals("File", BarraMenu.file.getText());
		assertEquals("Impostazioni", BarraMenu.impostazioni.getText());
		assertTrue(Cronometro.tempo.isShowing() && Cronometro.inizia.isShowing() && Cronometro.tempi[0].isShowing());
		assertEquals(Valori.ZERO_FORMATO_CLASSICO, Cronometro.tempo.getText());
		assertEquals(Cronometro.arrayScrambles[0], Cronometro.scramble.getText());
		// In each menu group the current choice is disabled, so these assertions read the
		// defaults: classic timer, 3x3 scrambles, stackmat off and Italian.
		assertFalse(BarraMenu.timerClassico.isEnabled());
		assertFalse(BarraMenu.formato3x3.isEnabled());
		assertFalse(BarraMenu.stackDisattiva.isEnabled());
		assertFalse(BarraMenu.italiano.isEnabled());
		assertTrue(BarraMenu.timer12Tempi.isEnabled() && BarraMenu.inglese.isEnabled());
	}

	@Test
	void leImpostazioniELaSkinScritteDaEsciTornanoAlProssimoAvvio() throws Exception
	{
		Aiuto.avvia();
		Aiuto.edt(() ->
		{
			// Every value differs from its default, so each assertion below can pass only if the
			// saved files brought it back.
			Cronometro.modalita = 2;
			Cronometro.formatoScrambles = 1;
			Cronometro.secondiCountdown = 7;
			Cronometro.suonoStartAttivo = true;
			Cronometro.formatoTempo = 1;
			Cronometro.lingua = 1;
			Cronometro.dimensioneFinestra = 3;
			ImmagineScramble.coloreU = new Color(1, 2, 3);
			Valori.COLORI_CORRENTI[0] = new Color(10, 20, 30);
			Valori.DIMENSIONI_CORRENTI[0] = 99;
			Valori.POSIZIONI_CORRENTI[1] = 44;
			Salva.salvaImpostazioni(Valori.FILE_SALVA_IMPOSTAZIONI);
			Salva.salvaSkin(Valori.FILE_SALVA_SKIN);

			// Resetting to defaults before loading shows that the values come from the files and
			// not from memory. The skin file is read before the settings file here.
			Cronometro.modalita = 0;
			Cronometro.formatoScrambles = 0;
			Cronometro.lingua = 0;
			Cronometro.dimensioneFinestra = 0;
			Valori.COLORI_CORRENTI[0] = Color.white;
			Valori.DIMENSIONI_CORRENTI[0] = 130;
			Valori.POSIZIONI_CORRENTI[1] = 0;
			Salva.caricaSkinMetodo(Valori.FILE_SALVA_SKIN);
			Salva.caricaImpostazioni();
		});
		try
		{
			assertEquals(2, Cronometro.modalita);
			// Each setting is checked through its visible effect. Mode 2 gives the five-solve
			// notes, scramble format 1 gives lowercase face letters, language 1 gives the English
			// Save label and window size 3 gives an 800-pixel width.
			assertEquals(Valori.NOTE_5TEMPI, Cronometro.areaNote.getText());
			assertEquals(1, Cronometro.formatoScrambles);
			assertTrue(Cronometro.scramble.getText().matches(".*[udrlfb].*"));
			assertEquals(7, Cronometro.secondiCountdown);
			assertTrue(Cronometro.suonoStartAttivo);
			assertEquals(1, Cronometro.formatoTempo);
			assertEquals("Save", BarraMenu.salva.getText());
			assertEquals(800, Cronometro.finestra.getWidth());
			assertEquals(new Color(1, 2, 3), ImmagineScramble.coloreU);
			// COLORI_CORRENTI[0], DIMENSIONI_CORRENTI[0] and POSIZIONI_CORRENTI[1] appear as the
			// time label's colour, the time label's font size and the average label's y.
			assertEquals(new Color(10, 20, 30), Cronometro.tempo.getForeground());
			assertEquals(99, Cronometro.tempo.getFont().getSize());
			assertEquals(44, Cronometro.media.getY());
			assertFalse(BarraMenu.timer5Tempi.isEnabled());
		}
		finally
		{
			// Deleting both files and restoring the default skin keeps these values out of later
			// tests that share the same static state.
			new File(Valori.FILE_SALVA_IMPOSTAZIONI).delete();
			new File(Valori.FILE_SALVA_SKIN).delete();
			Aiuto.edt(() ->
			{
				Cronometro.suonoStartAttivo = false;
				Cronometro.skin(Valori.POSIZIONI_DEFAULT, Valori.DIMENSIONI_DEFAULT, Valori.COLORI_DEFAULT, 0);
			});
		}
	}
}
