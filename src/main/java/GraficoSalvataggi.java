/*
 * Asks for a folder, reads its session files and turns them into per-day series for FoglioGrafico
 * to plot. Files are sorted by name and dated from the first ten characters of the name; the first
 * and last dated files fix the span of giorniTotali days. mediaDelGiorno() walks the files in
 * order, putting each day's files in one slot with the mean of their positive averages and their
 * count, and leaving days without files at zero. The results live in static fields that the canvas
 * reads on every paint.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

class GraficoSalvataggi 
{

	static GregorianCalendar giornoIniziale;
	static GregorianCalendar giornoFinale;
	static GregorianCalendar giornoCorrente;
	static GregorianCalendar giornoSuccessivo;
	static Date dataIniziale;
	static Date dataFinale;
	static Date dataCorrente;
	static Date dataSuccessiva;

	File cartella;
	File[] elencoFile;
	/**
	 * Holds giorniTotali + 1 slots, where slot i is i days after the first date.
	 */
	static double[] mediaDelGiorno;
	static int[] sessioneDelGiorno;

	static int giorniTotali;
	int giorniTrascorsi;

	/**
	 * Indexes in elencoFile of the first and last files whose names parse as dates.
	 */
	int indicePrimaMedia;
	int indiceUltimaMedia;



	FoglioGrafico foglio;


	public GraficoSalvataggi()
	{

		// Uses the giorniTotali left by any earlier instance; on the first one it is 0 and the
		// loop does nothing.
		sessioneDelGiorno = new int[giorniTotali];
		for(int i=0; i<giorniTotali; i++)
		{
			mediaDelGiorno[i] = 0;
			sessioneDelGiorno[i] = 0;
		}

		cartella = getDirectory();
		if(cartella == null) return;

		// Files compare by path name, so names starting with year, month and day come in date
		// order.
		elencoFile = cartella.listFiles(); java.util.Arrays.sort(elencoFile);
		if(elencoFile.length >= 10)
		{

			dataIniziale = new Date(0,0,0);
			int i=0;
			// Stops at the first name getData can parse; indicePrimaMedia gets that index before
			// i++, so i ends one past it and the next entry's date becomes dataSuccessiva.
			for(; (dataIniziale.equals(new Date(0,0,0))) && (i < elencoFile.length); i++)
			{
				System.out.println("DATA INIZIALE");
				dataIniziale = getData(elencoFile[i].getName());
				indicePrimaMedia = i;

			}
			if(dataIniziale.equals(new Date(0,0,0)))
			{
				System.out.println("DATA INIZIALE NON VALIDA");
			}
			dataSuccessiva = getData(elencoFile[i].getName());



			dataFinale = new Date(0, 0, 0);
			for(int j = 1; dataFinale.equals(new Date(0, 0, 0)) && j < elencoFile.length+1; j++)
			{
				System.out.println("DATA FINALE");
				dataFinale = getData(elencoFile[elencoFile.length-j].getName());
				indiceUltimaMedia = elencoFile.length-j;
			}
			if(dataFinale.equals(new Date(0, 0, 0)))
			{
				System.out.println("DATA FINALE NON VALIDA");
			}
			dataCorrente = dataIniziale;




			giornoIniziale = new GregorianCalendar(dataIniziale.getYear(),dataIniziale.getMonth(),dataIniziale.getDate());
			giornoFinale = new GregorianCalendar(dataFinale.getYear(),dataFinale.getMonth(),dataFinale.getDate());
			giornoCorrente = new GregorianCalendar(dataCorrente.getYear(),dataCorrente.getMonth(),dataCorrente.getDate());
			giornoSuccessivo = new GregorianCalendar(dataSuccessiva.getYear(),dataSuccessiva.getMonth(),dataSuccessiva.getDate());




			// E.g. dates ten days apart give giorniTotali = 10 and 11 slots, so both end days have
			// one.
			giorniTotali = giorniTra(giornoIniziale, giornoFinale);



			mediaDelGiorno = new double[giorniTotali+1];



			// Must run before the window opens, since the canvas reads these arrays on its first
			// paint.
			mediaDelGiorno();
			visualizzaFinestra();
			
		}
		else
		{
			System.out.println("LA CARTELLA HA POCHI FILE");
			final JFrame fin = new JFrame("!!");
			final JButton finB = new JButton("OK");
			JLabel finL;
			if(Cronometro.lingua==1)
			{
				finL = new JLabel("You need at least 10 Files with an Average!" , JLabel.CENTER);
			}
			else
			{
				finL = new JLabel("Hai bisogno di almeno 10 Sessioni Salvate!" , JLabel.CENTER);
			}
			finL.setFont(new Font("",Font.BOLD,15));
			finL.setBackground(new Color(200,200,200));

			finB.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent ae){fin.setVisible(false);fin.dispose();}});

			fin.getContentPane().setLayout(new BorderLayout());
			fin.getContentPane().add(finL,BorderLayout.CENTER);
			fin.getContentPane().add(finB,BorderLayout.SOUTH);
			fin.setBounds(300, 200, 0, 0);
			fin.pack();
			fin.setSize(400, 200);
			fin.setVisible(true);
		}
	}



	public void visualizzaFinestra()
	{
		foglio = new FoglioGrafico();
		JScrollPane scrollGrafico = new JScrollPane(foglio);
		scrollGrafico.setPreferredSize(new Dimension(930, 700));
		JFrame finestra = new JFrame(cartella.getName());
		finestra.getContentPane().add(scrollGrafico);
		finestra.setBounds(300, 200, 0, 0);
		finestra.pack();
		finestra.setSize(1000, 750);
		finestra.setVisible(true);
	}


	public void mediaDelGiorno()
	{

		sessioneDelGiorno = new int[giorniTotali+1];
		for(int i=0; i<giorniTotali; i++)
		{
			sessioneDelGiorno[i] = 0;
		}


		int indicePrimaMedia = this.indicePrimaMedia;
		for(int i=0; i<=giorniTotali; i++)
		{
			int conteggio = 0;
			double sommaMedie = 0;
			if(getMedia(elencoFile[indicePrimaMedia]) > 0)
			{
				conteggio++;
				sommaMedie+=getMedia(elencoFile[indicePrimaMedia]);
			}
			// Takes in every following file with the current date, so a day's sessions share one
			// slot.
			while((dataCorrente.getYear() == dataSuccessiva.getYear()) && (dataCorrente.getMonth() == dataSuccessiva.getMonth()) && (dataCorrente.getDate() == dataSuccessiva.getDate()))
			{
				indicePrimaMedia++;
				dataCorrente = getData(elencoFile[indicePrimaMedia].getName());
				if(getMedia(elencoFile[indicePrimaMedia]) > 0)
				{
					conteggio++;
					sommaMedie+=getMedia(elencoFile[indicePrimaMedia]);
				}
				if(indicePrimaMedia < indiceUltimaMedia)
				{
					dataSuccessiva = getData(elencoFile[indicePrimaMedia+1].getName());
				}
				else
				{
					break;
				}
			}
			// With no positive average this is 0.0/0, stored as NaN, which the chart skips.
			mediaDelGiorno[i] = sommaMedie/conteggio;
			sessioneDelGiorno[i] = conteggio;
			//CONTROLLO LA DIFFERENZA FRA I GIORNI TRASCORSI
			giornoCorrente.set(dataCorrente.getYear(),dataCorrente.getMonth(),dataCorrente.getDate());
			giornoSuccessivo.set(dataSuccessiva.getYear(), dataSuccessiva.getMonth(), dataSuccessiva.getDate());

			// Jumps i to the next file's date: i = 3 and a file 4 days later give i = 6, then the
			// loop's i++ gives 7, leaving slots 4 to 6 at 0. A gap under 1 is forced to 1 so i
			// always moves.
			giorniTrascorsi = giorniTra(giornoCorrente, giornoSuccessivo);
			if(giorniTrascorsi < 1)
			{
				giorniTrascorsi = 1;
				System.out.println("ERRORE GIORNI TRASCORSI");
			}

			i = i+giorniTrascorsi-1;


			indicePrimaMedia++;

			if(indicePrimaMedia <= indiceUltimaMedia)
			{
				dataCorrente = getData(elencoFile[indicePrimaMedia].getName());
			}

			// Once the last dated file is reached with slots left, its average alone fills the
			// next slot with one session and the method returns.
			if(indicePrimaMedia < indiceUltimaMedia)
			{
				dataSuccessiva = getData(elencoFile[indicePrimaMedia+1].getName());
			}
			else if(i >= mediaDelGiorno.length-1)
			{

			}
			else
			{
				conteggio = 1;
				sommaMedie = getMedia(elencoFile[indicePrimaMedia]);
				mediaDelGiorno[i+1] = sommaMedie/conteggio;
				sessioneDelGiorno[i+1] = conteggio;
				System.out.println("FINITO DI LEGGERE I FILE PER LE MEDIE");
				return;

			}






		}
	}


	// i giorni fra due date, anche a cavallo di un anno bisestile
	static int giorniTra(GregorianCalendar da, GregorianCalendar a)
	{
		// Rounding absorbs days of 23 or 25 hours across daylight-saving changes: 25 hours gives
		// 1.04, so 1.
		return (int)Math.round((a.getTimeInMillis()-da.getTimeInMillis())/86400000d);
	}


	public static void printAllFiles()
	{
		File[] filesInCartella = getAllFiles(getDirectory());
		for(int i=0; i<filesInCartella.length; i++)
		{
			System.out.println(filesInCartella[i].getName());
			if(filesInCartella[i].length() > 9)
			{
				getData(filesInCartella[i].getName());

			}

			System.out.println("MEDIA: "+getMedia(filesInCartella[i]));
			System.out.println();
		}

		return;
	}

	public static File[] getAllFiles(File cartella)
	{

		File[] allFiles = cartella.listFiles();
		return allFiles;
	}


	/**
	 * Returns the chosen folder, or null when the dialog is cancelled or closed.
	 */
	public static File getDirectory()
	{
		//Create a file chooser
		final JFileChooser fc = new JFileChooser(new File("."));
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fc.setAcceptAllFileFilterUsed(false);
		int returnVal = fc.showOpenDialog(fc);
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			return fc.getSelectedFile();
		}
		else
		{
			return null;
		}
	}


	/**
	 * Needs digits at positions 0-3, 5-6 and 8-9; the separators at 4 and 7 are unchecked. Date
	 * takes years since 1900 and 0-based months, so month 03 becomes 2. Other names give
	 * Date(0,0,0), which callers detect with equals.
	 */
	public static Date getData(String nomeFile)
	{
		if(nomeFile.length() < 10) return new Date(0,0,0);
		if(Character.isDigit(nomeFile.charAt(0)) && Character.isDigit(nomeFile.charAt(1)) && Character.isDigit(nomeFile.charAt(2)) && Character.isDigit(nomeFile.charAt(3)) && Character.isDigit(nomeFile.charAt(5)) && Character.isDigit(nomeFile.charAt(6)) && Character.isDigit(nomeFile.charAt(8)) && Character.isDigit(nomeFile.charAt(9)))
		{
			String anno = nomeFile.substring(0, 4);
			String mese = nomeFile.substring(5, 7);
			String giorno = nomeFile.substring(8, 10);

			return new Date(Integer.parseInt(anno)-1900, Integer.parseInt(mese)-1, Integer.parseInt(giorno));
		}

		else
		{
			return new Date(0,0,0);
		}

	}


	/**
	 * Reads the number starting at index 7 of a MED line or index 5 of an AVG line, else returns
	 * -999999. It keeps the text up to the last '.' plus at most three following digits: "AVG:
	 * 12.3456" gives 12.345. With no '.' past the start the rest of the line is parsed; text that
	 * is not a number throws NumberFormatException.
	 */
	public static double mediaDaString(String passato)
	{
		double numeroMedia = -999999;
		int partenza = -1;
		int contaFinoA = 0;
		String numeroDaString = "";


		if(passato.length() > 6)
		{


			if(passato.substring(0, 3).equals("MED"))
			{
				partenza = 7;
			}
			else if(passato.substring(0, 3).equals("AVG"))
			{
				partenza = 5;
			}
		}

		if(partenza >= 0)
		{
			contaFinoA = passato.lastIndexOf(".");
			if(contaFinoA >= partenza) numeroDaString = (numeroDaString).concat(passato.substring(partenza, contaFinoA));

			if(contaFinoA < partenza)
			{
				numeroDaString = passato.substring(partenza, passato.length());
			}
			else if((passato.length() > contaFinoA+1) && Character.isDigit(passato.charAt(contaFinoA+1)))
			{
				numeroDaString = numeroDaString.concat(passato.substring(contaFinoA, contaFinoA+2));

				if((passato.length() > contaFinoA+2) && Character.isDigit(passato.charAt(contaFinoA+2)))
				{
					numeroDaString = numeroDaString.concat(passato.substring(contaFinoA+2, contaFinoA+3));

					if((passato.length() > contaFinoA+3) && Character.isDigit(passato.charAt(contaFinoA+3)))
					{
						numeroDaString = numeroDaString.concat(passato.substring(contaFinoA+3, contaFinoA+4));
					}
				}
			}
			numeroMedia = Double.parseDouble(numeroDaString);
		}
		return numeroMedia;
	}


	/**
	 * Returns the first positive value in the file, else the last line's non-positive result,
	 * -999999 if nothing matched or reading failed. A parse failure ends the scan, as the catch
	 * sits outside the loop.
	 */
	public static double getMedia(File nomeFile)
	{
		double media;
		String line;
		media = -999999;

		try (BufferedReader inC = new BufferedReader(new FileReader(nomeFile)))
		{
			line = inC.readLine();
			while((line != null) )
			{


				media = mediaDaString(line);

				if(media > 0)
				{
					return media;
				}

				line = inC.readLine();
			}
		} 
		catch (IOException | NumberFormatException e1) 
		{
			System.out.println("getMediaDaFile IOException");
		}

		return media;
	}


}
