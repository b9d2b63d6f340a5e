/*
 * Builds the stopwatch's menu bar and turns each menu click into a change of the static state held
 * by Cronometro. creaBarra creates every menu and item through menu and voce and keeps them in
 * static fields. All items share one listener, which passes the clicked source to scelta, then
 * calls aggiorna and gives focus back to the start button. scelta tells items apart by identity
 * and either opens a window or writes a setting. aggiorna then disables, in each group of choices,
 * the item that matches the current setting. creaBarra must fill the fields before aggiorna or
 * scelta run, since both dereference them.
 */
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * La barra dei menu del cronometro: un campo per ogni menu e voce, i testi li mette Lingue
 */
class BarraMenu
{
	/**
	 * Created without text; menu puts each one either on the bar as a top-level menu or inside a
	 * parent menu as a submenu.
	 */
	static JMenu file, migliori, peggiori, grafici, modifica, skin, dimensioneFinestra, impostazioni, formatoScrambles,
			suoni, suoniCountdown, suoniStart, stack, sfondiSpeciali, formatoTempo, language, informazioni;

	/**
	 * Items of the file menu and its submenus; for several of them scelta reuses getText as the
	 * title of the window it opens, so that title is whatever the item currently shows.
	 */
	static JMenuItem salva, inserisciTempo, aggiungiNote, nuovaSessione, importaScrambles, migliori5, migliori10, migliori12,
			peggiori5, peggiori10, peggiori12, miglioriMedie, tempiIntermedi, tempiSundayContest, deviazioneStandard,
			scrambleSessione, cuboMischiato, graficoCompleto, graficoDettagliato, esci;

	/**
	 * Items under modifica and its skin and window-size submenus; skinMini is the only one not
	 * built by voce, so it sits in no menu and has no listener.
	 */
	static JMenuItem cancellaUltimo, meno2, salvaSkin, caricaSkin, skinDefault, skinPiccola, skinFullScreen, skinMini,
			dimensionePiccola, dimensioneNormale, dimensione8x6, dimensione6x4, dimensioneFullScreen, modificaColori,
			modificaDimensioni, modificaPosizioni;

	/**
	 * Items under impostazioni; most form groups of exclusive choices whose enabled state aggiorna
	 * recomputes from Cronometro's settings.
	 */
	static JMenuItem timerClassico, timer12Tempi, timer5Tempi, countdown, formato3x3, formato4x4, formato5x5, formato6x6,
			formato7x7, suoniCountdownAttiva, suoniCountdownDisattiva, suoniStartAttiva, suoniStartDisattiva, stackDisattiva,
			stackLuca, tempoNormale, tempoSecondi, sfondoNormale, sfondoImmagine, sfondoPsichedelico, sfondoCarica;

	/**
	 * Items of the language and informazioni menus.
	 */
	static JMenuItem italiano, inglese, guida, versione;

	/**
	 * Cronometro.nuovaSessione applies this value when it is not negative and then resets it, so
	 * it must be set before any path that may open a session.
	 */
	static int modalitaScelta = -1; // la modalità della prossima nuova sessione, -1 per la stessa

