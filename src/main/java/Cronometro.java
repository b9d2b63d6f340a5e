/*
 * Builds the main window and keeps the whole session in static fields: up to 250 times with their
 * scrambles, at most one POP and one DNF, and the current settings. main queues avvia on the Swing
 * thread, which builds the window, opens a session, loads skin and settings and refreshes the menu
 * before showing the window. The start button makes startStop alternate between starting a Swing
 * Timer, which ticks TimerCronometro every DELAY ms, and stopping it to record the time.
 * cambiaUltimo, segna and cancellaUltimo edit the last time, and each ends by refreshing the list,
 * the average and the next scramble. Colours, sizes and positions come from Valori's current
 * arrays and are applied by abbellimenti and disponi.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.GregorianCalendar;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Il cronometro: la finestra principale, lo stato della sessione e l'avvio del programma
 */
@SuppressWarnings("removal") // AudioClip
class Cronometro
{
	// la finestra
	static JFrame finestra;
	/**
	 * Has no layout manager: disponi sets its children's bounds on each resize, with the
	 * background on the default layer beneath the labels.
	 */
	static JLayeredPane pannelloTempo;
	static JPanel pannelloSfondo, sfondoColore, pannelloSfondo1, pannelloTempi;
	static JLabel sfondoImmagine;
	static ImageIcon immagine;
	static JLabel tempo, media, numeroPartita, introTempi, segnale;
	/**
	 * One label per possible time; 250 is the session cap used throughout.
	 */
	static JLabel[] tempi = new JLabel[250];
	static JTextArea scramble, areaNote, areaIntermedi;
	static JButton inizia, piu2, pop, dnf;

	// la sessione
	static int numeroPartitaInt;
	/**
	 * Times in seconds, where index i holds solve i+1; an unused slot holds 0.
	 */
	static double[] arrayTempi = new double[250];
	static String[] arrayScrambles;
	/**
	 * popped and dnfed say whether the session already has a POP or DNF; poppedInt and dnfedInt
	 * hold the 1-based number of the marked solve, or 0 when there is none.
	 */
	static boolean popped, dnfed;
	static int poppedInt, dnfedInt;
	/**
	 * Set by starting a solve or editing a time, and cleared by nuovaSessione; while it is true,
	 * esci and the menu open the save window.
	 */
	static boolean modificato;
	/**
	 * Start date and time of the session, as zero-padded strings.
	 */
	static String annoS, meseS, giornoS, oreS, minutiS, secondiS;

	// le impostazioni
	static int modalita, formatoScrambles, formatoTempo, secondiCountdown, modalitaSkin, modalitaGrafico, stack, lingua, dimensioneFinestra;
	static boolean suonoCountdownAttivo, suonoStartAttivo;

	// il timer
	static final int DELAY = 10;
	/**
	 * Created anew at each start; startStop and nuovaSessione stop it.
	 */
	static Timer timer;
	static TimerCronometro tt;
	static boolean cronometroFermo = true;
	static boolean partenzaStack;
	static long oraUltimoIntermedio;
	static StackLuca stackLucaMouseListener;
	/**
	 * Loaded from classpath resources; clip2 plays on start when suonoStartAttivo is set.
	 */
	static AudioClip clip1, clip2;

