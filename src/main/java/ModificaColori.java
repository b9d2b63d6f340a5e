/*
 * Builds and shows a window for recoloring one part of the main window. It has a combo box of
 * targets, a color chooser, and Apply, Save and Cancel buttons. The static fields are shared
 * between the builder methods and the button listeners, so finestraModificaColori must run before
 * any button is pressed. Opening a second window replaces the references the first one's listeners
 * use. Apply copies coloreColorChooser into Valori.COLORI_CORRENTI at the combo's selected index
 * and calls Cronometro.abbellimenti. Save calls Salva.salvaSkin and closes the frame, and Cancel
 * only closes it.
 */
import java.awt.BorderLayout;
import java.awt.Color;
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

class ModificaColori{
	
	/**
	 * Read only when Apply is clicked, not when the window is built, so Apply stores whatever this
	 * holds at click time.
	 */
	static Color coloreColorChooser;
	
	static JColorChooser cc;
	
	/**
	 * Its selected index is used directly as the slot in COLORI_CORRENTI, so the order of
	 * elencoColoriFinestra must match that array.
	 */
	static JComboBox c;
	
	/**
	 * Assigned by finestraModificaColori before the frame is shown, so the Save and Cancel
	 * listeners find it set.
	 */
	static JFrame f;
	
	public static JPanel colorChooser(Color colorePrimoComponente) {
		// A new chooser starts on the given color and replaces any earlier one held in cc.
		cc = new JColorChooser(colorePrimoComponente);
		ColorChooserListener ccc = new ColorChooserListener();
		cc.getSelectionModel().addChangeListener(ccc);
		
		JPanel pannelloColorChooser = new JPanel(new GridLayout(1, 1, 10, 10));
		pannelloColorChooser.add(cc);
		pannelloColorChooser.setBorder(BorderFactory.createTitledBorder(Valori.SCEGLI_UN_COLORE));
		return pannelloColorChooser;
	}

	
	public static JPanel pannelloComboBox() {
		JLabel etichetta = new JLabel(Valori.SCEGLI_UN_OGGETTO, JLabel.CENTER);
		etichetta.setFont(new Font("", Font.PLAIN, 18));
		c = new JComboBox(Valori.elencoColoriFinestra());
	
		
		JPanel pannelloCombo = new JPanel(new FlowLayout(FlowLayout.CENTER, 55, 5));
		pannelloCombo.add(etichetta);
		pannelloCombo.add(c);
		pannelloCombo.setBackground(new Color(255,153,0));
		return pannelloCombo;
	}
	
	
	public static JPanel pannelloComandi() {
		
		JButton applicaColori = new JButton(Valori.APPLICA);
		JButton salvaColori = new JButton(Valori.SALVA);
		JButton annullaColori = new JButton(Valori.ANNULLA);
		
		applicaColori.setFont(new Font("", Font.BOLD, 15));
		salvaColori.setFont(new Font("", Font.BOLD, 15));
		annullaColori.setFont(new Font("", Font.BOLD, 15));
		
		applicaColori.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			
				// Picking combo entry 2 overwrites COLORI_CORRENTI[2] only, and no other slot
				// changes.
				Valori.COLORI_CORRENTI[c.getSelectedIndex()] = coloreColorChooser;
				
				Cronometro.abbellimenti();
			}
		});
		
		salvaColori.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			
				// Save does not write the chooser's color into Valori itself, so a color that was
				// never applied is not part of what salvaSkin receives.
				Salva.salvaSkin(Valori.FILE_SALVA_SKIN);
				f.dispose();
				f.setVisible(false);
			}
		});
		
		annullaColori.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			
				f.dispose();
				f.setVisible(false);
			}
		});
		
		
		
		JPanel pannelloBottoni = new JPanel(new FlowLayout(FlowLayout.CENTER, 40, 5));
		pannelloBottoni.add(applicaColori);
		pannelloBottoni.add(salvaColori);
		pannelloBottoni.add(annullaColori);
		pannelloBottoni.setBackground(new Color(255,153,0));
		return pannelloBottoni;
	}

	
	/**
	 * The combo and buttons stack in two rows at the top, and the chooser fills the centre.
	 */
	public static JPanel pannelloModificaColori(Color colorePrimoComponente) {
		
		JPanel pannelloAlto = new JPanel (new GridLayout(2,1));
		pannelloAlto.add(pannelloComboBox());
		pannelloAlto.add(pannelloComandi());
		pannelloAlto.setBorder(BorderFactory.createLineBorder(Color.black, 2));
		
		JPanel finestra = new JPanel(new BorderLayout());
		finestra.add(pannelloAlto, BorderLayout.NORTH);
		finestra.add(colorChooser(colorePrimoComponente), BorderLayout.CENTER);
		return finestra;
	}
	

	public static void finestraModificaColori(Color colorePrimoComponente) {
		
		f = new JFrame(Valori.MODIFICA_COLORI);
		
		f.getContentPane().add(pannelloModificaColori(colorePrimoComponente));
		f.pack();
		f.setLocation(200, 100);
		f.setVisible(true);
	}

	public static void main(String[] args){
		
		Color colorePrimoComponente = new Color(11, 11, 11);
		
		finestraModificaColori(colorePrimoComponente);
		
		System.out.println(System.currentTimeMillis());
	}
}
