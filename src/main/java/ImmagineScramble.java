/*
 * Draws a flat net of a 3x3 cube as six 3x3 grids of coloured labels, and repaints it to show the
 * state a scramble string reaches. The shared cubo array holds the 54 labels, indexed by face (0
 * U, 1 L, 2 F, 3 R, 4 B, 5 D) and by sticker 0 to 8, and finestraImmagineScramble must build it
 * before any move or reset touches it. eseguiScramble first resets every face to its colour field.
 * It then splits the text with separaMosse and turns each token into one, two or three calls of
 * the quarter-turn methods, which only permute label backgrounds. A second window lets the user
 * pick a face from a combo box and a colour from a chooser, writes the colour into the matching
 * colore field and replays the scramble from Cronometro.scramble so the change shows.
 */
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
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/* nelle matrici cubo, gli indici delle posizioni delle varie etichette hanno questo diagramma (esempio per U)

    0 1 2
    3 4 5
    6 7 8

*/

@SuppressWarnings("all") // soppressa warning ColorChooser
class ImmagineScramble
{
	
	// variabili di classe
	static JFrame finestra;
	/**
	 * Indexed as [face][sticker]. The face order U, L, F, R, B, D matches both the combo box
	 * entries and the rows painted by resetImmagine, so a combo index selects a face directly.
	 */
	static JLabel[][] cubo;
	/**
	 * Solved colour of each face. resetImmagine paints from these fields, and the Apply button
	 * overwrites one of them.
	 */
	static Color coloreU = Color.yellow;
	static Color coloreD = Color.white;
	static Color coloreF = Color.orange;
	static Color coloreB = Color.red;
	static Color coloreR = Color.blue;
	static Color coloreL = Color.green;
	/**
	 * Rebound by each call to colorChooser, which also attaches ColorChooserListener2 to its
	 * selection model.
	 */
	static JColorChooser cc;
	/**
	 * Face selector of the most recently built colour window; the Apply handler reads its selected
	 * index.
	 */
	static JComboBox<String> c;
	/**
	 * Colour that Apply copies into the selected face; nothing in this class assigns it.
	 */
	static Color coloreColorChooser;

	/**
	 * Wraps a new chooser, starting at the given colour, in a one-cell grid so it fills the titled
	 * panel, and stores it in cc.
	 */
	public static JPanel colorChooser(Color colore)
	{
		cc = new JColorChooser(colore);
		cc.getSelectionModel().addChangeListener(new ColorChooserListener2());
		JPanel p = new JPanel(new GridLayout(1,1,10,10));
		p.add(cc);
		p.setBorder(BorderFactory.createTitledBorder(Valori.SCEGLI_UN_COLORE));
		return p;
	}

	/**
	 * Builds the label-and-combo row. Because the entries are ordered U, L, F, R, B, D, the
	 * selected index equals the face index in cubo.
	 */
	public static JPanel pannelloComboBox()
	{
		JLabel l1 = new JLabel(Valori.SCEGLI_UN_OGGETTO,SwingConstants.CENTER);
		l1.setFont(new Font("", Font.PLAIN, 18));
		c = new JComboBox<>(new String[]{"U","L","F","R","B","D"});
		JPanel p = new JPanel(new FlowLayout(FlowLayout.CENTER,55,5));
		p.add(l1);
		p.add(c);
		p.setBackground(new Color(255,153,0));
		return p;
	}

