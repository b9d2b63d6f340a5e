/*
 * Saves and restores the timer's state as line-based text files: a session report of times,
 * averages, notes and scrambles, a settings file, and a skin file with window size, background
 * image, colours, sizes and positions. Every method is static and reads or writes shared static
 * fields of Cronometro, Valori, ImmagineScramble and BarraMenu rather than taking values as
 * parameters. Each writer and its reader must agree on line order: caricaImpostazioni reads the
 * sequence salvaImpostazioni writes, and caricaSkinMetodo reads the sequence salvaSkin writes.
 * finestraSalva shows a three-button dialog whose Save and Don't-save buttons lead on to a new
 * session, a scramble import or program exit.
 */
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

//-------------------------------------------------------------
class Salva 
{
//-------------------------------------------------------------

public static boolean salvaSessione()
{
try
{
	// The report goes to the working directory under a name built from Cronometro's date and time
	// strings, in the form "Y-M-D h,m,s.txt", so each save gets its own file.
	FileOutputStream output = new FileOutputStream
	(Cronometro.annoS + "-" +
	Cronometro.meseS + "-" +
	Cronometro.giornoS + " " + 
	Cronometro.oreS + "," +
	Cronometro.minutiS + "," +
	Cronometro.secondiS + ".txt");
	
	PrintStream printer = new PrintStream(output);
	// min and max are compared with the loop index below, so they are used as positions in
	// arrayTempi, not as time values.
	int min = Vari.min(Cronometro.arrayTempi); 
	int max = Vari.max(Cronometro.arrayTempi);
	
	// POP and DNF flags are appended to the header line, and the println that follows ends it.
	printer.print("TEMPI (" + Cronometro.numeroPartitaInt + " " + Valori.CUBI_RISOLTI + ")");
	
	if(Cronometro.popped) printer.print(" (1 POP)");
	if(Cronometro.dnfed) printer.print(" (1 DNF)");
	printer.println("");
	
	for(int i = 0; i < Cronometro.numeroPartitaInt; i++)
	{
		// poppedInt and dnfedInt are 1-based, so a value of 3 marks the line for i == 2 and a
		// value of 0 marks nothing. POP is tested first, so it wins if both point at the same
		// solve. Otherwise the best solve gets " -" and the worst gets " +".
		if(i == Cronometro.poppedInt - 1) printer.println("(POP)");
		else if(i == Cronometro.dnfedInt - 1) printer.println("(DNF) +");  
		else
		{
		if(i == min) printer.println(Cronometro.tempi[i].getText() + " -");
		else if(i == max) printer.println(Cronometro.tempi[i].getText() + " +");
		else printer.println(Cronometro.tempi[i].getText());
		}
	}	
		
	printer.println(" ");
	
	printer.println(Cronometro.media.getText());
	
	printer.println(" ");
	
	// Prints the best averages over windows of 5 and 12 solves, as computed by MiglioriMedie.
	printer.println(Valori.MEDIA_SU + "5 =  " + MiglioriMedie.migliorMedia(5));
	printer.println(Valori.MEDIA_SU + "12 =  " + MiglioriMedie.migliorMedia(12));

	printer.println(Valori.NOTE_MAIUSCOLO + ": \n" + Cronometro.areaNote.getText());
	
	printer.println(" ");
	printer.println(Valori.DEVIAZIONE_STANDARD + ": " + Vari.accorciaInStringa(Vari.deviazioneStandard()));
	
	printer.println(" ");
	printer.println(Valori.FORMATO_SUNDAY_CONTEST + ": \n" + Vari.tempiSunday());
	
	printer.println(" ");
	printer.println("SCRAMBLES: ");
	// Writes one scramble per solve, using the same count as the times list.
	for(int i = 0; i < Cronometro.numeroPartitaInt; i++)
	{
		printer.println(Cronometro.arrayScrambles[i]);
	}
	
	output.close();
}
catch(java.io.IOException e)
{
	// On failure the user sees the exception message and false is returned, so callers stop before
	// starting a new session or exiting.
	System.out.println("salva IOException");
	JOptionPane.showMessageDialog(Cronometro.finestra, e.getMessage(), Valori.SALVA, JOptionPane.ERROR_MESSAGE);
	return false;
}
// These steps run only after a successful write: the session is marked unmodified, the min/max
// marks are refreshed and focus returns to the start button.
Cronometro.modificato = false;
Vari.minimoMassimo();
Cronometro.inizia.requestFocusInWindow();
return true;
}

//-------------------------------------------------------------

public static void salvaImpostazioni(String percorso)
{
try
{
	FileOutputStream output = new FileOutputStream(percorso);
	PrintStream printer = new PrintStream(output);
	// The line order is mode, scramble format, countdown seconds, two sound flags written as
	// true/false, time format, skin mode, stack, language, window x, window y, then six face
	// colours. caricaImpostazioni depends on this exact order.
	printer.println(Cronometro.modalita);
	printer.println(Cronometro.formatoScrambles);
	printer.println(Cronometro.secondiCountdown);
	printer.println(Cronometro.suonoCountdownAttivo);
	printer.println(Cronometro.suonoStartAttivo);
	printer.println(Cronometro.formatoTempo);
	printer.println(Cronometro.modalitaSkin);
	printer.println(Cronometro.stack);
	printer.println(Cronometro.lingua);
	// The window location is truncated to int so it can be read back with Integer.parseInt.
	printer.println((int)Cronometro.finestra.getLocation().getX());
	printer.println((int)Cronometro.finestra.getLocation().getY()); 
	// Each colour is written as "R G B", the format coloreDaStringa parses.
	printer.println(ImmagineScramble.coloreU.getRed() + " " + ImmagineScramble.coloreU.getGreen() + " " + ImmagineScramble.coloreU.getBlue());
	printer.println(ImmagineScramble.coloreL.getRed() + " " + ImmagineScramble.coloreL.getGreen() + " " + ImmagineScramble.coloreL.getBlue());
	printer.println(ImmagineScramble.coloreF.getRed() + " " + ImmagineScramble.coloreF.getGreen() + " " + ImmagineScramble.coloreF.getBlue());
	printer.println(ImmagineScramble.coloreR.getRed() + " " + ImmagineScramble.coloreR.getGreen() + " " + ImmagineScramble.coloreR.getBlue());
	printer.println(ImmagineScramble.coloreB.getRed() + " " + ImmagineScramble.coloreB.getGreen() + " " + ImmagineScramble.coloreB.getBlue());
	printer.println(ImmagineScramble.coloreD.getRed() + " " + ImmagineScramble.coloreD.getGreen() + " " + ImmagineScramble.coloreD.getBlue());
	output.close();
}
catch(java.io.IOException e)
{
	// A failure is only logged, so the caller is not told that the settings were not saved.
	System.out.println("salvaImpostazioni IOException");
}
}

//-------------------------------------------------------------

public static void salvaSkin(String percorso)
{
try
{
	FileOutputStream output = new FileOutputStream(percorso);
	PrintStream printer = new PrintStream(output);
	// The number of colour, size and position lines follows the current array lengths, so the
	// reader needs arrays of the same lengths. The two trailing blank lines are never read back.
	printer.println(Cronometro.dimensioneFinestra);
	printer.println(Valori.INDIRIZZO_IMMAGINE);
	for(int i = 0; i < Valori.COLORI_CORRENTI.length; i++)
	{
		printer.println(Valori.COLORI_CORRENTI[i].getRed() + " " + Valori.COLORI_CORRENTI[i].getGreen() + " " + Valori.COLORI_CORRENTI[i].getBlue());
	}
	for(int i = 0; i < Valori.DIMENSIONI_CORRENTI.length; i++)
	{
		printer.println(Valori.DIMENSIONI_CORRENTI[i]);
	}
	for(int i = 0; i < Valori.POSIZIONI_CORRENTI.length; i++)
	{
		printer.println(Valori.POSIZIONI_CORRENTI[i]);
	}
	printer.println();
	printer.println();
	
	output.close();
}
catch(java.io.IOException e)
{
	System.out.println("salvaImpostazioni IOException");
}
}

//-------------------------------------------------------------

public static void finestraSalva(String tipo)
{	
	// tipo is compared case-insensitively with NUOVA_SESSIONE, IMPORTA_SCRAMBLES and ESCI. Save
	// and the second button get listeners only for those values, while Annulla always works.
	final JFrame finestraSalva = new JFrame(Valori.SALVA);		
	JButton salvaSessione = new JButton(Valori.SALVA);
	JButton nonSalvare = new JButton(Valori.ESCI);
	JButton annulla = new JButton(Valori.ANNULLA);
	JLabel testo = new JLabel(Valori.SALVA_SESSIONE_CORRENTE, JLabel.CENTER);
	
	testo.setFont(new Font("", Font.BOLD, 18));
	salvaSessione.setFont(new Font("Serif", Font.BOLD, 17));
	nonSalvare.setFont(new Font("Serif", Font.BOLD, 17));
	annulla.setFont(new Font("Serif", Font.BOLD, 17));
	
	annulla.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			// Cancel closes the dialog and only makes the main window visible again, leaving the
			// session untouched.
			finestraSalva.setVisible(false);
			finestraSalva.dispose();
			Cronometro.finestra.setVisible(true);
		}
	});
		
	// New session: if the save fails, the handler returns and the current session is kept. Don't
	// save discards the changes and starts a new session straight away.
	if(tipo.toUpperCase().equals("NUOVA_SESSIONE"))
	{
	nonSalvare.setText(Valori.NON_SALVARE);
	salvaSessione.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			finestraSalva.setVisible(false);
			finestraSalva.dispose();
			if(!Salva.salvaSessione()) return;
			Cronometro.modificato = false;
			Cronometro.nuovaSessione();
		}
	});
	nonSalvare.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			finestraSalva.setVisible(false);
			finestraSalva.dispose();
			Cronometro.modificato = false;
			Cronometro.nuovaSessione();
		}
	});
	}
	
	// Same flow as a new session, but it continues with a scramble import instead.
	if(tipo.toUpperCase().equals("IMPORTA_SCRAMBLES"))
	{
	nonSalvare.setText(Valori.NON_SALVARE);
	salvaSessione.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			finestraSalva.setVisible(false);
			finestraSalva.dispose();
			if(!Salva.salvaSessione()) return;
			Cronometro.modificato = false;
			Scrambles.importaScrambles();
		}
	});
	nonSalvare.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			finestraSalva.setVisible(false);
			finestraSalva.dispose();
			Cronometro.modificato = false;
			Scrambles.importaScrambles();
		}
	});
	}
	
	// Exit: settings and skin are saved in both branches, but the session only through Save. If
	// that save fails, the program keeps running with this dialog still open.
	if(tipo.toUpperCase().equals("ESCI"))
	{
	salvaSessione.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			if(!Salva.salvaSessione()) return;
			Salva.salvaImpostazioni(Valori.FILE_SALVA_IMPOSTAZIONI);
			Salva.salvaSkin(Valori.FILE_SALVA_SKIN);
			System.exit(0);
		}
	});
	nonSalvare.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			Salva.salvaImpostazioni(Valori.FILE_SALVA_IMPOSTAZIONI);
			Salva.salvaSkin(Valori.FILE_SALVA_SKIN);
			System.exit(0);
		}
	});
	}
	
	JPanel bottoni = new JPanel(new FlowLayout());
	bottoni.add(salvaSessione);
	bottoni.add(nonSalvare);
	bottoni.add(annulla);	
	finestraSalva.getContentPane().setLayout(new GridLayout(2, 1));
	finestraSalva.getContentPane().add(testo);
	finestraSalva.getContentPane().add(bottoni);
	finestraSalva.setLocation(250, 200);
	finestraSalva.pack();
	finestraSalva.setVisible(true);
}