	public static void main(String[] args)
	{
		// From here on the whole program runs on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				avvia();
			}
		});
	}

	static void avvia()
	{
		creaFinestra();
		nuovaSessione();
		// The skin is loaded before the settings, and aggiorna runs after both so the menu
		// reflects the values just loaded.
		Salva.caricaSkinMetodo(Valori.FILE_SALVA_SKIN);
		Salva.caricaImpostazioni();
		BarraMenu.aggiorna();
		finestra.setVisible(true);
		inizia.requestFocusInWindow();
	}

	static void creaFinestra()
	{
		finestra = new JFrame("Cronometro");
		// The menu bar is built first because later steps, nuovaSessione among them, call
		// BarraMenu.aggiorna on its items.
		finestra.setJMenuBar(BarraMenu.creaBarra());

		tempo = etichetta("", SwingConstants.CENTER);
		media = etichetta(Valori.MEDIA_RESETTATA, SwingConstants.LEFT);
		numeroPartita = etichetta("0", SwingConstants.LEFT);
		segnale = etichetta(Valori.SEGNALE_GO, SwingConstants.LEFT);
		segnale.setVisible(false);
		introTempi = etichetta(Valori.INTRO_TEMPI, SwingConstants.CENTER);
		introTempi.setOpaque(true);
		Lingue.italiano();

		sfondoColore = new JPanel();
		sfondoImmagine = new JLabel();
		pannelloSfondo1 = new JPanel(new BorderLayout());
		pannelloSfondo1.add(sfondoImmagine, 0);
		// mostraImmagine needs sfondoImmagine, which is created just above.
		mostraImmagine();
		pannelloSfondo = new JPanel(new CardLayout());
		pannelloSfondo.add(sfondoColore, Valori.SFONDO_COLORE);
		pannelloSfondo.add(pannelloSfondo1, Valori.SFONDO_IMMAGINE);

		pannelloTempo = new JLayeredPane();
		pannelloTempo.add(pannelloSfondo, JLayeredPane.DEFAULT_LAYER);
		pannelloTempo.add(tempo, JLayeredPane.PALETTE_LAYER);
		pannelloTempo.add(media, JLayeredPane.PALETTE_LAYER);
		pannelloTempo.add(numeroPartita, JLayeredPane.PALETTE_LAYER);
		// The layered pane has no layout manager, so each resize runs disponi again.
		pannelloTempo.addComponentListener(new ComponentAdapter()
		{
			public void componentResized(ComponentEvent e)
			{
				disponi();
			}
		});

		scramble = new JTextArea();
		scramble.setEditable(false);
		// Not focusable, so key presses keep going to inizia.
		scramble.setFocusable(false);
		scramble.setLineWrap(true);
		scramble.setWrapStyleWord(true);
		scramble.setFont(new Font("SansSerif", Font.BOLD, 12));

		inizia = bottone(Valori.INIZIA_START);
		// The only focusable button, because bottone makes the others non-focusable;
		// ListenerIntermedi is attached here for that reason.
		inizia.setFocusable(true);
		inizia.addKeyListener(new ListenerIntermedi());
		piu2 = bottone(Valori.PIU2);
		pop = bottone(Valori.POP);
		dnf = bottone(Valori.DNF);

		// 250 rows, one label each, inside a scroll pane whose vertical bar is always shown.
		pannelloTempi = new JPanel(new GridLayout(250, 1));
		for (int i = 0; i < 250; i++)
		{
			tempi[i] = etichetta("", SwingConstants.CENTER);
			pannelloTempi.add(tempi[i]);
		}
		JScrollPane elencoTempi = new JScrollPane(pannelloTempi, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		elencoTempi.getVerticalScrollBar().setUnitIncrement(20);

		areaNote = new JTextArea();
		areaIntermedi = new JTextArea();
		stackLucaMouseListener = new StackLuca();
		clip1 = Applet.newAudioClip(Cronometro.class.getResource("/countdown.wav"));
		clip2 = Applet.newAudioClip(Cronometro.class.getResource("/start.wav"));

		JPanel altriBottoni = new JPanel(new GridLayout(1, 3));
		altriBottoni.add(piu2);
		altriBottoni.add(pop);
		altriBottoni.add(dnf);
		JPanel bottoni = new JPanel(new BorderLayout());
		bottoni.add(inizia, BorderLayout.CENTER);
		bottoni.add(altriBottoni, BorderLayout.EAST);
		JPanel basso = new JPanel(new BorderLayout());
		basso.add(scramble, BorderLayout.CENTER);
		basso.add(bottoni, BorderLayout.SOUTH);
		JPanel centro = new JPanel(new BorderLayout());
		centro.add(pannelloTempo, BorderLayout.CENTER);
		centro.add(basso, BorderLayout.SOUTH);
		JPanel destra = new JPanel(new BorderLayout());
		destra.add(introTempi, BorderLayout.NORTH);
		destra.add(elencoTempi, BorderLayout.CENTER);
		finestra.getContentPane().add(centro, BorderLayout.CENTER);
		finestra.getContentPane().add(destra, BorderLayout.EAST);

		// Closing is routed through esci, so unsaved times can open the save window first.
		finestra.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		finestra.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				esci();
			}
		});

		abbellimenti();
		ridimensionaFinestra();
	}

	static JLabel etichetta(String testo, int allineamento)
	{
		JLabel l = new JLabel(testo, allineamento);
		l.setFont(new Font("SansSerif", Font.BOLD, 12));
		return l;
	}

	static JButton bottone(String testo)
	{
		JButton b = new JButton(testo);
		b.setFont(new Font("SansSerif", Font.BOLD, 12));
		b.setFocusable(false);
		b.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// One listener serves the four buttons: pop and dnf both reach segna, with true
				// only for pop.
				if (e.getSource() == inizia) startStop();
				else if (e.getSource() == piu2) cambiaUltimo(2);
				else segna(e.getSource() == pop);
			}
		});
		return b;
	}

	//-------------------------------------------------------------

	public static void nuovaSessione()
	{
		// Stops a running solve; timer is null before the first start.
		if (timer != null) timer.stop();
		// Applies a mode requested through BarraMenu, if any, and clears the request so it is not
		// applied twice.
		if (BarraMenu.modalitaScelta >= 0) modalita = BarraMenu.modalitaScelta;
		BarraMenu.modalitaScelta = -1;
		cronometroFermo = true;
		StackLuca.stackPartito = false;
		partenzaStack = false;
		segnale.setVisible(false);
		numeroPartitaInt = 0;
		popped = false;
		dnfed = false;
		poppedInt = 0;
		dnfedInt = 0;
		for (int i = 0; i < 250; i++)
		{
			arrayTempi[i] = 0;
			tempi[i].setText("");
		}
		// A fresh scramble list for the current format replaces the old one.
		arrayScrambles = Scrambles.scrambles();
		if (modalita == 1) areaNote.setText(Valori.NOTE_12TEMPI);
		else if (modalita == 2) areaNote.setText(Valori.NOTE_5TEMPI);
		else areaNote.setText(Valori.NOTE_CLASSICA);
		areaIntermedi.setText("");
		modificato = false;

		GregorianCalendar ora = new GregorianCalendar();
		annoS = String.format("%04d", ora.get(GregorianCalendar.YEAR));
		// GregorianCalendar months start at 0, hence the +1.
		meseS = String.format("%02d", ora.get(GregorianCalendar.MONTH) + 1);
		giornoS = String.format("%02d", ora.get(GregorianCalendar.DAY_OF_MONTH));
		oreS = String.format("%02d", ora.get(GregorianCalendar.HOUR_OF_DAY));
		minutiS = String.format("%02d", ora.get(GregorianCalendar.MINUTE));
		secondiS = String.format("%02d", ora.get(GregorianCalendar.SECOND));

		inizia.setText(Valori.INIZIA_START);
		prossimoScramble();
		Vari.minimoMassimo();
		BarraMenu.aggiorna();
		new SW2().execute();
	}

	// la sessione finisce dopo 12 tempi (modalità 12), 5 (modalità 5), 250, o senza altri scrambles
	static boolean sessioneFinita()
	{
		// A POP does not count toward the 12 or 5 times: with modalita 2 and a POP, the session
		// ends when numeroPartitaInt reaches 6.
		int c = 0;
		if (popped) c++;
		// The >= 250 test comes before the array access, so index 250 is never read; an empty
		// scramble means the list has run out.
		return (modalita == 1 && numeroPartitaInt - c == 12) || (modalita == 2 && numeroPartitaInt - c == 5)
				|| numeroPartitaInt >= 250 || arrayScrambles[numeroPartitaInt].equals("");
	}

	// mostra lo scramble della prossima soluzione, o la fine della sessione
	static void prossimoScramble()
	{
		boolean fine = sessioneFinita();
		scramble.setText(fine ? Valori.STRINGA_FINE_SESSIONE : arrayScrambles[numeroPartitaInt]);
		// The start button is enabled only with stack 0 and while the session continues.
		inizia.setEnabled(!fine && stack == 0);
		BarraMenu.inserisciTempo.setEnabled(!fine);
		// The listener is removed first so it is never registered twice, then added back only
		// while the session continues.
		finestra.removeMouseListener(stackLucaMouseListener);
		if (!fine) finestra.addMouseListener(stackLucaMouseListener);
	}

	static void startStop()
	{
		if (cronometroFermo)
		{
			if (suonoStartAttivo) clip2.play();
			areaIntermedi.append((numeroPartitaInt + 1) + ")");
			// On start, tt runs once immediately and then every DELAY ms through the Timer.
			tt = new TimerCronometro();
			tt.actionPerformed(null);
			timer = new Timer(DELAY, tt);
			timer.start();
			cronometroFermo = false;
			modificato = true;
			inizia.setText(Valori.INIZIA_STOP);
		}
		else
		{
			// On stop, one last tick runs before the timer stops, and the values then read from
			// TimerCronometro.tempoTrascorsoDouble and the tempo label are stored for this solve.
			tt.actionPerformed(null);
			timer.stop();
			cronometroFermo = true;
			areaIntermedi.append("   " + tempo.getText() + "\n");
			arrayTempi[numeroPartitaInt] = TimerCronometro.tempoTrascorsoDouble;
			tempi[numeroPartitaInt].setText(tempo.getText());
			// The count goes up before prossimoScramble, which uses it to pick the next scramble
			// and to test for the end of the session.
			numeroPartitaInt++;
			prossimoScramble();
			Vari.minimoMassimo();
			inizia.setText(Valori.INIZIA_RESTART);
			new SW().execute();
		}
	}

	// +2 o -2 secondi all'ultimo tempo
	static void cambiaUltimo(int secondi)
	{
		// With no times there is nothing to change.
		if (numeroPartitaInt == 0) return;
		// Adds to the stored seconds with no lower bound: -2 on a 1.5 s time gives -0.5.
		arrayTempi[numeroPartitaInt - 1] += secondi;
		modificato = true;
		scriviTempo(numeroPartitaInt - 1);
		aggiornaMedia();
		Vari.minimoMassimo();
	}

	// segna l'ultimo tempo come il POP o il DNF della sessione
	static void segna(boolean comePop)
	{
		int n = numeroPartitaInt;
		// Ignored when there are no times, when the last time already carries a POP or DNF, or
		// when this kind of mark is already used, so each session has at most one POP and one DNF.
		if (n == 0 || n == poppedInt || n == dnfedInt || (comePop ? popped : dnfed)) return;
		if (comePop)
		{
			popped = true;
			poppedInt = n;
		}
		else
		{
			dnfed = true;
			dnfedInt = n;
		}
		modificato = true;
		scriviTempo(n - 1);
		aggiornaMedia();
		Vari.minimoMassimo();
		// A POP changes how many times sessioneFinita counts, so the end of the session is checked
		// again.
		prossimoScramble();
	}

	static void cancellaUltimo()
	{
		if (numeroPartitaInt == 0) return;
		numeroPartitaInt--;
		// Deleting a marked time also clears its mark: with poppedInt 4 and 4 times, the count
		// drops to 3, 3+1 equals 4, and the POP is cleared.
		if (poppedInt == numeroPartitaInt + 1)
		{
			popped = false;
			poppedInt = 0;
		}
		if (dnfedInt == numeroPartitaInt + 1)
		{
			dnfed = false;
			dnfedInt = 0;
		}
		arrayTempi[numeroPartitaInt] = 0;
		tempi[numeroPartitaInt].setText("");
		prossimoScramble();
		aggiornaMedia();
		Vari.minimoMassimo();
	}

	// scrive nell'elenco il tempo i nel formato scelto
	static void scriviTempo(int i)
	{
		// Marks are matched by 1-based number, so slot i is marked when i+1 equals poppedInt or
		// dnfedInt.
		if (i == poppedInt - 1) tempi[i].setText(Valori.POP);
		else if (i == dnfedInt - 1) tempi[i].setText(Valori.DNF);
		else
		{
			// Seconds become rounded milliseconds, then minutes, seconds and thousandths: 83.4567
			// gives 83457, so m is 1, s is 23 and ms is 457.
			long millis = Math.round(arrayTempi[i] * 1000);
			int m = (int) (millis / 60000);
			int s = (int) (millis / 1000 % 60);
			int ms = (int) (millis % 1000);
			if (formatoTempo == 0) tempi[i].setText(TimerCronometro.stringaTempo(m, s, ms));
			else tempi[i].setText(TimerCronometro.stringaTempoInSecondi(m, s, ms));
		}
	}

	static void aggiornaMedia()
	{
		// numeroPartita always shows the count, even when the average label is reset.
		if (numeroPartitaInt > 0) media.setText(Valori.INTRO_MEDIA_CORRENTE + Vari.media());
		else media.setText(Valori.MEDIA_RESETTATA);
		numeroPartita.setText(String.valueOf(numeroPartitaInt));
	}

	//-------------------------------------------------------------

	// applica colori, dimensioni e posizioni correnti
	public static void abbellimenti()
	{
		// Colours 0 to 18 and sizes 0 to 10 map to components in the fixed order below; every skin
		// array must follow this same order.
		Color[] c = Valori.COLORI_CORRENTI;
		int[] d = Valori.DIMENSIONI_CORRENTI;
		colora(tempo, c[0], null, d[0]);
		sfondoColore.setBackground(c[1]);
		colora(media, c[2], null, d[1]);
		colora(numeroPartita, c[3], null, d[2]);
		colora(inizia, c[4], c[5], d[3]);
		colora(piu2, c[6], c[7], d[4]);
		colora(pop, c[8], c[9], d[5]);
		colora(dnf, c[10], c[11], d[6]);
		colora(scramble, c[12], c[13], d[7]);
		colora(introTempi, c[14], c[15], d[8]);
		for (int i = 0; i < 250; i++) colora(tempi[i], c[16], null, d[9]);
		pannelloTempi.setBackground(c[17]);
		colora(segnale, c[18], null, d[10]);
		Vari.minimoMassimo();
		finestra.validate();
		disponi();
		finestra.repaint();
	}

	static void colora(JComponent o, Color testo, Color sfondo, int dimensione)
	{
		o.setForeground(testo);
		// null leaves the component's background unchanged.
		if (sfondo != null) o.setBackground(sfondo);
		// The size becomes the point size of the current font, keeping its family and style.
		o.setFont(o.getFont().deriveFont((float) dimensione));
	}

	// sfondo e tempo coprono l'area del tempo; media, cubi risolti e GO vanno nelle posizioni correnti
	static void disponi()
	{
		int w = pannelloTempo.getWidth();
		int h = pannelloTempo.getHeight();
		// Background and time label fill the whole pane; the time label sits above the background
		// on the palette layer.
		pannelloSfondo.setBounds(0, 0, w, h);
		pannelloSfondo.validate();
		tempo.setBounds(0, 0, w, h);
		int[] p = Valori.POSIZIONI_CORRENTI;
		posiziona(media, p[0], p[1], w, h);
		posiziona(numeroPartita, p[2], p[3], w, h);
		// The GO signal is placed against the frame's layered pane rather than the time area.
		posiziona(segnale, p[4], p[5], finestra.getLayeredPane().getWidth(), finestra.getLayeredPane().getHeight());
	}

	// un valore negativo conta dal bordo destro o da quello in basso
	static void posiziona(JComponent o, int x, int y, int w, int h)
	{
		// The height is the preferred height; x and y come in pairs from POSIZIONI_CORRENTI.
		int altezza = o.getPreferredSize().height;
		if (y < 0) y = h + y;
		// A negative x takes that many pixels from the right edge as the width, so w 400 and x
		// -120 give x 280 and width 120; a positive x stretches to the right edge, with the width
		// never below 0. Likewise y -30 with h 300 gives y 270.
		if (x < 0) o.setBounds(w + x, y, -x, altezza);
		else o.setBounds(x, y, Math.max(w - x, 0), altezza);
	}

	public static void ridimensionaFinestra()
	{
		// Any index outside ELENCO_FINESTRE, including its length, which is used for full screen,
		// maximises the window to the screen's usable bounds.
		if (dimensioneFinestra >= 0 && dimensioneFinestra < Valori.ELENCO_FINESTRE.length)
			finestra.setSize(Valori.ELENCO_FINESTRE[dimensioneFinestra][0], Valori.ELENCO_FINESTRE[dimensioneFinestra][1]);
		else finestra.setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
		finestra.validate();
		disponi();
	}

	// una skin prefatta, con lo sfondo di default
	static void skin(int[] posizioni, int[] dimensioni, Color[] colori, int dimensione)
	{
		// Copies are taken so that later edits of the current arrays leave the preset arrays as
		// they are.
		Valori.POSIZIONI_CORRENTI = posizioni.clone();
		Valori.DIMENSIONI_CORRENTI = dimensioni.clone();
		Valori.COLORI_CORRENTI = colori.clone();
		Valori.INDIRIZZO_IMMAGINE = Valori.SFONDO_DEFAULT;
		mostraImmagine();
		// The window is resized before abbellimenti, which lays out the components against the new
		// size.
		dimensioneFinestra = dimensione;
		ridimensionaFinestra();
		abbellimenti();
	}

	static void mostraImmagine()
	{
		// The default background is read from the classpath; any other value is treated as a file
		// path.
		if (Valori.INDIRIZZO_IMMAGINE.equals(Valori.SFONDO_DEFAULT))
			immagine = new ImageIcon(Cronometro.class.getResource("/" + Valori.SFONDO_DEFAULT));
		else immagine = new ImageIcon(Valori.INDIRIZZO_IMMAGINE);
		sfondoImmagine.setIcon(immagine);
	}

	static void lingua(int nuovaLingua)
	{
		lingua = nuovaLingua;
		if (lingua == 1) Lingue.inglese();
		else Lingue.italiano();
		// The GO text, the average label and the scramble text are written again so they use the
		// new language's strings.
		segnale.setText(Valori.SEGNALE_GO);
		aggiornaMedia();
		prossimoScramble();
	}

	static void esci()
	{
		// With unsaved times the save window takes over; otherwise settings and skin are written
		// before the process exits.
		if (modificato) Salva.finestraSalva("ESCI");
		else
		{
			Salva.salvaImpostazioni(Valori.FILE_SALVA_IMPOSTAZIONI);
			Salva.salvaSkin(Valori.FILE_SALVA_SKIN);
			System.exit(0);
		}
	}
}
