/*
 * Holds the program's Italian interface text, the settings and skin file names, the window size
 * presets, and the position, size and colour tables for three layouts: normal, fullscreen and
 * small. The CORRENTI tables hold the values in use. The three elenco methods return the editable
 * item names, and their order gives each item its index in the matching tables. Every field except
 * the window size presets is static and non-final, so any code can reassign it while the program
 * runs.
 */
import java.awt.Color;

//questa classe è usata per salvare i valori di colore e posizione degli oggetti

 class Valori{

    static String FILE_SALVA_IMPOSTAZIONI = "x_impostazioni.txt";
    static String FILE_SALVA_SKIN = "x_skin_corrente.txt";
    /**
     * INDIRIZZO_IMMAGINE starts out equal to SFONDO_DEFAULT, but it is not final, so it can point
     * at another image while SFONDO_DEFAULT keeps the starting name.
     */
    static String INDIRIZZO_IMMAGINE = "spazio1.jpg";
    static String SFONDO_DEFAULT = "spazio1.jpg";

    //pulsanti
    static String APPLICA = "Applica";
    static String SALVA = "Salva";
    static String ANNULLA = "Annulla";
    static String ACCETTA = "Accetta";
    static String ACCETTA_SENZA_USCIRE = "Accetta senza uscire";
    static String OK = "Ok";
    static String SI = "Si";
    static String NO = "No";
    static String ESCI = "Esci";
    static String SALVA_E_ESCI = "Salva e Esci";

    //banners
    static String SCEGLI_UN_COLORE = "Scegli un colore";
    static String SCEGLI_UN_OGGETTO = "Scegli un oggetto";
    static String SCRIVI_DIMENSIONE = "Scrivi la dimensione";
    /**
     * The prompt asks for both coordinates in one entry, separated by a semicolon, for example
     * 65;0.
     */
    static String SCRIVI_POSIZIONE = "Scrivi la posizione (x;y)";
    static String MODIFICA_COLORI = "Modifica Colori";
    static String MODIFICA_DIMENSIONI = "Modifica Dimensioni";
    static String MODIFICA_POSIZIONI = "Modifica Posizioni";
    static String SALVA_PRIMA_DI_USCIRE = "Salvare prima di uscire?";
    static String SALVA_SESSIONE_CORRENTE = "Salvare la sessione corrente?";
    static String NOTE = "Note";
    static String NOTE_MAIUSCOLO = "NOTE";

    //finestre
    static String INSERISCI_TEMPO = "Inserisci Tempo";
    static String INSERISCI_IL_TEMPO = "Inserisci il Tempo";
    static String INSERISCI_SECONDI = "Inserisci i Secondi";

    //menu
    static String SFONDO_IMMAGINE = "Immagine come Sfondo";
    static String SFONDO_COLORE = "Colore come Sfondo";
    static String TEMPI_INTERMEDI = "Tempi Intermedi";

    //colori finestra
    static String TEMPO_TESTO = "Tempo (testo)";
    static String TEMPO_SFONDO = "Tempo (sfondo)";
    static String TEMPO_BORDO = "Tempo (bordo)";
    static String MEDIA_TESTO = "Media (testo)";
    static String CUBI_RISOLTI_TESTO = "Cubi Risolti (testo)";
    static String START_TESTO = "Start (testo)";
    static String START_SFONDO = "Start (sfondo)";
    static String START_BORDO = "Start (bordo)";
    static String SCRAMBLE_TESTO = "Scramble (testo)";
    static String SCRAMBLE_SFONDO = "Scramble (sfondo)";
    static String SCRAMBLE_BORDO = "Scramble (bordo)";
    static String PIU2_TESTO = "+2 (testo)";
    static String PIU2_SFONDO = "+2 (sfondo)";
    static String PIU2_BORDO = "+2 (bordo)";
    static String POP_TESTO = "Pop (testo)";
    static String POP_SFONDO = "Pop (sfondo)";
    static String POP_BORDO = "Pop (bordo)";
    static String DNF_TESTO = "DNF (testo)";
    static String DNF_SFONDO = "DNF (sfondo)";
    static String DNF_BORDO = "DNF (bordo)";
    static String TITOLO_TEMPI_TESTO = "Titolo Tempi (testo)";
    static String TITOLO_TEMPI_SFONDO = "Titolo Tempi (sfondo)";
    static String TITOLO_TEMPI_BORDO = "Titolo Tempi (bordo)";
    static String TEMPI_TESTO = "Tempi (testo)";
    static String TEMPI_SFONDO = "Tempi (sfondo)";
    static String TEMPI_BORDO = "Tempi (bordo)";
    static String TEMPO_MIGLIORE = "Tempo Migliore";
    static String TEMPO_PEGGIORE = "Tempo Peggiore";
    static String GO_STACKMAT = "Go (stackmat)";

    //dimensioni finestra
    static String TEMPO = "Tempo";
    static String MEDIA = "Media";
    static String CUBI_RISOLTI = "Cubi Risolti";
    static String START = "Start";
    static String SCRAMBLE = "Scramble";
    static String PIU2 = "+2";
    static String POP = "Pop";
    static String DNF = "DNF";
    static String TITOLO_TEMPI = "Titolo Tempi";
    static String TEMPI = "Tempi";
    static String GO = "GO";

    //note
    static String NOTE_CLASSICA = "Modalità Classica. ";
    /**
     * Each note ends with a period and a space, so text appended straight after it reads as a new
     * sentence.
     */
    static String NOTE_12TEMPI = "Modalità 12 Tempi. ";
    static String NOTE_5TEMPI = "Modalità 5 Tempi. ";

    /**
     * Zero readings in the two time formats, minutes:seconds.milliseconds and
     * seconds.milliseconds, both with three decimals.
     */
    static String ZERO_FORMATO_CLASSICO = "0:00.000";
    static String ZERO_FORMATO_SECONDI = "0.000";
    static String STRINGA_FINE_SESSIONE = "                    ***              SESSIONE FINITA              ***                    ";
    static String INTRO_MEDIA_CORRENTE = "MEDIA: ";

    //bottoni principali
    static String INIZIA_START = "<html><b>START</b></html>";
    /**
     * The <html> wrapper makes Swing labels and buttons show these captions in bold rather than
     * print the tags.
     */
    static String INIZIA_STOP = "<html><b>STOP</b></html>";
    static String INIZIA_RESTART = "<html><b>RESTART</b></html>";
    /**
     * Equal to INTRO_MEDIA_CORRENTE followed by ZERO_FORMATO_SECONDI.
     */
    static String MEDIA_RESETTATA = "MEDIA: 0.000";
    static String SEGNALE_GO = "- GO -";

    static String INTRO_TEMPI = "  TEMPI  ";
    static String FORMATO_SUNDAY_CONTEST = "Tempi per il Sunday Contest";
    static String DEVIAZIONE_STANDARD = "Deviazione Standard";
    static String NON_SALVARE = "Non Salvare";
    static String MIGLIORI = "Migliori";
    static String PEGGIORI = "Peggiori";
    static String NOME_SKIN = "Nome Skin: ";
    static String MEDIA_SU = "Miglior media su ";
    static String MEDIA_NON_DISPONIBILE = "Media non disponibile";
    static String MIGLIORI_MEDIE = "Medie Migliori";
    static String PARTE_DALLA_SOLUZIONE_NUMERO = "Parte dalla soluzione #";

//funzioni
    public static String[] elencoColoriFinestra(){
        // Builds a new array on every call, so a caller may change it without affecting later
        // calls. Its 21 entries fix each colour's index in every COLORI table: 16 is the times
        // text, 19 the best time and 20 the worst time, and Vari.minimoMassimo relies on those
        // three indices.
        String [] elenco = {TEMPO_TESTO, TEMPO_SFONDO, MEDIA_TESTO, CUBI_RISOLTI_TESTO,START_TESTO, START_SFONDO, PIU2_TESTO, PIU2_SFONDO,POP_TESTO, POP_SFONDO, DNF_TESTO, DNF_SFONDO,SCRAMBLE_TESTO, SCRAMBLE_SFONDO,TITOLO_TEMPI_TESTO, TITOLO_TEMPI_SFONDO, TEMPI_TESTO, TEMPI_SFONDO, GO_STACKMAT, TEMPO_MIGLIORE, TEMPO_PEGGIORE};
        return elenco;
    }

    public static String[] elencoDimensioniFinestra(){
        // Eleven names, the same count as each DIMENSIONI table, from TEMPO at index 0 to GO at
        // index 10.
        String [] elenco = {TEMPO, MEDIA, CUBI_RISOLTI, START, PIU2, POP, DNF, SCRAMBLE, TITOLO_TEMPI, TEMPI, GO};
        return elenco;
    }

    public static String[] elencoPosizioniFinestra(){
        // Only three items can be moved, while each POSIZIONI table holds six numbers, twice this
        // count.
        String [] elenco = {MEDIA, CUBI_RISOLTI, GO};
        return elenco;
    }


    /**
     * Each preset is two numbers, e.g. FINESTRA_6x4 is 600 and 400. final fixes only the array
     * reference, so the numbers inside can still be changed.
     */
    static final int[] FINESTRA_NORMALE = {900, 700};
    static final int[] FINESTRA_PICCOLA = {825, 265};
    static final int[] FINESTRA_6x4 = {600, 400};
    static final int[] FINESTRA_8x6 = {800, 600};
    static final int[] FINESTRA_MINI = {250, 200};

    /**
     * The order here gives each preset an index, from 0 for FINESTRA_NORMALE to 4 for
     * FINESTRA_MINI.
     */
    static final int [][] ELENCO_FINESTRE = {FINESTRA_NORMALE, FINESTRA_PICCOLA, FINESTRA_6x4, FINESTRA_8x6, FINESTRA_MINI};

    //metodo finestre normale
    static int [] POSIZIONI_DEFAULT = {65, 0, -55, 370, 180, 100};   //finestra normale
    /**
     * Eleven sizes, one for each name of elencoDimensioniFinestra. The last one is 140 here, 160
     * in the fullscreen table and 30 in the small one.
     */
    static int [] DIMENSIONI_DEFAULT = {130, 38, 25, 55, 20, 20, 20, 25, 30,  20, 140};   //finestra normale
    //  i colori seguono l'ordine di elencoColoriFinestra()
    static Color [] COLORI_DEFAULT = {new Color(245,245,245), Color.black, Color.orange, Color.yellow, new Color(240, 10, 10), new Color(3,3,3),
            new Color(80,80,255),new Color(40,40,40),new Color(80,80,255),new Color(40,40,40), new Color(80,80,255),new Color(40,40,40),
            Color.yellow,Color.black,  new Color(200,200,200), Color.black,Color.white,Color.black, Color.green, Color.green, Color.blue};

    //metodo finestre a schermo intero
    static int [] POSIZIONI_FULLSCREEN = {65, 0, -70, 600, 240, 120};
    static int [] DIMENSIONI_FULLSCREEN = {140, 40, 30, 55, 20, 20, 20, 25, 30,  20, 160};
    /**
     * Unlike the normal table, the worst-time colour at index 20 is red instead of blue, and
     * several entries use plain constants such as Color.white.
     */
    static Color [] COLORI_FULLSCREEN = {Color.white, Color.black, Color.orange, Color.yellow, Color.red, Color.black,
            Color.blue,new Color(40,40,40),Color.blue,new Color(40,40,40), Color.blue,new Color(40,40,40),
            Color.yellow,Color.black,Color.white, Color.black,Color.white,Color.black, Color.green, Color.green, Color.red};

    //metodo finestre piccola
    static int [] POSIZIONI_PICCOLA = {45, -40, -70, 20, 20, 20};
    static int [] DIMENSIONI_PICCOLA = {40, 18, 12, 15, 12, 12, 12, 23, 12,  15, 30};
    /**
     * Here the first colour, the time text, is the red (255,0,51) rather than the near-white of
     * the normal layout.
     */
    static Color [] COLORI_PICCOLA = {new Color(255,0,51 ), Color.black, Color.orange, Color.yellow, Color.red, Color.black,
            Color.blue,new Color(40,40,40),Color.blue,new Color(40,40,40), Color.blue,new Color(40,40,40),
            Color.yellow,Color.black,Color.white, Color.black, Color.white,Color.black, Color.green, Color.green, Color.red};


    /**
     * The CORRENTI tables start with the same values as the normal defaults, but they are separate
     * array literals, so editing an entry of a current table leaves the default tables unchanged.
     */
    static int [] POSIZIONI_CORRENTI = {65, 0, -55, 370, 180, 100};
    static int [] DIMENSIONI_CORRENTI = {130, 38, 25, 55, 20, 20, 20, 25, 30,  20, 140};
    static Color [] COLORI_CORRENTI = {new Color(245,245,245), Color.black, Color.orange, Color.yellow, new Color(240, 10, 10), new Color(3,3,3),
            new Color(80,80,255),new Color(40,40,40),new Color(80,80,255),new Color(40,40,40), new Color(80,80,255),new Color(40,40,40),
            Color.yellow,Color.black,  new Color(200,200,200), Color.black,Color.white,Color.black, Color.green, Color.green, Color.blue};
}