//-------------------------------------------------------------
	
public static Color coloreDaStringa(String stringa)
{	
	// Splits on single spaces into three tokens, so "12 34 56" gives Color(12, 34, 56). A third
	// space would index tokens[3], and a missing part leaves an empty token that parseInt rejects.
	// Components outside 0–255 are rejected by Color.
	String[] tokens = new String[3];
	tokens[0] = "";
	tokens[1] = "";
	tokens[2] = "";
	int contatoreToken = 0;
	
	for(int pos = 0; pos < stringa.length(); pos++)
	{
		if(stringa.charAt(pos) != ' ') tokens[contatoreToken] = tokens[contatoreToken].concat(String.valueOf(stringa.charAt(pos)));
		else contatoreToken++;
	}
	return new Color(Integer.parseInt(tokens[0]), Integer.parseInt(tokens[1]), Integer.parseInt(tokens[2]));
}

//-------------------------------------------------------------
	
public static void caricaSkin()
{
	// The chooser starts in the working directory. Cancelling leaves no selected file, and the
	// method returns without loading anything.
	JFileChooser file = new JFileChooser(new File("."));
	file.addChoosableFileFilter(new FiltroScrambles());
	file.showOpenDialog(file);
	if (file.getSelectedFile() == null) return;
	String percorso = file.getSelectedFile().getAbsolutePath();
	caricaSkinMetodo(percorso);
}