	/**
	 * Each call opens a new frame: combo box on top, a chooser starting at white in the centre,
	 * and Apply and Exit buttons below.
	 */
	public static void finestraModificaColoriCubo()
	{
		final JFrame f = new JFrame(Valori.MODIFICA_COLORI);
		JPanel p = new JPanel(new BorderLayout());
		JButton b1, b2;
		b1 = new JButton(Valori.APPLICA);
		b2 = new JButton(Valori.ESCI);
		b1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) {
				// Index 0 to 5 picks the colour field in combo order; for example, choosing "F"
				// gives index 2 and sets coloreF.
				switch(c.getSelectedIndex()){
					case 0:
						coloreU = coloreColorChooser;
						break;
					case 1:
						coloreL = coloreColorChooser;
						break;
					case 2:
						coloreF = coloreColorChooser;
						break;
					case 3:
						coloreR = coloreColorChooser;
						break;
					case 4:
						coloreB = coloreColorChooser;
						break;
					case 5:
						coloreD = coloreColorChooser;
						break;
					default:
				}
				// Only resetImmagine reads the colour fields, so replaying the current scramble
				// text from a reset cube is what repaints the net with the new colour in place.
				eseguiScramble(Cronometro.scramble.getText());
			}
		});
		b2.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) {
				// Repaints once more before closing, so the main net reflects every colour applied
				// in this window.
				eseguiScramble(Cronometro.scramble.getText());
				f.dispose();
				f.setVisible(false);
			}
		});
		JPanel p2 = new JPanel();
		p2.add(b1);
		p2.add(b2);
		p.add(pannelloComboBox(),BorderLayout.NORTH);
		p.add(colorChooser(Color.white),BorderLayout.CENTER);
		p.add(p2,BorderLayout.SOUTH);
		f.getContentPane().add(p);
		f.pack();
		f.setVisible(true);
	}

	/**
	 * Acts only when Cronometro.formatoScrambles is 0. It builds 54 labels in six bordered 3x3
	 * panels, marks each centre with its face letter, lays the panels into a cross-shaped net and
	 * adds a button that opens the colour window.
	 */
	public static void finestraImmagineScramble() // metodo lungo ma che crea la finestra grafica vera e propria delle immagini
	{
		if(Cronometro.formatoScrambles==0) // ma solo se sono in RF -- non vale per FMC
		{
			finestra = new JFrame("Scramble");

			cubo = new JLabel[6][9];

			JPanel[] cuboP = new JPanel[6];
			// Sticker j of face i is added in order to a 3x3 grid, so the indices fill the rows
			// left to right as in the diagram above.
			for(int i=0;i<6;i++){
				cuboP[i] = new JPanel(new GridLayout(3,3));
				cuboP[i].setBorder(BorderFactory.createLineBorder(Color.black, 3));
				for(int j=0;j<9;j++){
					cubo[i][j] = label();
					cuboP[i].add(cubo[i][j]);
				}
			}

			// faccio una diversa grandezza Font tanto per le lettere al centro
			cubo[0][4].setFont(new Font("Monospaced", Font.BOLD, 18));
			cubo[1][4].setFont(new Font("Monospaced", Font.BOLD, 18));
			cubo[2][4].setFont(new Font("Monospaced", Font.BOLD, 18));
			cubo[3][4].setFont(new Font("Monospaced", Font.BOLD, 18));
			cubo[4][4].setFont(new Font("Monospaced", Font.BOLD, 18));
			cubo[5][4].setFont(new Font("Monospaced", Font.BOLD, 18));

			// applico la lettera 
			cubo[0][4].setText("U");
			cubo[1][4].setText("L");
			cubo[2][4].setText("F");
			cubo[3][4].setText("R");
			cubo[4][4].setText("B");
			cubo[5][4].setText("D");

			// Twelve cells in a 3x4 grid: U sits above F, L F R B run across the middle row and D
			// sits below F. The other six cells are empty panels that keep the shape.
			JPanel tutto = new JPanel(new GridLayout(3,4));
			tutto.add(new JPanel());			tutto.add(cuboP[0]);			tutto.add(new JPanel());			tutto.add(new JPanel());
			tutto.add(cuboP[1]);				tutto.add(cuboP[2]);			tutto.add(cuboP[3]);				tutto.add(cuboP[4]);
			tutto.add(new JPanel());			tutto.add(cuboP[5]);			tutto.add(new JPanel());			tutto.add(new JPanel());

			// Paints the solved colours before packing, so the net first shows a solved cube.
			resetImmagine();

			JButton modifica = new JButton(Valori.MODIFICA_COLORI);
			modifica.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) {
					finestraModificaColoriCubo();	
				}
			});

			JPanel nord = new JPanel(new BorderLayout());
			nord.add(tutto,BorderLayout.CENTER);
			nord.add(modifica,BorderLayout.SOUTH);

			finestra.getContentPane().add(nord);
			finestra.pack();
			finestra.setLocation(500,50);
		}
	}

	/**
	 * Quarter turn of U. The corners and edges of face 0 each move one step clockwise in the index
	 * diagram (0 to 2 to 8 to 6, and 1 to 5 to 7 to 3). In the top rows, L takes F's stickers, F
	 * takes R's, R takes B's and B takes L's.
	 */
	public static void U() // ok semplice
	{
		// corners
		Color colore = cubo[0][0].getBackground();
		// Each four-cycle saves one colour, shifts three backgrounds along and writes the saved
		// colour into the last slot, so four calls restore the original picture.
		cubo[0][0].setBackground(cubo[0][6].getBackground());
		cubo[0][6].setBackground(cubo[0][8].getBackground());
		cubo[0][8].setBackground(cubo[0][2].getBackground());
		cubo[0][2].setBackground(colore);
		// edges
		colore = cubo[0][1].getBackground();
		cubo[0][1].setBackground(cubo[0][3].getBackground());
		cubo[0][3].setBackground(cubo[0][7].getBackground());
		cubo[0][7].setBackground(cubo[0][5].getBackground());
		cubo[0][5].setBackground(colore);
		// F-L-B-R
		colore = cubo[1][0].getBackground();
		cubo[1][0].setBackground(cubo[2][0].getBackground());
		cubo[2][0].setBackground(cubo[3][0].getBackground());
		cubo[3][0].setBackground(cubo[4][0].getBackground());
		cubo[4][0].setBackground(colore);
		colore = cubo[1][2].getBackground();
		cubo[1][2].setBackground(cubo[2][2].getBackground());
		cubo[2][2].setBackground(cubo[3][2].getBackground());
		cubo[3][2].setBackground(cubo[4][2].getBackground());
		cubo[4][2].setBackground(colore);
		colore = cubo[1][1].getBackground();
		cubo[1][1].setBackground(cubo[2][1].getBackground());
		cubo[2][1].setBackground(cubo[3][1].getBackground());
		cubo[3][1].setBackground(cubo[4][1].getBackground());
		cubo[4][1].setBackground(colore);
	}

	/**
	 * Same face rotation on face 5, but the side cycle runs the opposite way to U: L's bottom row
	 * takes B's, B takes R's, R takes F's and F takes L's.
	 */
	public static void D() //ok simile a U
	{
		// corners
		Color colore = cubo[5][0].getBackground();
		cubo[5][0].setBackground(cubo[5][6].getBackground());
		cubo[5][6].setBackground(cubo[5][8].getBackground());
		cubo[5][8].setBackground(cubo[5][2].getBackground());
		cubo[5][2].setBackground(colore);
		// edges
		colore = cubo[5][1].getBackground();
		cubo[5][1].setBackground(cubo[5][3].getBackground());
		cubo[5][3].setBackground(cubo[5][7].getBackground());
		cubo[5][7].setBackground(cubo[5][5].getBackground());
		cubo[5][5].setBackground(colore);
		// F-L-B-R (inverso)
		colore = cubo[1][6].getBackground();
		cubo[1][6].setBackground(cubo[4][6].getBackground());
		cubo[4][6].setBackground(cubo[3][6].getBackground());
		cubo[3][6].setBackground(cubo[2][6].getBackground());
		cubo[2][6].setBackground(colore);
		colore = cubo[1][8].getBackground();
		cubo[1][8].setBackground(cubo[4][8].getBackground());
		cubo[4][8].setBackground(cubo[3][8].getBackground());
		cubo[3][8].setBackground(cubo[2][8].getBackground());
		cubo[2][8].setBackground(colore);
		colore = cubo[1][7].getBackground();
		cubo[1][7].setBackground(cubo[4][7].getBackground());
		cubo[4][7].setBackground(cubo[3][7].getBackground());
		cubo[3][7].setBackground(cubo[2][7].getBackground());
		cubo[2][7].setBackground(colore);
	}

	/**
	 * Rotates face 3, then cycles F's right column into U, U's into B, B's into D and D's into F.
	 * B is paired in reverse (F2 with B6, F8 with B0, F5 with B3) because the B grid is drawn as
	 * if seen from behind.
	 */
	public static void R() //ok serie molto ordinata
	{
		// corners
		Color colore = cubo[3][0].getBackground();
		cubo[3][0].setBackground(cubo[3][6].getBackground());
		cubo[3][6].setBackground(cubo[3][8].getBackground());
		cubo[3][8].setBackground(cubo[3][2].getBackground());
		cubo[3][2].setBackground(colore);
		// edges
		colore = cubo[3][1].getBackground();
		cubo[3][1].setBackground(cubo[3][3].getBackground());
		cubo[3][3].setBackground(cubo[3][7].getBackground());
		cubo[3][7].setBackground(cubo[3][5].getBackground());
		cubo[3][5].setBackground(colore);
		// F>D>B_U>F
		colore = cubo[2][2].getBackground();
		cubo[2][2].setBackground(cubo[5][2].getBackground());
		cubo[5][2].setBackground(cubo[4][6].getBackground());
		cubo[4][6].setBackground(cubo[0][2].getBackground());
		cubo[0][2].setBackground(colore);
		colore = cubo[2][8].getBackground();
		cubo[2][8].setBackground(cubo[5][8].getBackground());
		cubo[5][8].setBackground(cubo[4][0].getBackground());
		cubo[4][0].setBackground(cubo[0][8].getBackground());
		cubo[0][8].setBackground(colore);
		colore = cubo[2][5].getBackground();
		cubo[2][5].setBackground(cubo[5][5].getBackground());
		cubo[5][5].setBackground(cubo[4][3].getBackground());
		cubo[4][3].setBackground(cubo[0][5].getBackground());
		cubo[0][5].setBackground(colore);
	}

	/**
	 * Mirror of R on face 1. F's left column goes to D, D's to B, B's to U and U's to F, with B's
	 * right column (8, 5, 2) running reversed against the others, for example U0 paired with B8.
	 */
	public static void L() //ok - simile a R
	{
		// corners
		Color colore = cubo[1][0].getBackground();
		cubo[1][0].setBackground(cubo[1][6].getBackground());
		cubo[1][6].setBackground(cubo[1][8].getBackground());
		cubo[1][8].setBackground(cubo[1][2].getBackground());
		cubo[1][2].setBackground(colore);
		// edges
		colore = cubo[1][1].getBackground();
		cubo[1][1].setBackground(cubo[1][3].getBackground());
		cubo[1][3].setBackground(cubo[1][7].getBackground());
		cubo[1][7].setBackground(cubo[1][5].getBackground());
		cubo[1][5].setBackground(colore);
		// F>U>B>D
		colore = cubo[2][0].getBackground();
		cubo[2][0].setBackground(cubo[0][0].getBackground());
		cubo[0][0].setBackground(cubo[4][8].getBackground());
		cubo[4][8].setBackground(cubo[5][0].getBackground());
		cubo[5][0].setBackground(colore);
		colore = cubo[2][6].getBackground();
		cubo[2][6].setBackground(cubo[0][6].getBackground());
		cubo[0][6].setBackground(cubo[4][2].getBackground());
		cubo[4][2].setBackground(cubo[5][6].getBackground());
		cubo[5][6].setBackground(colore);
		colore = cubo[2][3].getBackground();
		cubo[2][3].setBackground(cubo[0][3].getBackground());
		cubo[0][3].setBackground(cubo[4][5].getBackground());
		cubo[4][5].setBackground(cubo[5][3].getBackground());
		cubo[5][3].setBackground(colore);
	}

	/**
	 * Rotates face 2 and cycles the ring around it. U's bottom row goes to R's left column, that
	 * to D's top row, that to L's right column and that back to U, with indices chosen so each
	 * sticker keeps its place on the ring, for example U6 to R0 to D2 to L8.
	 */
	public static void F() // ok - simile a R
	{
		// corners
		Color colore = cubo[2][0].getBackground();
		cubo[2][0].setBackground(cubo[2][6].getBackground());
		cubo[2][6].setBackground(cubo[2][8].getBackground());
		cubo[2][8].setBackground(cubo[2][2].getBackground());
		cubo[2][2].setBackground(colore);
		// edges
		colore = cubo[2][1].getBackground();
		cubo[2][1].setBackground(cubo[2][3].getBackground());
		cubo[2][3].setBackground(cubo[2][7].getBackground());
		cubo[2][7].setBackground(cubo[2][5].getBackground());
		cubo[2][5].setBackground(colore);
		// U>L>D>R
		colore = cubo[0][6].getBackground();
		cubo[0][6].setBackground(cubo[1][8].getBackground());
		cubo[1][8].setBackground(cubo[5][2].getBackground());
		cubo[5][2].setBackground(cubo[3][0].getBackground());
		cubo[3][0].setBackground(colore);
		colore = cubo[0][8].getBackground();
		cubo[0][8].setBackground(cubo[1][2].getBackground());
		cubo[1][2].setBackground(cubo[5][0].getBackground());
		cubo[5][0].setBackground(cubo[3][6].getBackground());
		cubo[3][6].setBackground(colore);
		colore = cubo[0][7].getBackground();
		cubo[0][7].setBackground(cubo[1][5].getBackground());
		cubo[1][5].setBackground(cubo[5][1].getBackground());
		cubo[5][1].setBackground(cubo[3][3].getBackground());
		cubo[3][3].setBackground(colore);
	}

	/**
	 * Rotates face 4. U's top row then goes to L's left column, L's to D's bottom row, D's to R's
	 * right column and R's back to U, for example U0 to L6 to D8 to R2.
	 */
	public static void B() //ok serie simile a F
	{
		 // corners
		Color colore = cubo[4][0].getBackground();
		cubo[4][0].setBackground(cubo[4][6].getBackground());
		cubo[4][6].setBackground(cubo[4][8].getBackground());
		cubo[4][8].setBackground(cubo[4][2].getBackground());
		cubo[4][2].setBackground(colore);
		// edges
		colore = cubo[4][1].getBackground();
		cubo[4][1].setBackground(cubo[4][3].getBackground());
		cubo[4][3].setBackground(cubo[4][7].getBackground());
		cubo[4][7].setBackground(cubo[4][5].getBackground());
		cubo[4][5].setBackground(colore);
		// U>R>D>L
		colore = cubo[0][0].getBackground();
		cubo[0][0].setBackground(cubo[3][2].getBackground());
		cubo[3][2].setBackground(cubo[5][8].getBackground());
		cubo[5][8].setBackground(cubo[1][6].getBackground());
		cubo[1][6].setBackground(colore);
		colore = cubo[0][2].getBackground();
		cubo[0][2].setBackground(cubo[3][8].getBackground());
		cubo[3][8].setBackground(cubo[5][6].getBackground());
		cubo[5][6].setBackground(cubo[1][0].getBackground());
		cubo[1][0].setBackground(colore);
		colore = cubo[0][1].getBackground();
		cubo[0][1].setBackground(cubo[3][5].getBackground());
		cubo[3][5].setBackground(cubo[5][7].getBackground());
		cubo[5][7].setBackground(cubo[1][3].getBackground());
		cubo[1][3].setBackground(colore);
	}

	/**
	 * Paints all nine stickers of each face, centres included, with that face's current colour
	 * field.
	 */
	public static void resetImmagine() {
		for(int i=0;i<9;i++) cubo[0][i].setBackground(coloreU); // U
		for(int i=0;i<9;i++) cubo[1][i].setBackground(coloreL); // L
		for(int i=0;i<9;i++) cubo[2][i].setBackground(coloreF); // F
		for(int i=0;i<9;i++) cubo[3][i].setBackground(coloreR); // R
		for(int i=0;i<9;i++) cubo[4][i].setBackground(coloreB); // B
		for(int i=0;i<9;i++) cubo[5][i].setBackground(coloreD); // D
	}

	/**
	 * Always resets first, so each call shows the given scramble applied to a solved cube instead
	 * of stacking on top of the previous picture.
	 */
	public static void eseguiScramble(final String scr)
	{
		resetImmagine();

		if(Cronometro.formatoScrambles==0) { // questi comandi valgono solo per RF e non per FMC che è soltanto testo a mo' d'esercizio matematico

			String[] scramble = separaMosse(scr); // attenzione! separaMosse RESTITUISCE un array di più di 20 elementi perché da troppe stringe dentro!!

			// Stops at the first empty token, which separaMosse leaves after the last move. Tokens
			// that match none of the 18 strings below, such as "R3", are skipped.
			for(int i=0;scramble[i].length()>0;i++)
			{
				// A prime turn is done as three clockwise quarter turns and a double turn as two;
				// for example, "F'" runs F() three times. The same pattern holds for every face.
				if(scramble[i].equals("R")) R();
				else if(scramble[i].equals("R2")) { R(); R(); }
				else if(scramble[i].equals("R\'")) { R(); R(); R(); }

				else if(scramble[i].equals("L")) L();
				else if(scramble[i].equals("L2")) { L(); L(); }
				else if(scramble[i].equals("L\'")) { L(); L(); L(); }

				else if(scramble[i].equals("F")) F();
				else if(scramble[i].equals("F2")) { F(); F(); }
				else if(scramble[i].equals("F\'")) { F(); F(); F(); }

				else if(scramble[i].equals("B")) B();
				else if(scramble[i].equals("B2")) { B(); B(); }
				else if(scramble[i].equals("B\'")) { B(); B(); B(); }

				else if(scramble[i].equals("U")) U();
				else if(scramble[i].equals("U2")) { U(); U(); }
				else if(scramble[i].equals("U\'")) { U(); U(); U(); }

				else if(scramble[i].equals("D")) D();
				else if(scramble[i].equals("D2")) { D(); D(); }
				else if(scramble[i].equals("D\'")) { D(); D(); D(); }
			}
		}
	}	

	/**
	 * Set opaque so that the background set by resetImmagine and by the moves is actually painted,
	 * since Swing labels are transparent by default. Each label is 40 by 40 pixels with a thin
	 * grey border.
	 */
	public static JLabel label()
	{
		JLabel x = new JLabel("", SwingConstants.CENTER);
		x.setOpaque(true);
		x.setBorder(BorderFactory.createLineBorder(new Color(60,60,60), 1));
		x.setPreferredSize(new Dimension(40,40));
		return x;
	}

	/**
	 * Splits a move string into a 100-slot array pre-filled with empty strings. Each R, L, F, B, U
	 * or D starts the next slot, spaces are dropped and any other character is appended to the
	 * current slot. For example, "U' L' D2" gives "U'", "L'", "D2" and then empty slots.
	 */
	public static String[] separaMosse(final String s)
	{
		String[] daRestituire = new String[100];
		for(int i=0;i<100;i++) daRestituire[i] = "";

		// Starts at -1 so that the first face letter lands in slot 0.
		int i = -1;
		for(int j=0;j<s.length();j++){
			if(s.charAt(j)=='R' || s.charAt(j)=='L' || s.charAt(j)=='F' || s.charAt(j)=='B' || s.charAt(j)=='U' || s.charAt(j)=='D'){
				i++;
				daRestituire[i] = daRestituire[i].concat(String.valueOf(s.charAt(j)));
			}
			else {
				if(s.charAt(j)!=' ')
					daRestituire[i] = daRestituire[i].concat(String.valueOf(s.charAt(j)));
			}
		}
		return daRestituire;
	}

	/**
	 * Prints each non-empty token in parentheses followed by a space, e.g. "(U') (L') (D2) ", then
	 * ends the line.
	 */
	public static void stampaScramble(final String[] s)
	{
		for(int i=0;i<s.length;i++) if(s[i].length()>0) System.out.print("("+s[i]+") ");
		System.out.println();
	}

	/**
	 * Takes a fixed 25-move scramble, prints its tokens, builds the net window and applies the
	 * moves to it.
	 */
	public static void main(String[] args){  //*** solo per le prove tecniche!
		String scr = "U' L' D2 R' D' F U' F' R' L F B L B U L D' F' U' R2 F2 B' R2 U2 L' ";
		String[] s = separaMosse(scr);
		stampaScramble(s);
		finestraImmagineScramble();
		eseguiScramble(scr);
	}	
}
