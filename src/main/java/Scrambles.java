/*
 * Produces random move sequences for three cube sizes, and loads or lays out lists of them for
 * Cronometro. scrambles fills 250 slots using one generator and a length picked by
 * Cronometro.formatoScrambles. importaScrambles instead copies up to 250 lines of a text file into
 * Cronometro.arrayScrambles. Each generator draws random move indices, redraws any that repeat the
 * last face or add a third move on one axis, and appends each token with a trailing space.
 * dividiScramble and righeScramble share one wrapping loop; the first returns the wrapped text and
 * the second its line count.
 */
import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

class Scrambles
{

	public static void importaScrambles() 
	{
		// The dialog opens in the working directory. When nothing is chosen the selection is null
		// and the session is left untouched.
		JFileChooser chooser = new JFileChooser(new File("."));
		chooser.addChoosableFileFilter (new FiltroScrambles());
		chooser.showOpenDialog (chooser);

		File file = chooser.getSelectedFile();

		if (file != null) 
		{
			try (BufferedReader in = new BufferedReader(new FileReader(file)))
			{
				Cronometro.nuovaSessione();
				// All 250 slots are blanked first so lines from an earlier, longer list cannot
				// survive. StackLuca treats an empty slot as the end of the session, so with a
				// 3-line file the slot after the third line reads empty.
				for ( int i = 0; i < 250 ; i++ )
					Cronometro.arrayScrambles[i] = "";

				String s;
				int c = 0;

				// Lines beyond 250 are ignored. An empty file leaves slot 0 empty, so the label
				// below shows nothing.
				while ( (s = in.readLine() ) != null && c < 250 )
				{
					Cronometro.arrayScrambles[c] = s;
					c++;
				}

				Cronometro.scramble.setText( Cronometro.arrayScrambles[0] );
			} 
			
			catch (IOException ioe) 
			{
				// A read error is only printed to standard output. Slots already read keep their
				// lines, the rest stay empty, and the first scramble is not shown.
				System.out.println("carica IOException");
			}
		}

	}



	/**
	 * Format 0 gives 25-move 3x3x3 sequences, 1 and 2 give 4x4x4 with 40 and 60 moves, and 3 and 4
	 * give 6x6x6 with 80 and 100. Any other value returns 250 nulls.
	 */
	public static String[] scrambles()
	{
		String[] s = new String[250];

		if (Cronometro.formatoScrambles == 0)
		for ( int n = 0; n < 250; n++) s[n] = scramble3x3x3(25);
		if (Cronometro.formatoScrambles == 1) 
		for ( int n = 0; n < 250; n++) s[n] = scramble4x4x4(40);
		if (Cronometro.formatoScrambles == 2) 
		for ( int n = 0; n < 250; n++) s[n] = scramble4x4x4(60);
		if (Cronometro.formatoScrambles == 3) 
		for ( int n = 0; n < 250; n++) s[n] = scramble6x6x6(80);
		if (Cronometro.formatoScrambles == 4) 
		for ( int n = 0; n < 250; n++) s[n] = scramble6x6x6(100);
		
		return s;
	}


	/**
	 * Index r in 0..17 encodes the face as r/3 (U, D, R, L, F, B) and the turn as r%3 (plain,
	 * prime, half); r/6 puts opposite faces on one axis. An n of 0 or less returns "".
	 */
	public static String scramble3x3x3(int n)
	{
		int r;
		// The starting values give negative face and axis numbers that no drawn index matches, so
		// the first move is never redrawn.
		int r2 = -10;
		int r3 = -20;
		
		String s = "";

		for ( int z = 0; z < n; z++)
		{
			// Example: after R (6) then L (9), both on axis 6/6 = 9/6 = 1, any index from 6 to 11
			// is redrawn, while F (12) is accepted.
			do
			{
				r = (int) (Math.random() * 18);
			}
		
			while ( r/3 == r2/3 || (r2/6 == r3/6 && r/6 == r2/6) ); // per evitare due mosse di fila sulla stessa faccia "U U'", o tre mosse di fila sullo stesso asse "U D U"
		
			r3 = r2;
			r2 = r;
			
		
			switch (r)
			{
				case 0:		s = s.concat("U ");
							break;
					
				case 1:		s = s.concat("U' ");
							break;
					
				case 2:		s = s.concat("U2 ");
							break;

				case 3:		s = s.concat("D ");
							break;
			
				case 4:		s = s.concat("D' ");
							break;

				case 5:		s = s.concat("D2 ");
							break;

				case 6:		s = s.concat("R ");
							break;
					
				case 7:		s = s.concat("R' ");
							break;
					
				case 8:		s = s.concat("R2 ");
							break;

				case 9:		s = s.concat("L ");
							break;
					
				case 10:	s = s.concat("L' ");
							break;

				case 11:	s = s.concat("L2 ");
							break;
			
				case 12:	s = s.concat("F ");
							break;

				case 13:	s = s.concat("F' ");
							break;

				case 14:	s = s.concat("F2 ");
							break;

				case 15:	s = s.concat("B ");
							break;
							
				case 16:	s = s.concat("B' ");
							break;
						
				case 17:	s = s.concat("B2 ");
							break;
			}			
		}
		
		return s;
		
	}