//-------------------------------------------------------------

public static void caricaSkinMetodo(String percorso)
{
// try-with-resources closes the reader. The fields are read in the order salvaSkin writes them.
try(BufferedReader reader = new BufferedReader(new FileReader(percorso)))
{
	// The window is resized as soon as the size is read, before the other fields are read.
	Cronometro.dimensioneFinestra = Integer.parseInt(reader.readLine());
	Cronometro.ridimensionaFinestra();
	
	String indirizzoImportato = reader.readLine();
	// The background is replaced only when the path differs from SFONDO_DEFAULT. The image label
	// at index 0 of pannelloSfondo1 is removed and re-added with the new icon at the same index.
	if(!indirizzoImportato.equals(Valori.SFONDO_DEFAULT))
	{
		Valori.INDIRIZZO_IMMAGINE = indirizzoImportato;
		Cronometro.pannelloSfondo1.remove(0);
		Cronometro.immagine = new ImageIcon(indirizzoImportato);
		Cronometro.sfondoImmagine.setIcon(Cronometro.immagine);
		Cronometro.pannelloSfondo1.add(Cronometro.sfondoImmagine,0);
		Cronometro.pannelloSfondo1.repaint();
	}
	
	// readLine returns null at end of file, and parsing it throws a RuntimeException that the
	// catch below handles. Any values already assigned stay in effect.
	for(int i = 0; i < Valori.COLORI_CORRENTI.length; i++)
	{
		String colore = reader.readLine();
		Valori.COLORI_CORRENTI[i] = Salva.coloreDaStringa(colore);
	}
	
	for(int i = 0; i < Valori.DIMENSIONI_CORRENTI.length; i++)
	{
		String dimensione = reader.readLine();
		Valori.DIMENSIONI_CORRENTI[i] = Integer.parseInt(dimensione);
	}
	
	for(int i = 0; i < Valori.POSIZIONI_CORRENTI.length; i++)
	{
		String posizione = reader.readLine();
		Valori.POSIZIONI_CORRENTI[i] = Integer.parseInt(posizione);
	}
	
	// Styling is reapplied only after every field has been read successfully.
	Cronometro.abbellimenti();
}
catch(java.io.IOException | RuntimeException e)
{
	System.out.println("caricaSkin IOException");
}
}
	
