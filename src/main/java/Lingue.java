/**
 * Switches the interface between Italian and English by overwriting shared state. Each method
 * assigns display strings to static fields of Valori, then sets the text of static menu components
 * in BarraMenu and of the times heading Cronometro.introTempi. Nothing is returned or kept here;
 * the choice lives only in those fields, so whichever method ran last decides the language. The
 * components listed here are relabeled at once, while the Valori strings take effect wherever
 * other code reads them next. The BarraMenu and Cronometro components must already be built,
 * because their setText calls run without any check.
 */
class Lingue {

    /**
     * Metto in italiano
     */
    public static void italiano() {

        // Button and answer labels for dialogs, such as SI and NO for yes and no. These are plain
        // field writes, so a component that already took its text from one of these fields keeps
        // the old text until it reads the field again.
        Valori.APPLICA = "Applica";
        Valori.SALVA = "Salva";
        Valori.ANNULLA = "Annulla";
        Valori.OK = "Ok";
        Valori.SI = "Si";
        Valori.NO = "No";
        Valori.ESCI = "Esci";
        Valori.SALVA_E_ESCI = "Salva e Esci";

        // Titles for the colour, size and position editors and for the notes and splits windows.
        // TEMPI_INTERMEDI is also read back below as the caption of BarraMenu.tempiIntermedi, so
        // it must be assigned before that call.
        Valori.SCEGLI_UN_COLORE = "Scegli un colore";
        Valori.SCEGLI_UN_OGGETTO = "Scegli un oggetto";
        Valori.MODIFICA_COLORI = "Modifica Colori";
        Valori.MODIFICA_DIMENSIONI = "Modifica Dimensioni";
        Valori.MODIFICA_POSIZIONI = "Modifica Posizioni";
        Valori.NOTE = "Note";
        Valori.TEMPI_INTERMEDI = "Tempi Intermedi";

        // Entries for the colour editor, one per screen element and part: testo, sfondo and bordo
        // stand for text, background and border. Media and Cubi Risolti get only a text entry,
        // while the other elements get all three.
        Valori.TEMPO_TESTO = "Tempo (testo)";
        Valori.TEMPO_SFONDO = "Tempo (sfondo)";
        Valori.TEMPO_BORDO = "Tempo (bordo)";
        Valori.MEDIA_TESTO = "Media (testo)";
        Valori.CUBI_RISOLTI_TESTO = "Cubi Risolti (testo)";
        Valori.START_TESTO = "Start (testo)";
        Valori.START_SFONDO = "Start (sfondo)";
        Valori.START_BORDO = "Start (bordo)";
        Valori.SCRAMBLE_TESTO = "Scramble (testo)";
        Valori.SCRAMBLE_SFONDO = "Scramble (sfondo)";
        Valori.SCRAMBLE_BORDO = "Scramble (bordo)";
        Valori.PIU2_TESTO = "+2 (testo)";
        Valori.PIU2_SFONDO = "+2 (sfondo)";
        Valori.PIU2_BORDO = "+2 (bordo)";
        Valori.POP_TESTO = "Pop (testo)";
        Valori.POP_SFONDO = "Pop (sfondo)";
        Valori.POP_BORDO = "Pop (bordo)";
        Valori.DNF_TESTO = "DNF (testo)";
        Valori.DNF_SFONDO = "DNF (sfondo)";
        Valori.DNF_BORDO = "DNF (bordo)";
        Valori.TITOLO_TEMPI_TESTO = "Titolo Tempi (testo)";
        Valori.TITOLO_TEMPI_SFONDO = "Titolo Tempi (sfondo)";
        Valori.TITOLO_TEMPI_BORDO = "Titolo Tempi (bordo)";
        Valori.TEMPI_TESTO = "Tempi (testo)";
        Valori.TEMPI_SFONDO = "Tempi (sfondo)";
        Valori.TEMPI_BORDO = "Tempi (bordo)";

        // Plain names of the same elements, plus labels for the best and worst time. PIU2, POP,
        // DNF, GO and the stackmat GO label are the same words in both methods.
        Valori.TEMPO_MIGLIORE = "Tempo Migliore";
        Valori.TEMPO_PEGGIORE = "Tempo Peggiore";
        Valori.GO_STACKMAT = "Go (stackmat)";
        Valori.TEMPO = "Tempo";
        Valori.MEDIA = "Media";
        Valori.CUBI_RISOLTI = "Cubi Risolti";
        Valori.START = "Start";
        Valori.SCRAMBLE = "Scramble";
        Valori.PIU2 = "+2";
        Valori.POP = "POP";
        Valori.DNF = "DNF";
        Valori.TITOLO_TEMPI = "Titolo Tempi";
        Valori.TEMPI = "Tempi";
        Valori.GO = "GO";
        // Mode prefixes for notes. Each ends in a period and a space, so text placed right after
        // it stays apart; for example "Modalità 5 Tempi. " followed by "x" gives "Modalità 5
        // Tempi. x".
        Valori.NOTE_CLASSICA = "Modalità Classica. ";
        Valori.NOTE_12TEMPI = "Modalità 12 Tempi. ";
        Valori.NOTE_5TEMPI = "Modalità 5 Tempi. ";
        // Zero readings for the two time formats offered under Formato Tempo:
        // minuti:secondi.millesimi and secondi.millesimi. They are identical in both languages.
        Valori.ZERO_FORMATO_CLASSICO = "0:00.000";
        Valori.ZERO_FORMATO_SECONDI = "0.000";
        // The spaces and asterisks around the words are part of the value itself, so they are
        // reproduced wherever this banner string is shown.
        Valori.STRINGA_FINE_SESSIONE = "                    **********              SESSIONE FINITA              **********                    ";
        // MEDIA_RESETTATA is this prefix followed by the zero in seconds format: "MEDIA: " plus
        // "0.000" gives "MEDIA: 0.000". Changing the prefix therefore means changing
        // MEDIA_RESETTATA by hand to match.
        Valori.INTRO_MEDIA_CORRENTE = "MEDIA: ";
        // Swing renders text that starts with <html> as HTML, so these three button captions show
        // in bold. They are the same in both languages.
        Valori.INIZIA_START = "<html><b>START</b></html>";
        Valori.INIZIA_STOP = "<html><b>STOP</b></html>";
        Valori.INIZIA_RESTART = "<html><b>RESTART</b></html>";
        Valori.MEDIA_RESETTATA = "MEDIA: 0.000";
        Valori.SEGNALE_GO = "- GO -";
        Valori.INTRO_TEMPI = "  TEMPI  ";
        // Ends with a space so that a count can follow directly, for example "Miglior media su "
        // followed by 5.
        Valori.MEDIA_SU = "Miglior media su ";
        Valori.MEDIA_NON_DISPONIBILE = "Media non disponibile";
        Valori.MIGLIORI_MEDIE="Medie Migliori";
        
        // Ends with "#", so a number appended directly reads like "#3".
        Valori.PARTE_DALLA_SOLUZIONE_NUMERO = "Parte dalla soluzione #";

        BarraMenu.file.setText("File");
        BarraMenu.salva.setText("Salva");
        BarraMenu.inserisciTempo.setText("Inserisci Tempo");
        BarraMenu.aggiungiNote.setText("Aggiungi Note");        
        BarraMenu.nuovaSessione.setText("Nuova Sessione");
        BarraMenu.importaScrambles.setText("Importa Scrambles");
        BarraMenu.migliori.setText("Tempi Migliori");
        BarraMenu.migliori5.setText("Migliori 5");
        BarraMenu.migliori10.setText("Migliori 10");
        BarraMenu.migliori12.setText("Migliori 12");
        BarraMenu.peggiori.setText("Tempi Peggiori");
        BarraMenu.peggiori5.setText("Peggiori 5");
        BarraMenu.peggiori10.setText("Peggiori 10");
        BarraMenu.peggiori12.setText("Peggiori 12");
        // Reads the Valori fields assigned just above. These two lines must stay after those
        // assignments; if they were moved earlier, the menu would show the text of the previously
        // chosen language.
        BarraMenu.miglioriMedie.setText(Valori.MIGLIORI_MEDIE);
        BarraMenu.tempiIntermedi.setText(Valori.TEMPI_INTERMEDI);
        BarraMenu.cuboMischiato.setText("Visualizza il Cubo Mischiato");
        BarraMenu.tempiSundayContest.setText("Tempi per Sunday Contest");
        BarraMenu.deviazioneStandard.setText("Deviazione Standard");
        BarraMenu.scrambleSessione.setText("Scrambles Sessione");
        BarraMenu.grafici.setText("Grafici Salvataggi");
        BarraMenu.graficoCompleto.setText("Completo");
        BarraMenu.graficoDettagliato.setText("Dettagliato");

        BarraMenu.esci.setText("Esci");
        BarraMenu.modifica.setText("Modifica");
        BarraMenu.cancellaUltimo.setText("Cancella Ultimo");
        BarraMenu.meno2.setText("-2 Secondi");

        BarraMenu.skin.setText("Skin");
        BarraMenu.salvaSkin.setText("Salva con nome");
        BarraMenu.caricaSkin.setText("Carica");
        BarraMenu.skinDefault.setText("Default");
        BarraMenu.skinPiccola.setText("Piccola");
        BarraMenu.skinMini.setText("Mini");
        BarraMenu.skinFullScreen.setText("Full Screen");

        BarraMenu.dimensioneFinestra.setText("Dimensione Finestra");
        BarraMenu.dimensionePiccola.setText("Piccola");
        BarraMenu.dimensioneNormale.setText("Default");
        BarraMenu.dimensioneFullScreen.setText("Full Screen");
        // These two size captions contain no words, so they are identical in both languages.
        BarraMenu.dimensione8x6.setText("800 x 600");
        BarraMenu.dimensione6x4.setText("600 x 400");

        BarraMenu.modificaPosizioni.setText("Modifica Posizioni");
        BarraMenu.modificaDimensioni.setText("Modifica Dimensioni");
        BarraMenu.modificaColori.setText("Modifica Colori");

        BarraMenu.sfondiSpeciali.setText("Sfondo");
        BarraMenu.sfondoNormale.setText("Colore Unico");
        BarraMenu.sfondoImmagine.setText("Immagine");
        BarraMenu.sfondoPsichedelico.setText("Psichedelico");

        BarraMenu.formatoScrambles.setText("Formato Scrambles");
        BarraMenu.formato3x3.setText("3x3x3");
        BarraMenu.formato4x4.setText("4x4x4");
        BarraMenu.formato5x5.setText("5x5x5");
        BarraMenu.formato6x6.setText("6x6x6");
        BarraMenu.formato7x7.setText("7x7x7");

        BarraMenu.impostazioni.setText("Impostazioni");

        // The three timer mode captions name the same modes as NOTE_CLASSICA, NOTE_12TEMPI and
        // NOTE_5TEMPI.
        BarraMenu.timerClassico.setText("Timer Classico");
        BarraMenu.timer12Tempi.setText("Timer 12 Tempi");
        BarraMenu.timer5Tempi.setText("Timer 5 Tempi");
        BarraMenu.countdown.setText("Countdown");
        BarraMenu.suoni.setText("Suoni");
        // The word Countdown is set on two different components, the countdown item and the
        // countdown entry under Suoni. Each keeps its own caption.
        BarraMenu.suoniCountdown.setText("Countdown");
        BarraMenu.suoniCountdownAttiva.setText("Attiva");
        BarraMenu.suoniCountdownDisattiva.setText("Disattiva");
        BarraMenu.suoniStart.setText("Start");
        BarraMenu.suoniStartAttiva.setText("Attiva");
        BarraMenu.suoniStartDisattiva.setText("Disattiva");
        BarraMenu.stack.setText("Stackmat");
        BarraMenu.stackDisattiva.setText("Disattiva");
        BarraMenu.stackLuca.setText("Stack di Piero (mouse)");
        BarraMenu.sfondoCarica.setText("Carica Immagine");
        BarraMenu.formatoTempo.setText("Formato Tempo");
        // The bracketed samples show the same zero readings that are stored in
        // ZERO_FORMATO_CLASSICO and ZERO_FORMATO_SECONDI.
        BarraMenu.tempoNormale.setText("minuti:secondi.millesimi [0:00.000]");
        BarraMenu.tempoSecondi.setText("secondi.millesimi [0.000]");

        BarraMenu.language.setText("Language");
        // Both language entries stay in their own language in both methods, so a user can find
        // their language whichever one is active.
        BarraMenu.italiano.setText("Italiano");
        BarraMenu.inglese.setText("English");

        BarraMenu.informazioni.setText("Informazioni");
        BarraMenu.guida.setText("Guida");
        BarraMenu.versione.setText("Versione");

        // Relabels the times heading from INTRO_TEMPI, which is set above. Like the menu lines, it
        // depends on that assignment coming first.
        Cronometro.introTempi.setText(Valori.INTRO_TEMPI);

    }

