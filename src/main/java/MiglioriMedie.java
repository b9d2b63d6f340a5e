import java.awt.Font;

import javax.swing.JTextArea;

/**
 * Static helpers that rank solve times and search the saved times for the best average over a run
 * of consecutive solves.
 */
class MiglioriMedie { 
	
	
	public static int min(double[] arrayDoubles) {
		
		// Starts at 999999, so only values below it can be picked. If none are, or the array is
		// empty, the result is -1.
		double min = 999999;
		int posMin = -1;
		for (int i = 0; i < arrayDoubles.length; i++){
			if (arrayDoubles[i] < min) {
				min = arrayDoubles[i];
				posMin = i;
			}
		}
		return posMin;
	}
	
	public static int max(double[] arrayDoubles) {
		double max = -999999;
		int posMax = -1;
		for (int i = 0; i < arrayDoubles.length; i++){
			// Uses >= so that among equal values the last one wins, while min takes the first.
			// With all values equal, the two positions still differ and two values are dropped.
			if (arrayDoubles[i] >= max) {
				max = arrayDoubles[i];
				posMax = i;
			}
		}
		return posMax;
	}
	
	public static double media(double[] arrayDoubles) {
		int posMin = min(arrayDoubles);
		int posMax = max(arrayDoubles);
		
		
		double sommaTempi = 0;
		for (int i = 0; i < arrayDoubles.length; i++){
			if (i != posMin && i != posMax)
				sommaTempi = sommaTempi + arrayDoubles[i];
		}
		double media;
		// One minimum and one maximum are left out. For {0.5, 1, 50, 34, 21}: (1 + 34 + 21) / 3 =
		// 18.67. Expects more than two values.
		media = sommaTempi / (arrayDoubles.length - 2);
		return media;
	}
	
	
	
	public static JTextArea miglioriMedie() {
	
		JTextArea area = new JTextArea("");	
		
		area.setEditable(false);
		
		area.setFont(new Font("Serif", Font.BOLD, 15));
		
		area.append(Valori.MEDIA_SU + "5" + " =  " + migliorMedia(5) + "\n");
		area.append(Valori.MEDIA_SU + "12" + " =  " + migliorMedia(12) + "\n");
		
		return area;
	}
	
	
	public static String migliorMedia(int quantiTempi) {
	
		int pop = 0;
		if (Cronometro.popped == true)
			pop++;
		// When popped is set, one fewer time counts as available.
		if (Cronometro.numeroPartitaInt - pop < quantiTempi)
			return Valori.MEDIA_NON_DISPONIBILE;
		
		
		// Consecutive windows, e.g. 7 solves in groups of 5 give windows starting at 0, 1 and 2.
		final int numGruppi = Cronometro.numeroPartitaInt - quantiTempi + 1; //contiene il numero di gruppi di quantiTempi soluzioni in cui è diviso il grafico da analizzare
		
		
		/*
		*tempi[i][j] contiene il tempo relativo alla j-esima soluzione del gruppo i, quindi:
		*tempi[0][0] tiene il tempo relativo alla soluzione uno relativa al gruppo 0, ovvero il primo
		*tempi[1][0] tiene il tempo relativo alla soluzione uno relativa al gruppo 1, ovvero il secondo
		*N.B. i sta per gruppo
		*/

		double[][] tempi = new double[numGruppi][quantiTempi];
		for (int i = 0; i < numGruppi; i++) {
			for (int j = 0; j < quantiTempi && tempi[i][quantiTempi-1] == 0; j++) {
				tempi[i][j] = Cronometro.arrayTempi[i+j];
			}
		}
		
		double[] medie = new double[numGruppi];
		for (int i = 0; i < numGruppi; i++){
			// A window whose last time is not positive gets 999999, so min never picks it over a
			// real average.
			if (tempi[i][quantiTempi - 1] > 0) 
				medie[i] = media(tempi[i]); 
			else medie[i] = 999999;
		}
		
		
		int posMin = min(medie);
		
		
		String aux = "";
		aux = Vari.accorciaInStringa(medie[posMin]) + "\n";
		
		// posMin + 1 turns the index into a 1-based solution number.
		aux = aux.concat(Valori.PARTE_DALLA_SOLUZIONE_NUMERO + String.valueOf(posMin + 1) + ":\n");
		
		
		for (int i = 0; i < quantiTempi; i++) {
			aux = aux.concat(Vari.accorciaInStringa(tempi[posMin][i]));
			if (i < quantiTempi - 1)
				aux = aux.concat(", ");
		}
		aux = aux.concat("\n\n");
			
		return aux; 
	}
	
	
	
	
	
	
	public static void main(String[] args){
	
		double[] arr = {0.5, 1, 50, 34, 21};
		
		System.out.println("Min: " + arr[min(arr)]+"\nMax: " + arr[max(arr)] + "\nMedia: " + media(arr));
		
	}
}