//-------------------------------------------------------------

public static void caricaImpostazioni()
{
try
{
	BufferedReader reader = new BufferedReader(new FileReader(Valori.FILE_SALVA_IMPOSTAZIONI));
	Cronometro.modalita = Integer.parseInt(reader.readLine());
	
	// Disables the menu item for the current mode (0, 1 or 2) so it can't be chosen again. Other
	// values disable nothing.
	switch (Cronometro.modalita)
	{
		case 0:
		{
			BarraMenu.timerClassico.setEnabled(false);
			break;
		}
		case 1:
		{
			BarraMenu.timer12Tempi.setEnabled(false);
			break;
		}
		case 2:
		{
			BarraMenu.timer5Tempi.setEnabled(false);
			break;
		}
		default:
		break;
	}		
	
	Cronometro.formatoScrambles = Integer.parseInt(reader.readLine());
	Cronometro.secondiCountdown = Integer.parseInt(reader.readLine());
	// Only the exact text "true" turns the sound on. Any other text turns it off and disables the
	// matching "off" item.
	if(reader.readLine().equals("true")) 
	{
		Cronometro.suonoCountdownAttivo = true;
		BarraMenu.suoniCountdownAttiva.setEnabled(false);
	}
	else 
	{
		Cronometro.suonoCountdownAttivo = false;
		BarraMenu.suoniCountdownDisattiva.setEnabled(false);
	}
	if(reader.readLine().equals("true"))
	{
		Cronometro.suonoStartAttivo = true;
		BarraMenu.suoniStartAttiva.setEnabled(false);
	} 
	else 
	{
		Cronometro.suonoStartAttivo = false;
		BarraMenu.suoniStartDisattiva.setEnabled(false);
	}
	Cronometro.formatoTempo = Integer.parseInt(reader.readLine());
	if(Cronometro.formatoTempo == 0) BarraMenu.tempoNormale.setEnabled(false);
	else BarraMenu.tempoSecondi.setEnabled(false);
	
	Cronometro.modalitaSkin = Integer.parseInt(reader.readLine());
	// Skin mode 1 shows the image card. Mode 0 and any other value show the colour card.
	if(Cronometro.modalitaSkin == 0)
	{
		CardLayout selettorePannello = (CardLayout)Cronometro.pannelloSfondo.getLayout();
		selettorePannello.show(Cronometro.pannelloSfondo, Valori.SFONDO_COLORE);
	}
	else if(Cronometro.modalitaSkin == 1)
	{
		CardLayout selettorePannello = (CardLayout)Cronometro.pannelloSfondo.getLayout();
		selettorePannello.show(Cronometro.pannelloSfondo, Valori.SFONDO_IMMAGINE);
	}
	else 
	{
		CardLayout selettorePannello = (CardLayout)Cronometro.pannelloSfondo.getLayout();
		selettorePannello.show(Cronometro.pannelloSfondo, Valori.SFONDO_COLORE);
	}
	
	Cronometro.stack = Integer.parseInt(reader.readLine());
	// Stack 0 enables the start button and stack 1 disables it. Other values leave both the button
	// and the menu unchanged.
	if(Cronometro.stack == 0) 
	{
		BarraMenu.stackDisattiva.setEnabled(false);
		Cronometro.inizia.setEnabled(true);
	}
	else if(Cronometro.stack == 1) 
	{
		BarraMenu.stackLuca.setEnabled(false);
		Cronometro.inizia.setEnabled(false);
	}
	
	Cronometro.lingua = Integer.parseInt(reader.readLine());
	// Language 0 applies Italian and 1 applies English. Any other value applies neither.
	if(Cronometro.lingua == 0) 
	{
		Lingue.italiano();
		BarraMenu.italiano.setEnabled(false);
	}
	else if(Cronometro.lingua == 1)
	{
		Lingue.inglese();
		BarraMenu.inglese.setEnabled(false);
	}
	
	// Provo per compatibilità
	try
	{	
	// parseInt throws NumberFormatException for a missing (null) or non-numeric line, so files
	// without position lines still load and the window stays where it is.
	int x = Integer.parseInt(reader.readLine());
	int y = Integer.parseInt(reader.readLine());
	Cronometro.finestra.setLocation(x,y);
	}
	catch(NumberFormatException e)
	{
		System.out.println("NUMBER FORMAT EXCEPTION CARICA IMPOSTAZIONI");
	}
	
	// Provo per compatibilità
	try
	{
	// Colours are read in U, L, F, R, B, D order. A failure keeps the colours already read and
	// leaves the rest unchanged.
	ImmagineScramble.coloreU = Salva.coloreDaStringa(reader.readLine());
	ImmagineScramble.coloreL = Salva.coloreDaStringa(reader.readLine());
	ImmagineScramble.coloreF = Salva.coloreDaStringa(reader.readLine());
	ImmagineScramble.coloreR = Salva.coloreDaStringa(reader.readLine());
	ImmagineScramble.coloreB = Salva.coloreDaStringa(reader.readLine());
	ImmagineScramble.coloreD = Salva.coloreDaStringa(reader.readLine());
	}
	catch(Exception e)
	{
		System.out.println("ECCEZIONE CARICA IMPOSTAZIONI COLORI CUBO SCRAMBLATO");
	}
	
	// A new session starts only after every setting has been applied, so it uses the loaded mode,
	// format and language.
	Cronometro.nuovaSessione();
	reader.close();
}
catch(java.io.IOException e)
{
	System.out.println("carica IOException");
}
}

//-------------------------------------------------------------
	
public static void caricaImmagine()
{
	// Only the chosen path is stored. The displayed background is not updated here, and cancelling
	// keeps the previous path.
	JFileChooser file = new JFileChooser(new File("."));
	file.addChoosableFileFilter(new FiltroImmagini());
	file.showOpenDialog(file);
	File selectedFile = file.getSelectedFile();
	if (selectedFile != null) Valori.INDIRIZZO_IMMAGINE = selectedFile.getAbsolutePath();
}
	
//-------------------------------------------------------------
}