    /**
     * Mirror of italiano with English text. Any label added to one method needs a matching line in
     * the other; otherwise switching language leaves that label in the previous language.
     */
    public static void inglese() {

        Valori.APPLICA = "Apply";
        Valori.SALVA = "Save";
        Valori.ANNULLA = "Cancel";
        Valori.OK = "Ok";
        Valori.SI = "Yes";
        Valori.NO = "No";
        Valori.ESCI = "Exit";
        Valori.SALVA_E_ESCI = "Save and Exit";

        Valori.SCEGLI_UN_COLORE = "Choose a color";
        Valori.SCEGLI_UN_OGGETTO = "Choose an object";
        Valori.MODIFICA_COLORI = "Edit Colors";
        Valori.MODIFICA_DIMENSIONI = "Edit Dimensions";
        Valori.MODIFICA_POSIZIONI = "Edit Positions";
        Valori.NOTE = "Notes";
        Valori.TEMPI_INTERMEDI = "Partial Times";

        Valori.TEMPO_TESTO = "Time (text)";
        Valori.TEMPO_SFONDO = "Time (background)";
        Valori.TEMPO_BORDO = "Time (border)";
        Valori.MEDIA_TESTO = "Average (text)";
        Valori.CUBI_RISOLTI_TESTO = "Cubes Solved (text)";
        Valori.START_TESTO = "Start (text)";
        Valori.START_SFONDO = "Start (background)";
        Valori.START_BORDO = "Start (border)";
        Valori.SCRAMBLE_TESTO = "Scramble (text)";
        Valori.SCRAMBLE_SFONDO = "Scramble (background)";
        Valori.SCRAMBLE_BORDO = "Scramble (border)";
        Valori.PIU2_TESTO = "+2 (text)";
        Valori.PIU2_SFONDO = "+2 (background)";
        Valori.PIU2_BORDO = "+2 (border)";
        Valori.POP_TESTO = "Pop (text)";
        Valori.POP_SFONDO = "Pop (background)";
        Valori.POP_BORDO = "Pop (border)";
        Valori.DNF_TESTO = "DNF (text)";
        Valori.DNF_SFONDO = "DNF (background)";
        Valori.DNF_BORDO = "DNF (border)";
        Valori.TITOLO_TEMPI_TESTO = "TimeList Title (text)";
        Valori.TITOLO_TEMPI_SFONDO = "TimeList Title (background)";
        Valori.TITOLO_TEMPI_BORDO = "TimeList Title (border)";
        Valori.TEMPI_TESTO = "Times (text)";
        Valori.TEMPI_SFONDO = "Times (background)";
        Valori.TEMPI_BORDO = "Times (border)";

        Valori.TEMPO_MIGLIORE = "Best Time";
        Valori.TEMPO_PEGGIORE = "Worst Time";
        Valori.GO_STACKMAT = "Go (stackmat)";
        Valori.TEMPO = "Time";
        Valori.MEDIA = "Average";
        Valori.CUBI_RISOLTI = "Cubes Solved";
        Valori.START = "Start";
        Valori.SCRAMBLE = "Scramble";
        Valori.PIU2 = "+2";
        Valori.POP = "POP";
        Valori.DNF = "DNF";
        Valori.TITOLO_TEMPI = "TimeList Title";
        Valori.TEMPI = "Times";
        Valori.GO = "GO";
        Valori.NOTE_CLASSICA = "Classic mode. ";
        Valori.NOTE_12TEMPI = "12 Times mode. ";
        Valori.NOTE_5TEMPI = "5 Times mode. ";
        Valori.ZERO_FORMATO_CLASSICO = "0:00.000";
        Valori.ZERO_FORMATO_SECONDI = "0.000";
        Valori.STRINGA_FINE_SESSIONE = "                    **********              END OF SESSION              **********                    ";
        // English average prefix. As in Italian, MEDIA_RESETTATA below repeats it followed by
        // "0.000".
        Valori.INTRO_MEDIA_CORRENTE = "AVG: ";
        Valori.INIZIA_START = "<html><b>START</b></html>";
        Valori.INIZIA_STOP = "<html><b>STOP</b></html>";
        Valori.INIZIA_RESTART = "<html><b>RESTART</b></html>";
        Valori.MEDIA_RESETTATA = "AVG: 0.000";
        Valori.SEGNALE_GO = "- GO -";
        Valori.INTRO_TEMPI = "  TIMES  ";
        Valori.MEDIA_SU = "Best average of ";
        Valori.MEDIA_NON_DISPONIBILE = "Average non available";
        Valori.MIGLIORI_MEDIE="Best Averages";
        
        Valori.PARTE_DALLA_SOLUZIONE_NUMERO = "Starts from solution #";

        // English menu captions. File and the Language entries read the same as in the Italian
        // method.
        BarraMenu.file.setText("File");
        BarraMenu.salva.setText("Save");
        BarraMenu.inserisciTempo.setText("Insert Time");
        BarraMenu.aggiungiNote.setText("Add Notes");          
        BarraMenu.nuovaSessione.setText("New Session");
        BarraMenu.importaScrambles.setText("Import Scrambles");
        BarraMenu.migliori.setText("Best Times");
        BarraMenu.migliori5.setText("Best 5");
        BarraMenu.migliori10.setText("Best 10");
        BarraMenu.migliori12.setText("Best 12");
        BarraMenu.peggiori.setText("Worst Times");
        BarraMenu.peggiori5.setText("Worst 5");
        BarraMenu.peggiori10.setText("Worst 10");
        BarraMenu.peggiori12.setText("Worst 12");
        // As in italiano, these read the English Valori values assigned above and must stay after
        // them.
        BarraMenu.miglioriMedie.setText(Valori.MIGLIORI_MEDIE);
        BarraMenu.tempiIntermedi.setText(Valori.TEMPI_INTERMEDI);
        BarraMenu.cuboMischiato.setText("Show Scrambled Cube");
        BarraMenu.tempiSundayContest.setText("Sunday Contest Format");
        BarraMenu.deviazioneStandard.setText("Standard Deviation");
        BarraMenu.scrambleSessione.setText("Session Scrambles");
        BarraMenu.grafici.setText("Savings Charts");
        BarraMenu.graficoCompleto.setText("Complete");
        BarraMenu.graficoDettagliato.setText("Detailed");

        BarraMenu.esci.setText("Exit");
        BarraMenu.modifica.setText("Edit");
        BarraMenu.cancellaUltimo.setText("Delete Last Time");
        BarraMenu.meno2.setText("-2 Seconds");

        BarraMenu.skin.setText("Skin");
        BarraMenu.salvaSkin.setText("Save as");
        BarraMenu.caricaSkin.setText("Load");
        BarraMenu.skinDefault.setText("Default");
        BarraMenu.skinPiccola.setText("Small");
        BarraMenu.skinMini.setText("Mini");
        BarraMenu.skinFullScreen.setText("Full Screen");

        BarraMenu.dimensioneFinestra.setText("Edit Frame Size");
        BarraMenu.dimensionePiccola.setText("Small");
        BarraMenu.dimensioneNormale.setText("Default");
        BarraMenu.dimensioneFullScreen.setText("Full Screen");
        BarraMenu.dimensione8x6.setText("800 x 600");
        BarraMenu.dimensione6x4.setText("600 x 400");

        BarraMenu.modificaPosizioni.setText("Edit Positions");
        BarraMenu.modificaDimensioni.setText("Edit Dimensions");
        BarraMenu.modificaColori.setText("Edit Colors");

        BarraMenu.sfondiSpeciali.setText("Background");
        BarraMenu.sfondoNormale.setText("Single Color");
        BarraMenu.sfondoImmagine.setText("Image");
        BarraMenu.sfondoPsichedelico.setText("Psycho");

        BarraMenu.formatoScrambles.setText("Scrambles Format");
        BarraMenu.formato3x3.setText("3x3x3");
        BarraMenu.formato4x4.setText("4x4x4");
        BarraMenu.formato5x5.setText("5x5x5");
        BarraMenu.formato6x6.setText("6x6x6");
        BarraMenu.formato7x7.setText("7x7x7");

        BarraMenu.impostazioni.setText("Settings");

        BarraMenu.timerClassico.setText("Classic Timer");
        BarraMenu.timer12Tempi.setText("12 Times Timer");
        BarraMenu.timer5Tempi.setText("5 Times Timer");
        BarraMenu.countdown.setText("Countdown");
        BarraMenu.suoni.setText("Sounds");
        BarraMenu.suoniCountdown.setText("Countdown");
        BarraMenu.suoniCountdownAttiva.setText("Enable");
        BarraMenu.suoniCountdownDisattiva.setText("Disable");
        BarraMenu.suoniStart.setText("Start");
        BarraMenu.suoniStartAttiva.setText("Enable");
        BarraMenu.suoniStartDisattiva.setText("Disable");
        BarraMenu.stack.setText("Stackmat");
        BarraMenu.stackDisattiva.setText("Disable");
        BarraMenu.stackLuca.setText("Piero's Stack (mouse)");
        BarraMenu.sfondoCarica.setText("Load Image");
        BarraMenu.formatoTempo.setText("Time Format");
        BarraMenu.tempoNormale.setText("minutes:seconds.milleseconds [0:00.000]");
        BarraMenu.tempoSecondi.setText("seconds.milliseconds [0.000]");

        BarraMenu.language.setText("Language");
        BarraMenu.italiano.setText("Italiano");
        BarraMenu.inglese.setText("English");

        // Unlike the Italian caption, the info menu shows just "?" in English.
        BarraMenu.informazioni.setText("?");
        BarraMenu.guida.setText("Help");
        BarraMenu.versione.setText("Version");

        Cronometro.introTempi.setText(Valori.INTRO_TEMPI);
    }
}