	/**
	 * Same scheme with 36 indices. r/6 is the face, whose block of six holds the three outer turns
	 * and then the three lowercase ones, and r/12 is the axis. So U and u never follow each other,
	 * and after r (15) then L (18) every index from 12 to 23 is redrawn.
	 */
	public static String scramble4x4x4(int n)
	{
		int r;
		int r2 = -10;
		int r3 = -20;
		
		String s = "";

		for ( int z = 0; z < n; z++)
		{
			do
			{
				r = (int) (Math.random() * 36);
			}
		
			while ( r/6 == r2/6 || (r2/12 == r3/12 && r/12 == r2/12) ); 
		
			r3 = r2;
			r2 = r;
			
			switch (r)
			{
				case 0:		s = s.concat("U ");
							break;
					
				case 1:		s = s.concat("U' ");
							break;
					
				case 2:		s = s.concat("U2 ");
							break;

				case 3:		s = s.concat("u ");
							break;
							
				case 4:		s = s.concat("u' ");
							break;
							
				case 5:		s = s.concat("u2 ");
							break;
							
				case 6:		s = s.concat("D ");
							break;
			
				case 7:		s = s.concat("D' ");
							break;

				case 8:		s = s.concat("D2 ");
							break;

				case 9:		s = s.concat("d ");
							break;

				case 10:	s = s.concat("d' ");
							break;
							
				case 11:	s = s.concat("d2 ");
							break;
							
				case 12:	s = s.concat("R ");
							break;
					
				case 13:	s = s.concat("R' ");
							break;
					
				case 14:	s = s.concat("R2 ");
							break;
							
				case 15:	s = s.concat("r ");
							break;
	
				case 16:	s = s.concat("r' ");
							break;
							
				case 17:	s = s.concat("r2 ");
							break;
							
				case 18:	s = s.concat("L ");
							break;
					
				case 19:	s = s.concat("L' ");
							break;

				case 20:	s = s.concat("L2 ");
							break;
							
				case 21:	s = s.concat("l ");
							break;
							
				case 22:	s = s.concat("l' ");
							break;
							
				case 23:	s = s.concat("l2 ");
							break;
			
				case 24:	s = s.concat("F ");
							break;

				case 25:	s = s.concat("F' ");
							break;

				case 26:	s = s.concat("F2 ");
							break;
							
				case 27:	s = s.concat("f ");
							break;
							
				case 28:	s = s.concat("f' ");
							break;
							
				case 29:	s = s.concat("f2 ");
							break;

				case 30:	s = s.concat("B ");
							break;
							
				case 31:	s = s.concat("B' ");
							break;
						
				case 32:	s = s.concat("B2 ");
							break;
							
				case 33:	s = s.concat("b ");
							break;
							
				case 34:	s = s.concat("b' ");
							break;
							
				case 35:	s = s.concat("b2 ");
							break;
			}			
		}
		

		
		return s;
		
	}



