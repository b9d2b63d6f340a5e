/*
 * Builds read-only, bordered text areas that list the best or worst x times of the session,
 * together with their average. The data comes from Cronometro's shared state: tempi labels for
 * text, arrayTempi for values, numeroPartitaInt for the count, and poppedInt and dnfedInt for
 * excluded solves. The selection copies the values, repeatedly takes the extreme index from Vari,
 * and overwrites that entry with a sentinel so it is not taken again.
 */
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

/**
 * Classe che fornisce i metodi per stampare i migliori e peggiori tempi
 */
class Migliori
{
	/**
	 * Metodo che ritorna un JTextArea con la stringa dei migliori x risultati
	 */
	public static JTextArea migliori (int x)
	{
		JTextArea t = new JTextArea ("");
		int min = 0;
		double media = 0;
		t.setFont (new Font ("", Font.PLAIN, 13));
		t.setBorder (BorderFactory.createLineBorder (new Color (30, 30, 30),
				3));
		t.setBackground (new Color (222, 222, 222));
		t.setEditable (false);
		// When x is at least numeroPartitaInt - 1, no selection happens: every time is listed,
		// followed by the current Cronometro.media label. With 5 solves, for example, an x of 4 or
		// more shows all 5.
		if (x >= Cronometro.numeroPartitaInt - 1)
		{
			for (int i = 0; i < Cronometro.numeroPartitaInt; i++)
				t.append (Cronometro.tempi[i].getText () + "\n");
			t.append (Cronometro.media.getText ());
		}
		else
		{
			double[] temp = new double[Cronometro.numeroPartitaInt];
			for (int i = 0; i < Cronometro.numeroPartitaInt; i++)
			{
				// poppedInt is compared 1-based. The popped solve gets 1000000 so the minimum
				// search passes over it.
				if (i == Cronometro.poppedInt - 1)
					temp[i] = 1000000;
				else
					temp[i] = Cronometro.arrayTempi[i];
			}
			for (int i = 0; i < x; i++)
			{
				min = Vari.min (temp);
				media += Cronometro.arrayTempi[min];
				t.append (Cronometro.tempi[min].getText () + "\n");
				// The chosen entry is set to 1000000 so the next search picks another index. The
				// sum uses the real arrayTempi values, so picks of 10 and 12 with x = 2 give 22 /
				// 2 = 11.
				temp[min] = 1000000;
			}
			t.append ("MEDIA: "
					+ String.valueOf (Vari.accorciaInDouble (media / x)));
		}
		return t;
	}

	/**
	 * Metodo che ritorna un JTextArea con la stringa dei peggiori x risultati
	 */
	public static JTextArea peggiori (int x)
	{
		JTextArea t = new JTextArea ("");
		double media = 0;
		t.setFont (new Font ("", Font.PLAIN, 13));
		t.setBorder (BorderFactory.createLineBorder (new Color (30, 30, 30),
				3));
		t.setBackground (new Color (222, 222, 222));
		t.setEditable (false);
		if (x >= Cronometro.numeroPartitaInt - 1)
		{
			for (int i = 0; i < Cronometro.numeroPartitaInt; i++)
				t.append (Cronometro.tempi[i].getText () + "\n");
			t.append (Cronometro.media.getText ());
		}
		else
		{
			double[] temp = new double[Cronometro.numeroPartitaInt];
			for (int i = 0; i < Cronometro.numeroPartitaInt; i++)
			{
				// dnfedInt and poppedInt are compared 1-based. Those solves get -90000, so the
				// maximum search passes over them.
				if (i == Cronometro.dnfedInt - 1
						|| i == Cronometro.poppedInt - 1)
					temp[i] = -90000;
				else
					temp[i] = Cronometro.arrayTempi[i];
			}
			for (int i = 0; i < x; i++)
			{
				int posMax = Vari.maxSenzaDNF (temp);

				media += Cronometro.arrayTempi[posMax];

				t.append (Cronometro.tempi[posMax].getText () + "\n");

				// The chosen entry is set to -90000 so the next search picks another index. The
				// average divides the sum of the real times by x.
				temp[posMax] = -90000;
			}
			t.append ("MEDIA: "
					+ String.valueOf (Vari.accorciaInDouble (media / x)));
		}
		return t;
	}

}