	/**
	 * The single listener that voce attaches to every item.
	 */
	static ActionListener ascoltatore = new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			// The order matters: the choice updates the settings first, so aggiorna sees the new
			// values; focus then returns to inizia, the only focusable button, which carries the
			// key listener.
			scelta(e.getSource());
			aggiorna();
			Cronometro.inizia.requestFocusInWindow();
		}
	};

	/**
	 * Builds the whole bar in display order, with separators and submenus inserted between calls,
	 * so moving a line here moves the item in the menus.
	 */
	public static JMenuBar creaBarra()
	{
		JMenuBar barra = new JMenuBar();

		file = menu(barra, null);
		salva = voce(file); inserisciTempo = voce(file); aggiungiNote = voce(file); nuovaSessione = voce(file); importaScrambles = voce(file);
		file.addSeparator();
		// menu(null, file) nests a submenu inside file; passing the bar instead would make it a
		// top-level menu.
		migliori = menu(null, file); migliori5 = voce(migliori); migliori10 = voce(migliori); migliori12 = voce(migliori);
		peggiori = menu(null, file); peggiori5 = voce(peggiori); peggiori10 = voce(peggiori); peggiori12 = voce(peggiori);
		miglioriMedie = voce(file); tempiIntermedi = voce(file); tempiSundayContest = voce(file); deviazioneStandard = voce(file);
		scrambleSessione = voce(file); cuboMischiato = voce(file);
		grafici = menu(null, file); graficoCompleto = voce(grafici); graficoDettagliato = voce(grafici);
		file.addSeparator();
		esci = voce(file);

		modifica = menu(barra, null);
		cancellaUltimo = voce(modifica); meno2 = voce(modifica);
		modifica.addSeparator();
		skin = menu(null, modifica); salvaSkin = voce(skin); caricaSkin = voce(skin);
		skin.addSeparator();
		skinDefault = voce(skin); skinPiccola = voce(skin); skinFullScreen = voce(skin);
		skinMini = new JMenuItem(); // la skin mini, tolta nella versione 6.00: Lingue ne scrive ancora il testo
		// The window-size items appear as piccola, normale, 8x6, 6x4, full screen, which differs
		// from the index order used by aggiorna and scelta (normale 0, piccola 1, 6x4 2, 8x6 3).
		dimensioneFinestra = menu(null, modifica); dimensionePiccola = voce(dimensioneFinestra); dimensioneNormale = voce(dimensioneFinestra);
		dimensione8x6 = voce(dimensioneFinestra); dimensione6x4 = voce(dimensioneFinestra); dimensioneFullScreen = voce(dimensioneFinestra);
		modificaColori = voce(modifica); modificaDimensioni = voce(modifica); modificaPosizioni = voce(modifica);

		impostazioni = menu(barra, null);
		timerClassico = voce(impostazioni); timer12Tempi = voce(impostazioni); timer5Tempi = voce(impostazioni);
		impostazioni.addSeparator();
		countdown = voce(impostazioni);
		formatoScrambles = menu(null, impostazioni); formato3x3 = voce(formatoScrambles); formato4x4 = voce(formatoScrambles);
		formato5x5 = voce(formatoScrambles); formato6x6 = voce(formatoScrambles); formato7x7 = voce(formatoScrambles);
		suoni = menu(null, impostazioni);
		suoniCountdown = menu(null, suoni); suoniCountdownAttiva = voce(suoniCountdown); suoniCountdownDisattiva = voce(suoniCountdown);
		suoniStart = menu(null, suoni); suoniStartAttiva = voce(suoniStart); suoniStartDisattiva = voce(suoniStart);
		stack = menu(null, impostazioni); stackDisattiva = voce(stack); stackLuca = voce(stack);
		formatoTempo = menu(null, impostazioni); tempoNormale = voce(formatoTempo); tempoSecondi = voce(formatoTempo);
		sfondiSpeciali = menu(null, impostazioni); sfondoNormale = voce(sfondiSpeciali); sfondoImmagine = voce(sfondiSpeciali);
		sfondoPsichedelico = voce(sfondiSpeciali);
		// sfondoCarica sits directly in impostazioni, outside the sfondiSpeciali submenu, yet
		// scelta handles it together with the background group.
		sfondoCarica = voce(impostazioni);

		language = menu(barra, null);
		italiano = voce(language); inglese = voce(language);

		informazioni = menu(barra, null);
		guida = voce(informazioni); versione = voce(informazioni);

		return barra;
	}

	/**
	 * Creates an empty menu: when barra is non-null it goes on the bar and padre is ignored,
	 * otherwise padre must be non-null.
	 */
	static JMenu menu(JMenuBar barra, JMenu padre)
	{
		JMenu m = new JMenu();
		if (barra != null) barra.add(m);
		else padre.add(m);
		return m;
	}

	/**
	 * Creates an item, wires it to the shared listener and appends it to menu; every clickable
	 * item on the bar is made here.
	 */
	static JMenuItem voce(JMenu menu)
	{
		JMenuItem v = new JMenuItem();
		v.addActionListener(ascoltatore);
		menu.add(v);
		return v;
	}

	// la voce della scelta attiva di ogni gruppo è disattivata, le altre attive
	public static void aggiorna()
	{
		// Each setting is compared with the index its item stands for: with modalita 1,
		// timer12Tempi is disabled and the other two are enabled.
		timerClassico.setEnabled(Cronometro.modalita != 0);
		timer12Tempi.setEnabled(Cronometro.modalita != 1);
		timer5Tempi.setEnabled(Cronometro.modalita != 2);
		JMenuItem[] formati = {formato3x3, formato4x4, formato5x5, formato6x6, formato7x7};
		// Position i in formati is the formatoScrambles value of that item, so this order must
		// match the one in scelta.
		for (int i = 0; i < formati.length; i++) formati[i].setEnabled(Cronometro.formatoScrambles != i);
		// The scrambled-cube view is offered only for format index 0.
		cuboMischiato.setEnabled(Cronometro.formatoScrambles == 0);
		suoniCountdownAttiva.setEnabled(!Cronometro.suonoCountdownAttivo);
		suoniCountdownDisattiva.setEnabled(Cronometro.suonoCountdownAttivo);
		suoniStartAttiva.setEnabled(!Cronometro.suonoStartAttivo);
		suoniStartDisattiva.setEnabled(Cronometro.suonoStartAttivo);
		stackDisattiva.setEnabled(Cronometro.stack != 0);
		stackLuca.setEnabled(Cronometro.stack != 1);
		tempoNormale.setEnabled(Cronometro.formatoTempo != 0);
		tempoSecondi.setEnabled(Cronometro.formatoTempo != 1);
		sfondoNormale.setEnabled(Cronometro.modalitaSkin != 0);
		sfondoImmagine.setEnabled(Cronometro.modalitaSkin != 1);
		sfondoPsichedelico.setEnabled(Cronometro.modalitaSkin != 2);
		italiano.setEnabled(Cronometro.lingua != 0);
		inglese.setEnabled(Cronometro.lingua != 1);
		dimensioneNormale.setEnabled(Cronometro.dimensioneFinestra != 0);
		dimensionePiccola.setEnabled(Cronometro.dimensioneFinestra != 1);
		dimensione6x4.setEnabled(Cronometro.dimensioneFinestra != 2);
		dimensione8x6.setEnabled(Cronometro.dimensioneFinestra != 3);
		// Full screen uses the index one past the last entry of ELENCO_FINESTRE, which
		// ridimensionaFinestra treats as maximise.
		dimensioneFullScreen.setEnabled(Cronometro.dimensioneFinestra != Valori.ELENCO_FINESTRE.length);
	}

	// nuova sessione nella modalità scelta, chiedendo prima se salvare i tempi non salvati
	static void chiediNuovaSessione(int modalita)
	{
		// Stored before the branch, so the value is already in place whichever branch runs.
		modalitaScelta = modalita;
		// With unsaved times the save window opens, with a tag that names the pending action,
		// instead of the session starting here.
		if (Cronometro.modificato) Salva.finestraSalva("NUOVA_SESSIONE");
		else Cronometro.nuovaSessione();
	}

	/**
	 * Dispatches on the identity of the clicked item; at most one branch runs, and an unknown
	 * source does nothing.
	 */
	static void scelta(Object v)
	{
		if (v == salva) Salva.salvaSessione();
		else if (v == inserisciTempo) InserisciTempi.finestraInserisciTempo();
		else if (v == aggiungiNote)
		{
			JFrame f = new JFrame(Valori.NOTE);
			// The note window wraps Cronometro.areaNote itself, so text typed there is the
			// session's notes.
			f.getContentPane().add(new JScrollPane(Cronometro.areaNote));
			f.setBounds(200, 150, 450, 300);
			f.setVisible(true);
		}
		else if (v == nuovaSessione) chiediNuovaSessione(-1);
		else if (v == importaScrambles)
		{
			// Reset so an import never changes the timing mode.
			modalitaScelta = -1;
			if (Cronometro.modificato) Salva.finestraSalva("IMPORTA_SCRAMBLES");
			else Scrambles.importaScrambles();
		}
		else if (v == migliori5) Vari.finestra(Migliori.migliori(5), migliori5.getText());
		else if (v == migliori10) Vari.finestra(Migliori.migliori(10), migliori10.getText());
		else if (v == migliori12) Vari.finestra(Migliori.migliori(12), migliori12.getText());
		else if (v == peggiori5) Vari.finestra(Migliori.peggiori(5), peggiori5.getText());
		else if (v == peggiori10) Vari.finestra(Migliori.peggiori(10), peggiori10.getText());
		else if (v == peggiori12) Vari.finestra(Migliori.peggiori(12), peggiori12.getText());
		else if (v == miglioriMedie) Vari.finestra(MiglioriMedie.miglioriMedie(), Valori.MIGLIORI_MEDIE);
		else if (v == tempiIntermedi) Vari.finestra(Cronometro.areaIntermedi, Valori.TEMPI_INTERMEDI);
		else if (v == tempiSundayContest) Vari.finestra(new JTextArea(Vari.tempiSunday()), tempiSundayContest.getText());
		else if (v == deviazioneStandard)
			Vari.finestra(new JTextArea(Vari.accorciaInStringa(Vari.deviazioneStandard())), deviazioneStandard.getText());
		else if (v == scrambleSessione)
		{
			JTextArea area = new JTextArea("");
			// Lists scrambles from 0 through numeroPartitaInt, so the current unsolved scramble is
			// included, and stops at index 249: after 3 solves it shows 4 lines.
			for (int i = 0; i <= Cronometro.numeroPartitaInt && i < 250; i++) area.append(Cronometro.arrayScrambles[i] + "\n");
			Vari.finestra(area, scrambleSessione.getText());
		}
		else if (v == cuboMischiato)
		{
			// The scramble window is built first, the current scramble text is then applied to it,
			// and only then is it made visible.
			ImmagineScramble.finestraImmagineScramble();
			ImmagineScramble.eseguiScramble(Cronometro.scramble.getText());
			ImmagineScramble.finestra.setVisible(true);
		}
		else if (v == graficoCompleto || v == graficoDettagliato)
		{
			// 0 for the full chart, 1 for the detailed one; it is set before GraficoSalvataggi is
			// created.
			Cronometro.modalitaGrafico = v == graficoCompleto ? 0 : 1;
			new GraficoSalvataggi();
		}
		else if (v == esci) Cronometro.esci();

		else if (v == cancellaUltimo) Cronometro.cancellaUltimo();
		else if (v == meno2) Cronometro.cambiaUltimo(-2);
		else if (v == salvaSkin)
		{
			// The chooser starts in the working directory and offers the .txt filter; if the
			// dialog is cancelled, nothing is saved.
			JFileChooser scelta = new JFileChooser(new File("."));
			scelta.addChoosableFileFilter(new FiltroScrambles());
			if (scelta.showSaveDialog(Cronometro.finestra) == JFileChooser.APPROVE_OPTION)
				Salva.salvaSkin(scelta.getSelectedFile().getAbsolutePath());
		}
		else if (v == caricaSkin) Salva.caricaSkin();
		else if (v == skinDefault) Cronometro.skin(Valori.POSIZIONI_DEFAULT, Valori.DIMENSIONI_DEFAULT, Valori.COLORI_DEFAULT, 0);
		else if (v == skinPiccola) Cronometro.skin(Valori.POSIZIONI_PICCOLA, Valori.DIMENSIONI_PICCOLA, Valori.COLORI_PICCOLA, 1);
		else if (v == skinFullScreen)
			Cronometro.skin(Valori.POSIZIONI_FULLSCREEN, Valori.DIMENSIONI_FULLSCREEN, Valori.COLORI_FULLSCREEN, Valori.ELENCO_FINESTRE.length);
		else if (v == dimensioneNormale || v == dimensionePiccola || v == dimensione6x4 || v == dimensione8x6 || v == dimensioneFullScreen)
		{
			// Only four items are listed, so indexOf returns -1 for dimensioneFullScreen and the
			// next line turns that into ELENCO_FINESTRE.length; dimensione8x6, for example, gives
			// 3.
			Object[] voci = {dimensioneNormale, dimensionePiccola, dimensione6x4, dimensione8x6};
			Cronometro.dimensioneFinestra = java.util.Arrays.asList(voci).indexOf(v);
			if (Cronometro.dimensioneFinestra < 0) Cronometro.dimensioneFinestra = Valori.ELENCO_FINESTRE.length;
			Cronometro.ridimensionaFinestra();
		}
		else if (v == modificaColori) ModificaColori.finestraModificaColori(Valori.COLORI_CORRENTI[0]);
		else if (v == modificaDimensioni) ModificaDimensioni.finestraModificaDimensioni();
		else if (v == modificaPosizioni) ModificaPosizioni.finestraModificaPosizioni();

		else if (v == timerClassico || v == timer12Tempi || v == timer5Tempi)
			chiediNuovaSessione(v == timerClassico ? 0 : v == timer12Tempi ? 1 : 2);
		else if (v == countdown)
		{
			// The current seconds fill the dialog at first. Cancelling returns null, so trim
			// throws and the catch only logs it; a non-number also lands there, and a negative
			// number is ignored, so secondiCountdown stays as it was.
			String risposta = JOptionPane.showInputDialog(Cronometro.finestra, Valori.INSERISCI_SECONDI, Cronometro.secondiCountdown);
			try
			{
				int secondi = Integer.parseInt(risposta.trim());
				if (secondi >= 0) Cronometro.secondiCountdown = secondi;
			}
			catch (Exception e)
			{
				System.out.println("countdown non valido: " + risposta);
			}
		}
		else if (v == formato3x3 || v == formato4x4 || v == formato5x5 || v == formato6x6 || v == formato7x7)
		{
			// The position in voci becomes the new formatoScrambles value, matching the order in
			// aggiorna.
			Object[] voci = {formato3x3, formato4x4, formato5x5, formato6x6, formato7x7};
			Cronometro.formatoScrambles = java.util.Arrays.asList(voci).indexOf(v);
			String[] nuovi = Scrambles.scrambles();
			// Only the scrambles from the current solve onward are replaced, and those of recorded
			// times keep their old text: with 7 solves, entries 7 to 249 are copied from the new
			// list.
			for (int i = Cronometro.numeroPartitaInt; i < 250; i++) Cronometro.arrayScrambles[i] = nuovi[i];
			Cronometro.prossimoScramble();
		}
		else if (v == suoniCountdownAttiva || v == suoniCountdownDisattiva) Cronometro.suonoCountdownAttivo = v == suoniCountdownAttiva;
		else if (v == suoniStartAttiva || v == suoniStartDisattiva) Cronometro.suonoStartAttivo = v == suoniStartAttiva;
		else if (v == stackDisattiva || v == stackLuca)
		{
			// Any item other than stackLuca means 0; prossimoScramble then recomputes whether
			// inizia is enabled, which it is only with stack 0.
			Cronometro.stack = v == stackLuca ? 1 : 0;
			Cronometro.prossimoScramble();
		}
		else if (v == sfondoNormale || v == sfondoImmagine || v == sfondoPsichedelico || v == sfondoCarica)
		{
			// After loading an image, execution falls through to set the image mode below.
			if (v == sfondoCarica)
			{
				Salva.caricaImmagine();
				Cronometro.mostraImmagine();
			}
			// Normal is 0, psychedelic 2, and both image and loaded image 1; only mode 1 switches
			// the card to the image, while the others show the colour panel painted with the
			// current background colour.
			Cronometro.modalitaSkin = v == sfondoNormale ? 0 : v == sfondoPsichedelico ? 2 : 1;
			Cronometro.sfondoColore.setBackground(Valori.COLORI_CORRENTI[1]);
			((CardLayout) Cronometro.pannelloSfondo.getLayout()).show(Cronometro.pannelloSfondo,
					Cronometro.modalitaSkin == 1 ? Valori.SFONDO_IMMAGINE : Valori.SFONDO_COLORE);
		}
		else if (v == tempoNormale || v == tempoSecondi)
		{
			// Every recorded time is rewritten in the new format; POP and DNF entries keep their
			// labels because scriviTempo checks them first.
			Cronometro.formatoTempo = v == tempoNormale ? 0 : 1;
			for (int i = 0; i < Cronometro.numeroPartitaInt; i++) Cronometro.scriviTempo(i);
		}
		else if (v == italiano || v == inglese) Cronometro.lingua(v == italiano ? 0 : 1);
		else if (v == guida) Vari.finestra(Help.guida(), guida.getText());
		else if (v == versione) Vari.finestra(Help.versione(), versione.getText());
	}
}
