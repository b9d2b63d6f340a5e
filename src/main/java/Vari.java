/*
 * Computes session statistics and display helpers from the timer state in Cronometro's static
 * fields: the first numeroPartitaInt entries of arrayTempi, the popped and DNF flags with their
 * one-based positions poppedInt and dnfedInt, and the mode number modalita. min, max and
 * maxSenzaDNF find best and worst slots while skipping those positions. media and
 * deviazioneStandard use them to trim a full mode-1 or mode-2 set and otherwise average every
 * counted time. minimoMassimo and tempiSunday turn the indices into label colours and a text list.
 * Nothing is cached.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class Vari{
    //TUTTI I METODI
    public static double media(){
        double somma = 0;
        double media = -1;
        int pop = 0;
        // pop and dnf are 0 or 1, so at most one popped and one DNF time come off the count.
        if(Cronometro.popped) pop = 1;
        int dnf = 0;
        if(Cronometro.dnfed) dnf = 1;
        //metodo vecchio + modalità classica
        if(Cronometro.modalita == 1 && Cronometro.numeroPartitaInt - pop == 12){
            int max = max(Cronometro.arrayTempi);
            int min = min(Cronometro.arrayTempi);
            for(int i = 0; i < Cronometro.numeroPartitaInt; i++){
                if(i == min || i == max || i == (Cronometro.poppedInt -  1));
                else somma =  somma + Cronometro.arrayTempi[i];
            }
            media = somma / 10;
        }
        else if(Cronometro.modalita == 2 && Cronometro.numeroPartitaInt - pop == 5){
            // Mode 2 applies the same rule to five counted times, keeping the middle three.
            int max = max(Cronometro.arrayTempi);
            int min = min(Cronometro.arrayTempi);
            for(int i = 0; i < Cronometro.numeroPartitaInt; i++){
                if(i == min || i == max  || i == (Cronometro.poppedInt -  1));
                else somma =  somma + Cronometro.arrayTempi[i];
            }
            media = somma / 3;
        }
        else{
            // Any other case is a plain mean of the non-popped, non-DNF times. With none of them,
            // 0.0 divided by zero gives NaN.
            for(int i = 0; i < Cronometro.numeroPartitaInt; i++){
                if(i == (Cronometro.poppedInt -  1) || i == (Cronometro.dnfedInt -  1));
                else somma =  somma + Cronometro.arrayTempi[i];
            }
            media = somma / (Cronometro.numeroPartitaInt - pop - dnf);
        }
        return accorciaInDouble(media);
    }

    //metodo che accorcia il double
    public static double accorciaInDouble(double x){
        String s = String.valueOf(x);
        int l = s.length();
        int i = s.lastIndexOf(".");
        // Cuts the text to three decimals, with no rounding: for 12.34567 the point is at index 2
        // and the length is 8 > 5, so substring(0, 6) gives 12.345.
        if(l > i+3) s = s.substring(0,i+4);
        return Double.parseDouble(s);
    }

    //METODO CHE MI ACCORCIA LA MEDIA
    public static String accorciaInStringa(double a) {
        String s = String.valueOf(a);
        int l = s.length();
        int i = s.lastIndexOf(".");
        // Cuts to two decimals and pads shorter values: 12.3456 becomes "12.34", and 9.5 (length 3
        // = point index 1 + 2) becomes "9.50".
        if(l > i+3) s = s.substring(0,i+3);
        else if(l == i+2) s = s.concat("0");
        else if(l == i+1) s = s.concat("00");
        return  s;
    }

    //metodo che mi ritorna la posizione del miglior tempo
    public static int min(double[] array){
        // Strict < keeps the first of equal best times, and popped and DNF slots never qualify.
        // The result is -1 if no slot qualifies.
        double a = 99999999;
        int posizione = -1;
        for(int i = 0; i < Cronometro.numeroPartitaInt; i++){
            if(array[i] < a  && i != (Cronometro.poppedInt - 1) && i != (Cronometro.dnfedInt - 1)){
                a = array[i];
                posizione = i;
            }
        }
        return posizione;
    }

    //metodo che mi ritorna la posizione del peggior tempo
    public static int max(double[] array){
        double a = -999999;
        int posizione = -1;
        for(int i = 0; i < Cronometro.numeroPartitaInt; i++){
            // Once the loop reaches a DNF slot, it returns that slot at once as the worst,
            // whatever the other times are.
            if(i == (Cronometro.dnfedInt - 1)){
                posizione = i; break;
            }
            else if(array[i] >= a && i != (Cronometro.poppedInt - 1)){
                a = array[i];
                posizione = i;
            }
        }
        return posizione;
    }

    /**
     * Worst time that ignores the DNF slot. Unlike max, strict > keeps the first of equal largest
     * times.
     */
    public static int maxSenzaDNF(double[] array){
        double a = -999999;
        int posizione = -1;
        for(int i = 0; i < Cronometro.numeroPartitaInt; i++){
            if(array[i] > a && i != (Cronometro.poppedInt - 1) && i != (Cronometro.dnfedInt - 1)){
                a = array[i];
                posizione = i;
            }
        }
        return posizione;
    }

    //metodo che cambia colore al  migliore e al peggiore
    public static void minimoMassimo(){
        int pop = 0;
        if(Cronometro.popped) pop = 1;
        if((Cronometro.numeroPartitaInt - pop) > 0) {
            int m = min(Cronometro.arrayTempi);
            int M = max((Cronometro.arrayTempi));
            // Resets all 250 labels to colour 16 first, so an earlier best or worst loses its
            // highlight.
            for (int i = 0; i < 250; i++) Cronometro.tempi[i].setForeground(Valori.COLORI_CORRENTI[16]);
            if (m >= 0 && M >= 0) {
                // The worst colour is set after the best one, so with a single counted time (m
                // equals M) that slot ends up in the worst colour.
                Cronometro.tempi[m].setForeground(Valori.COLORI_CORRENTI[19]); //migliore
                Cronometro.tempi[M].setForeground(Valori.COLORI_CORRENTI[20]); //peggiore
            }
        }
        else{
            for (int i = 0; i < 250; i++) Cronometro.tempi[i].setForeground(Valori.COLORI_CORRENTI[16]);
        }
    }

    //colore casuale
    public static Color coloreCasuale(){
        // random() * 1000 gives an int from 0 to 999, and % 256 keeps each channel in 0-255.
        int r = (int)(Math.random() * 1000) % 256;
        int g = (int)(Math.random() * 1000) % 256;
        int b = (int)(Math.random() * 1000) % 256;
        return new Color(r,g,b);
    }

    //metodo che apre la finestra coi tempi
    public static void finestra(JTextArea tempi, String titolo) {
        // Styles the caller's text area in place, so the changes remain on it after the call. Each
        // call opens a new frame.
        tempi.setBackground(new Color(220, 220, 220));
        tempi.setFont(new Font("", Font.PLAIN, 20));
        tempi.setBorder(BorderFactory.createLineBorder(Color.black, 2));
        JFrame finestra = new JFrame(titolo);
        JScrollPane elenco = new JScrollPane(tempi);
        // setBounds only places the frame at 120,70. pack then sizes the frame around this 670 by
        // 530 scroll pane.
        elenco.setPreferredSize(new Dimension(670, 530));
        finestra.getContentPane().add(elenco);
        finestra.setBounds(120, 70, 0, 0);
        finestra.pack();
        finestra.setVisible(true);
    }

    //metodo che calcola la deviazione standard
    public static double deviazioneStandard(){
        int pop = 0;
        if(Cronometro.popped) pop++;
        int dnf = 0;
        if(Cronometro.dnfed) dnf++;
        // Returns 0 when no non-popped, non-DNF time remains, which also keeps media from dividing
        // by zero.
        if((Cronometro.numeroPartitaInt - pop - dnf) > 0) {
            double sommaDeviazioneStandard = 0;
            double media = media();
            double deviazioneStandard = 0;
            //metodo vecchio + modalità classica
            if (Cronometro.modalita == 1 && Cronometro.numeroPartitaInt - pop == 12) {
                for (int i = 0; i < Cronometro.numeroPartitaInt; i++) {
                    if (i == (Cronometro.poppedInt - 1) || i == Vari.min(Cronometro.arrayTempi) || i == max(Cronometro.arrayTempi)) ;
                    else
                        sommaDeviazioneStandard = (Cronometro.arrayTempi[i] * Cronometro.arrayTempi[i]) + sommaDeviazioneStandard;
                } 
                // Variance is the mean of the squares minus the square of the mean, taken over the
                // same times media uses. media is truncated, so the difference can dip below zero,
                // and abs keeps sqrt off a negative.
                deviazioneStandard = Math.sqrt(Math.abs((sommaDeviazioneStandard / 10) - (media * media)));
                System.out.println("QUIIIIIIIII");
            } else if (Cronometro.modalita == 2 && Cronometro.numeroPartitaInt - pop == 5) {
                for (int i = 0; i < Cronometro.numeroPartitaInt; i++) {
                    if (i == (Cronometro.poppedInt - 1) || i == min(Cronometro.arrayTempi) || i == max(Cronometro.arrayTempi)) ;
                    else
                        sommaDeviazioneStandard = (Cronometro.arrayTempi[i] * Cronometro.arrayTempi[i]) + sommaDeviazioneStandard;
                }
                deviazioneStandard = Math.sqrt(Math.abs((sommaDeviazioneStandard / 3) - (media * media)));
            } else {
                for (int i = 0; i < Cronometro.numeroPartitaInt; i++) {
                    if (i == (Cronometro.poppedInt - 1) || i == (Cronometro.dnfedInt - 1)) ;
                    else
                        sommaDeviazioneStandard = (Cronometro.arrayTempi[i] * Cronometro.arrayTempi[i]) + sommaDeviazioneStandard;
                }
                // Example: times 10 and 12 give 244 / 2 = 122, minus 11 * 11 = 121, so sqrt(1) =
                // 1.0.
                deviazioneStandard = Math.sqrt(Math.abs((sommaDeviazioneStandard / (Cronometro.numeroPartitaInt - pop - dnf)) - (media * media)));
            }
            return deviazioneStandard;
        }
        return 0;
    }

    //metodo per estrapolare i tempi da inserire nel Sunday Contest
    public static String tempiSunday(){
        // The indices are found before the count check. With no times both are -1 and match no
        // slot.
        int m = min(Cronometro.arrayTempi);
        int M = max(Cronometro.arrayTempi);
        String tempi = "";
        if(Cronometro.numeroPartitaInt > 0) {
            // Popped and DNF slots show a tag, best and worst go in parentheses, and the rest have
            // two decimals: 10.5, 9.25, 12 give "10.50, (9.25), (12.00)".
            for (int i = 0; i < Cronometro.numeroPartitaInt; i++) {
                if (i == (Cronometro.poppedInt - 1)) tempi = tempi.concat("(POP), ");
                else if (i == (Cronometro.dnfedInt - 1)) {
                    tempi = tempi.concat("(DNF), ");
                }
                else if (i == m || i == M) tempi = tempi.concat("(" + Vari.accorciaInStringa(Cronometro.arrayTempi[i]) + "), ");
                else tempi = tempi.concat(Vari.accorciaInStringa(Cronometro.arrayTempi[i]) + ", ");
            }
            // Removes the trailing ", " after the last entry. An empty session skips this and
            // returns "".
            tempi = tempi.substring(0, tempi.length() - 2);
            // Returns keyboard focus to inizia once the list is built.
            Cronometro.inizia.requestFocusInWindow();
        }
        return  tempi;
    }
}
