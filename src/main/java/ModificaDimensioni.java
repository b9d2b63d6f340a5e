/*
 * Opens a window for changing one size value. The user picks an entry from a combo box and types a
 * whole number. Apply stores it in Valori.DIMENSIONI_CORRENTI at the selected index and calls
 * Cronometro.abbellimenti. Save calls Salva.salvaSkin and closes the frame, and Cancel only closes
 * it. The static f is read by the listeners, so they act on the most recently opened frame.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class ModificaDimensioni{
		
	/**
	 * Hidden inside finestraModificaDimensioni by the local c, which is the one the listeners use.
	 */
	static JComboBox c;
	static JFrame f;
	
	public static void finestraModificaDimensioni() {
		
		f = new JFrame(Valori.MODIFICA_DIMENSIONI);
		
		final JTextField tx = new JTextField(3);
		
		JLabel etichetta = new JLabel(Valori.SCRIVI_DIMENSIONE , JLabel.CENTER);
		// Declared final so the anonymous Apply listener can capture it.
		final JComboBox c = new JComboBox(Valori.elencoDimensioniFinestra());
		
		JButton applicaDimensioni = new JButton(Valori.APPLICA);
		JButton salvaDimensioni = new JButton(Valori.SALVA);
		JButton annullaDimensioni = new JButton(Valori.ANNULLA);
		
		applicaDimensioni.setFont(new Font("", Font.BOLD, 15));
		salvaDimensioni.setFont(new Font("", Font.BOLD, 15));
		annullaDimensioni.setFont(new Font("", Font.BOLD, 15));
		
		etichetta.setFont(new Font("", Font.PLAIN, 18));
		
		applicaDimensioni.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// For example, "15" with entry 2 selected sets DIMENSIONI_CORRENTI[2] to 15. Empty
				// or non-numeric text such as "12px" makes parseInt throw, so nothing is stored
				// and abbellimenti is not called.
				Valori.DIMENSIONI_CORRENTI[c.getSelectedIndex()] = Integer.parseInt(tx.getText());
				
				Cronometro.abbellimenti();
				
			}
		});
		
		salvaDimensioni.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			
				Salva.salvaSkin(Valori.FILE_SALVA_SKIN);
				f.dispose();
				
				
				f.setVisible(false);
			}
		});
		
		annullaDimensioni.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			
				f.dispose();
				
				f.setVisible(false);
			}
		});
		
		JPanel pannelloBottoni = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 10));
		pannelloBottoni.add(applicaDimensioni);
		pannelloBottoni.add(salvaDimensioni);
		pannelloBottoni.add(annullaDimensioni);
	
		JPanel pannelloCombo = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 10));
		pannelloCombo.add(c);	
		pannelloCombo.add(etichetta);
		pannelloCombo.add(tx);
		
		
		JPanel finestra = new JPanel(new BorderLayout());
		finestra.add(pannelloCombo, BorderLayout.NORTH);
		finestra.add(pannelloBottoni, BorderLayout.CENTER);
		
		// pack runs after the content is added, so the frame is sized to fit the panels.
		f.getContentPane().add(finestra);
		f.setLocation(200, 100);
		f.pack();
		f.setVisible(true);

	}
}
