import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class InserisciTempi
{
	/**
	 * Builds and shows the manual time entry window: minutes, seconds and hundredths fields, with
	 * one button that records and closes and one that records and stays open.
	 */
	public static void finestraInserisciTempo() {
		final JFrame f = new JFrame(Valori.INSERISCI_TEMPO);

		// dichiaro tutti gli elementi che conterrà la finestra
		JLabel titolo = new JLabel(Valori.INSERISCI_IL_TEMPO, JLabel.CENTER);
		JButton conferma_senza_uscire = new JButton(
				Valori.ACCETTA_SENZA_USCIRE);
		JButton annulla = new JButton(Valori.ANNULLA);
		// The fields show two columns but do not limit length; analizza keeps only the last two
		// characters, so typing "123" reads as 23.
		JTextField minuti = new JTextField("", 2);
		JTextField secondi = new JTextField("", 2);
		JTextField millesimi = new JTextField("", 2);
		JLabel pallino = new JLabel(":", JLabel.CENTER);
		JLabel punto = new JLabel(".", JLabel.CENTER);

		Color bianco = new Color(255, 255, 255);
		int spessoreBordo = 1;
		int dimensione_pallino_punto = 44;

		minuti.setFont(new Font("Monospaced", Font.BOLD,
				dimensione_pallino_punto));
		secondi.setFont(new Font("Monospaced", Font.BOLD,
				dimensione_pallino_punto));
		millesimi.setFont(new Font("Monospaced", Font.BOLD,
				dimensione_pallino_punto));
		pallino.setFont(new Font("Monospaced", Font.BOLD,
				dimensione_pallino_punto));
		punto.setFont(new Font("Monospaced", Font.BOLD,
				dimensione_pallino_punto));
		conferma_senza_uscire.setFont(new Font("SansSerif", Font.BOLD, 16));
		titolo.setFont(new Font("Monospaced", Font.BOLD, 18));
		annulla.setFont(new Font("SansSerif", Font.BOLD, 16));

		minuti.setBorder(BorderFactory.createLineBorder(bianco, spessoreBordo));
		secondi.setBorder(BorderFactory.createLineBorder(bianco, spessoreBordo));
		millesimi.setBorder(BorderFactory.createLineBorder(bianco, spessoreBordo));
		pallino.setBorder(BorderFactory.createLineBorder(bianco, spessoreBordo));
		punto.setBorder(BorderFactory.createLineBorder(bianco, spessoreBordo));
		titolo.setBorder(BorderFactory.createLineBorder(new Color(30, 30, 30),
				2));

		minuti.setPreferredSize(new Dimension(58, 40));
		secondi.setPreferredSize(new Dimension(58, 40));
		millesimi.setPreferredSize(new Dimension(58, 40));
		pallino.setPreferredSize(new Dimension(28, 40));
		punto.setPreferredSize(new Dimension(25, 40));
		titolo.setPreferredSize(new Dimension(200, 50));

		titolo.setOpaque(true);
		titolo.setBackground(Color.yellow);

		punto.setOpaque(true);
		punto.setBackground(new Color(200, 200, 200));
		pallino.setOpaque(true);
		pallino.setBackground(new Color(200, 200, 200));

		final JButton conferma = new JButton(Valori.ACCETTA);

		// action listener
		annulla.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				f.dispose();
				f.setVisible(false);
			}// actionPerformed
		});

		// Records one time, then always closes the window, even when the 250 game limit stops
		// anything from being recorded.
		conferma.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// controllo di non aver raggiunto il numero massimo di partite
				if (Cronometro.numeroPartitaInt < 250) {
					Cronometro.modificato = true;
					int minutiInt = analizza(minuti.getText());
					int secondiInt = analizza(secondi.getText());
					int millesimiInt = analizza(millesimi.getText());

					// This runs after analizza, which returns at most two digits, so the
					// hundredths field becomes milliseconds here.
					millesimiInt = convertiInMillisecondi(millesimiInt,
							millesimi.getText());

					String tempoAssemblato = TimerCronometro.stringaTempo(
							minutiInt, secondiInt, millesimiInt);
					Cronometro.tempi[Cronometro.numeroPartitaInt]
							.setText(tempoAssemblato);
					// The time is stored in seconds as a double, e.g. 1 min, 23 s, "45" gives 60 +
					// 23 + 450/1000 = 83.45. It goes at the current index before the index
					// advances.
					Cronometro.arrayTempi[Cronometro.numeroPartitaInt] = minutiInt
							* 60
							+ secondiInt
							+ (millesimiInt / 1000.0);

					// passo alla partita successiva
					Cronometro.numeroPartitaInt++;
					Cronometro.numeroPartita
							.setText(String
									.valueOf(Cronometro.numeroPartitaInt));
					Cronometro.media.setText(Valori.INTRO_MEDIA_CORRENTE
							+ Vari.media());

					Cronometro.scramble
							.setText(Cronometro.arrayScrambles[Cronometro.numeroPartitaInt]);

					// A popped game is not counted toward the session limit, so with popped set
					// the session ends at index 13 in modalita 1 and at index 6 in modalita 2,
					// instead of 12 and 5.
					int pop = 0;
					if (Cronometro.popped)
						pop++;

					// chiudo/disattivo il tutto nel caso la partita
					// corrente/complessiva sia la 12ma o 5ma
					if (((Cronometro.modalita == 1) && ((Cronometro.numeroPartitaInt - pop) == 12))
							|| ((Cronometro.modalita == 2) && ((Cronometro.numeroPartitaInt - pop) == 5))
							|| (Cronometro.numeroPartitaInt >= 250)
							|| (Cronometro.arrayScrambles[Cronometro.numeroPartitaInt]
									.equals(""))) {
						Cronometro.inizia.setEnabled(false);
						BarraMenu.inserisciTempo.setEnabled(false);
						Cronometro.scramble
								.setText(Valori.STRINGA_FINE_SESSIONE);
					}

					Vari.minimoMassimo();
				}
				// chiudo/disattivo il tutto
				f.dispose();
				f.setVisible(false);
			}// actionPerformed
		});// conferma.addActionListener

		// action listener
		conferma_senza_uscire.addActionListener(new ActionListener() {
			// Same recording as conferma, but the window stays open for the next time and closes
			// only when the session ends.
			@Override
			public void actionPerformed(ActionEvent e) {
				// controllo di non aver raggiunto il numero massimo di partite
				if (Cronometro.numeroPartitaInt < 250) {
					Cronometro.modificato = true;
					int minutiInt = analizza(minuti.getText());
					int secondiInt = analizza(secondi.getText());
					int millesimiInt = analizza(millesimi.getText());

					millesimiInt = convertiInMillisecondi(millesimiInt,
							millesimi.getText());

					// Same popped offset as in conferma, so both buttons end the session at the
					// same count.
					int pop = 0;
					if (Cronometro.popped)
						pop++;

					if (((Cronometro.modalita == 1) && ((Cronometro.numeroPartitaInt - pop) < 12))
							|| ((Cronometro.modalita == 2) && ((Cronometro.numeroPartitaInt - pop) < 5))
							|| (Cronometro.numeroPartitaInt < 250)
							|| (!Cronometro.arrayScrambles[Cronometro.numeroPartitaInt]
									.equals(""))) {
						String tempoAssemblato = TimerCronometro
								.stringaTempo(minutiInt, secondiInt,
										millesimiInt);
						Cronometro.tempi[Cronometro.numeroPartitaInt]
								.setText(tempoAssemblato);
						Cronometro.arrayTempi[Cronometro.numeroPartitaInt] = minutiInt
								* 60
								+ secondiInt
								+ (millesimiInt / 1000.0);
					}

					// passo alla partita successiva
					Cronometro.numeroPartitaInt++;
					Cronometro.numeroPartita
							.setText(String
									.valueOf(Cronometro.numeroPartitaInt));
					Cronometro.media.setText(Valori.INTRO_MEDIA_CORRENTE
							+ Vari.media());

					// chiudo/disattivo il tutto nel caso la partita
					// corrente/complessiva sia la 12ma o 5ma
					if (((Cronometro.modalita == 1) && ((Cronometro.numeroPartitaInt - pop) == 12))
							|| ((Cronometro.modalita == 2) && ((Cronometro.numeroPartitaInt - pop) == 5))
							|| (Cronometro.numeroPartitaInt >= 250)
							|| (Cronometro.arrayScrambles[Cronometro.numeroPartitaInt]
									.equals(""))) {
						Cronometro.inizia.setEnabled(false);
						BarraMenu.inserisciTempo.setEnabled(false);
						Cronometro.scramble
								.setText(Valori.STRINGA_FINE_SESSIONE);
						// chiudo/disattivo il tutto
						f.dispose();
						f.setVisible(false);
					} else {
						// The next scramble is shown only while the session goes on; otherwise the
						// end of session text replaces it.
						Cronometro.scramble
								.setText(Cronometro.arrayScrambles[Cronometro.numeroPartitaInt]);
					}

					Vari.minimoMassimo();
				}

			}// actionPerformed
		});// conferma_senza_uscire.addActionListener

		JPanel pannello = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		pannello.add(minuti);
		pannello.add(pallino);
		pannello.add(secondi);
		pannello.add(punto);
		pannello.add(millesimi);
		pannello.setBackground(new Color(60, 60, 60));

		JPanel pannello1 = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
		pannello1.add(conferma);
		pannello1.add(annulla);
		pannello1.setBackground(new Color(60, 60, 60));

		JPanel pannello2 = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
		pannello2.add(conferma_senza_uscire);
		pannello2.setBackground(new Color(60, 60, 60));

		JPanel pannello3 = new JPanel(new GridLayout(2, 1));
		pannello3.setBackground(new Color(60, 60, 60));
		pannello3.add(pannello2);
		pannello3.add(pannello1);

		// creo il pannello finale
		JPanel pannelloFinale = new JPanel(new BorderLayout());
		pannelloFinale.add(pannello, BorderLayout.CENTER);
		pannelloFinale.add(titolo, BorderLayout.NORTH);
		pannelloFinale.add(pannello3, BorderLayout.SOUTH);
		pannelloFinale.setBorder(BorderFactory.createLineBorder(new Color(30,
				30, 30), 5));

		f.getContentPane().add(pannelloFinale);
		// Only the position 380,300 matters here; pack and then setSize replace the size with a
		// fixed 245 by 215.
		f.setBounds(380, 300, 0, 0);
		f.pack();
		f.setSize(245, 215);
		f.setVisible(true);
	}// finestraInserisciTempo

	/**
	 * Si occupa di convertire il numero letto dal campo dei millesimi in
	 * millesimi
	 * @param millesimiInt
	 *            il numero letto dal campo
	 * @param ms
	 *            il testo del campo
	 * @return il valore in millesimi
	 */
	public static int convertiInMillisecondi(int millesimiInt, String ms) {
		// caso in cui sono stati inseriti entrambi i millesimi
		if (ms.length() > 1) {
			// Two typed characters are hundredths: "45" gives 450 ms and "05" gives 50 ms. The
			// text length is checked rather than the value, so "05" is not taken as a single
			// digit.
			return millesimiInt * 10;
		}

		// caso in cui è stato inserito un numero intero <10
		if (millesimiInt < 10)
			return millesimiInt * 100;

		// caso in cui è stato inserito un numero a due cifre
		if (millesimiInt < 100)
			return millesimiInt * 10;

		// caso in cui è stato inserito un numero intero >=100
		return millesimiInt;

	}// convertiInMillisecondi

	/**
	 * Si occupa di fare un controllo sul tipo di charAt, cioè se è o no un
	 * numero
	 * @param charAt
	 *            il carattere da controllare
	 * @return true se il carattere è una cifra
	 */
	public static boolean numero(char charAt) {
		// Only ASCII digits count. Each rejected character is printed, and analizza can test the
		// same character more than once, so the message may repeat.
		if (charAt >= '0' && charAt <= '9')
			return true;
		else {
			System.out.println(String.valueOf(charAt) + " non \u00e8 un numero");
			return false;
		}
	}// numero

	/**
	 * Il metodo "analizza" ha il compito di prendere una stringa, analizzarla e
	 * restituire un numero intero leggibile
	 * @param stringa
	 *            la stringa da analizzare
	 * @return numero intero rappresentativo della stringa
	 */
	public static int analizza(String stringa) {
		// Never throws: every parseInt runs only on characters already checked as digits. The
		// result is always between 0 and 99, and an empty or all non-digit text gives 0.
		int length = stringa.length();

		if (length == 0)
			return 0;

		if (length == 1) {
			if (numero(stringa.charAt(0)))
				return Integer.parseInt(stringa);
			else
				return 0;
		}

		// caso in cui la stringa lunga due caratteri
		if (length == 2) {
			// se sono entrambe cifre le concateno e restituisco la cifra
			if (numero(stringa.charAt(0)) && numero(stringa.charAt(1))) {
				// Both characters are digits, so "07" gives 7.
				return Integer.parseInt(stringa);
			} else
			// se è solo la prima ad essere un numero, restitusico la prima
			if (numero(stringa.charAt(0)) && (!numero(stringa.charAt(1)))) {
				// A trailing non-digit is dropped: "4a" gives 4.
				return Integer.parseInt(String.valueOf((stringa.charAt(0))));
			} else
			// se è solo la seconda ad essere un numero, la restituisco
			if ((!numero(stringa.charAt(0))) && numero(stringa.charAt(1))) {
				// A leading non-digit is dropped, so "-5" gives 5 and a sign is never kept.
				return Integer.parseInt(String.valueOf((stringa.charAt(1))));
			} else
			// se nel caso di due cifre entrambe non sono numeri restituisco zero
			{
				return 0;
			}
		}
		// negli altri casi considero solo gli ultimi due caratteri
		// se sono entrambe cifre le concateno e restituisco la cifra
		if (numero(stringa.charAt(length - 2))
				&& numero(stringa.charAt(length - 1)))
			return Integer.parseInt(String.valueOf((stringa.charAt(length - 2)))
					.concat(String.valueOf((stringa.charAt(length - 1)))));
		else {
			// se è solo la prima ad essere un numero, restitusico la prima
			if (numero(stringa.charAt(length - 2))
					&& (!numero(stringa.charAt(length - 1)))) {
				return Integer.parseInt(String
						.valueOf((stringa.charAt(length - 2))));
			} else {
				// se è solo la seconda ad essere un numero, la restituisco
				if ((!numero(stringa.charAt(length - 2)))
						&& numero(stringa.charAt(length - 1))) {
					return Integer.parseInt(String.valueOf((stringa
							.charAt(length - 1))));
				} else {
					// se entrambe non sono numeri restituisco zero
					return 0;
				}
			}
		}
	}// analizza
}// InserisciTempi