	public static String scramble6x6x6(int n)
	{
		int r;
		int r2 = -10;
		int r3 = -20;
		
		String s = "";

		for ( int z = 0; z < n; z++)
		{
			do
			{
				r = (int) (Math.random() * 54);
			}
		
			while ( r/9 == r2/9 || (r2/18 == r3/18 && r/18 == r2/18) ); 
		
			r3 = r2;
			r2 = r;
			
			switch (r)
			{
				case 0:		s = s.concat("U ");
							break;
				case 1:		s = s.concat("U' ");
							break;
				case 2:		s = s.concat("U2 ");
							break;
				case 3:		s = s.concat("U\u00b2 ");
							break;
				case 4:		s = s.concat("U\u00b2' ");
							break;
				case 5:		s = s.concat("U\u00b22 ");
							break;
				case 6:		s = s.concat("U\u00b3 ");
							break;
				case 7:		s = s.concat("U\u00b3' ");
							break;
				case 8:		s = s.concat("U\u00b32 ");
							break;
				case 9:		s = s.concat("D ");
							break;
				case 10:	s = s.concat("D' ");
							break;
				case 11:	s = s.concat("D2 ");
							break;
				case 12:	s = s.concat("D\u00b2 ");
							break;
				case 13:	s = s.concat("D\u00b2' ");
							break;
				case 14:	s = s.concat("D\u00b22 ");
							break;
				case 15:	s = s.concat("D\u00b3 ");
							break;
				case 16:	s = s.concat("D\u00b3' ");
							break;
				case 17:	s = s.concat("D\u00b32 ");
							break;
				case 18:	s = s.concat("R ");
							break;
				case 19:	s = s.concat("R' ");
							break;
				case 20:	s = s.concat("R2 ");
							break;
				case 21:	s = s.concat("R\u00b2 ");
							break;
				case 22:	s = s.concat("R\u00b2' ");
							break;
				case 23:	s = s.concat("R\u00b22 ");
							break;
				case 24:	s = s.concat("R\u00b3 ");
							break;
				case 25:	s = s.concat("R\u00b3' ");
							break;
				case 26:	s = s.concat("R\u00b32 ");
							break;
				case 27:	s = s.concat("L ");
							break;
				case 28:	s = s.concat("L' ");
							break;
				case 29:	s = s.concat("L2 ");
							break;
				case 30:	s = s.concat("L\u00b2 ");
							break;
				case 31:	s = s.concat("L\u00b2' ");
							break;
				case 32:	s = s.concat("L\u00b22 ");
							break;
				case 33:	s = s.concat("L\u00b3 ");
							break;
				case 34:	s = s.concat("L\u00b3' ");
							break;
				case 35:	s = s.concat("L\u00b32 ");
							break;
				case 36:	s = s.concat("F ");
							break;
				case 37:	s = s.concat("F' ");
							break;
				case 38:	s = s.concat("F2 ");
							break;
				case 39:	s = s.concat("F\u00b2 ");
							break;
				case 40:	s = s.concat("F\u00b2' ");
							break;
				case 41:	s = s.concat("F\u00b22 ");
							break;
				case 42:	s = s.concat("F\u00b3 ");
							break;
				case 43:	s = s.concat("F\u00b3' ");
							break;
				case 44:	s = s.concat("F\u00b32 ");
							break;
				case 45:	s = s.concat("B ");
							break;
				case 46:	s = s.concat("B' ");
							break;
				case 47:	s = s.concat("B2 ");
							break;
				case 48:	s = s.concat("B\u00b2 ");
							break;
				case 49:	s = s.concat("B\u00b2' ");
							break;
				case 50:	s = s.concat("B\u00b22 ");
							break;
				case 51:	s = s.concat("B\u00b3 ");
							break;
				case 52:	s = s.concat("B\u00b3' ");
							break;
				case 53:	s = s.concat("B\u00b32 ");
							break;
			}			
		}

		return s;
		
	}



	/**
	 * Inserts a newline after a space whose index in s lies in width*riga-3 through width*riga,
	 * then moves to the next window; widths under 10 become 10. Example, width 10: in "U R' F2 D
	 * L" the space at index 7 falls in 7..10, so the first line ends after "F2 " and the next
	 * window is 17..20.
	 */
	public static String dividiScramble(String s, int width)
	{
		String t = " ";
		int riga = 1;
		
		if ( width < 10 ) width = 10;

		for ( int n = 0; n < s.length(); n++)
		{
			char c = s.charAt(n);
			
			t = t.concat(String.valueOf(c));
			// Generated tokens are at most four characters including their space, so every
			// four-index window over a generated sequence holds a space.
			if ( (n == ( width * riga ) - 3 || n == ( width * riga ) - 2 || n == ( width * riga ) - 1 || n == ( width * riga ) ) && String.valueOf(c).equals(" ") )
			{
				t = t.concat("\n");
				riga++;
			}
		}
		
		return t;
	}



	/**
	 * Runs the same loop as dividiScramble and returns riga, the number of lines that text would
	 * have. The two loops must change together, or the count and the wrapped text disagree.
	 */
	public static int righeScramble(String s, int width)
	{
		String t = " ";
		int riga = 1;
		
		if ( width < 10 ) width = 10;

		for ( int n = 0; n < s.length(); n++)
		{
			char c = s.charAt(n);
			
			t = t.concat(String.valueOf(c));
			if ( (n == ( width * riga ) - 3 || n == ( width * riga ) - 2 || n == ( width * riga ) - 1 || n == ( width * riga ) ) && String.valueOf(c).equals(" ") )
			{
				t = t.concat("\n");
				riga++;
			}
		}
		
		return riga;
	}
	
	

	public static void main(String[] args)
	{
		System.out.println(Scrambles.scramble3x3x3(25));
		System.out.println();
		System.out.println(Scrambles.scramble4x4x4(40));
		System.out.println();
		System.out.println(Scrambles.scramble6x6x6(60));
		
		JFrame f = new JFrame();
		JLabel l = new JLabel(Scrambles.scramble6x6x6(80));
		l.setFont(new Font("",Font.BOLD,18));
		f.getContentPane().add(new JScrollPane(l));
		f.pack();
		f.setVisible(true);
	}
}
