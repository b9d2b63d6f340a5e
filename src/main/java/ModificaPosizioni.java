/*
 * Opens a window for moving one element. The user picks an entry from a combo box and types x and
 * y as whole numbers. Apply writes them into Valori.POSIZIONI_CORRENTI, which holds one x,y pair
 * per entry, and calls Cronometro.abbellimenti. Save calls Salva.salvaSkin and closes the frame,
 * and Cancel only closes it. The static f is read by the listeners, so they act on the most
 * recently opened frame.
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

class ModificaPosizioni{
		
	/**
	 * Hidden inside finestraModificaPosizioni by the local c, which is the one the listeners use.
	 */
	static JComboBox c;
	static JFrame f;
	
	public static void finestraModificaPosizioni() {
		
		f = new JFrame(Valori.MODIFICA_POSIZIONI);
		
		final JTextField tx = new JTextField(3);
		
		final JTextField ty = new JTextField(3);
		
		JLabel etichetta = new JLabel(Valori.SCRIVI_POSIZIONE , JLabel.CENTER);
		final JComboBox c = new JComboBox(Valori.elencoPosizioniFinestra());
		
		JButton applicaPosizioni = new JButton(Valori.APPLICA);
		JButton salvaPosizioni = new JButton(Valori.SALVA);
		JButton annullaPosizioni = new JButton(Valori.ANNULLA);
		
		applicaPosizioni.setFont(new Font("", Font.BOLD, 15));
		salvaPosizioni.setFont(new Font("", Font.BOLD, 15));
		annullaPosizioni.setFont(new Font("", Font.BOLD, 15));
		
		etichetta.setFont(new Font("", Font.PLAIN, 18));
		
		applicaPosizioni.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// y is parsed before anything is written, and x is parsed inside the first
				// assignment. So if either field is not an integer, parseInt throws before either
				// slot changes.
				int y = Integer.parseInt(ty.getText());
				
				// Entry k owns slots 2k for x and 2k+1 for y. For example, entry 1 with "40" and
				// "75" sets [2] to 40 and [3] to 75.
				Valori.POSIZIONI_CORRENTI[c.getSelectedIndex() * 2] = Integer.parseInt(tx.getText());
				
				Valori.POSIZIONI_CORRENTI[c.getSelectedIndex() * 2 + 1] = y;
				
				Cronometro.abbellimenti();
				
			}
		});
		
		salvaPosizioni.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			
				Salva.salvaSkin(Valori.FILE_SALVA_SKIN);
				f.dispose();
				
				f.setVisible(false);
			}
		});
		
		annullaPosizioni.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			
				f.dispose();
				
				f.setVisible(false);
			}
		});
		
		JPanel pannelloCombo = new JPanel(new FlowLayout(FlowLayout.CENTER, 15, 10));
		pannelloCombo.add(c);
		pannelloCombo.add(etichetta);
		// tx is added before ty, so the x field sits left of the y field.
		pannelloCombo.add(tx);
		pannelloCombo.add(ty);
		
		
		JPanel pannelloBottoni = new JPanel(new FlowLayout(FlowLayout.CENTER, 40, 10));
		pannelloBottoni.add(applicaPosizioni);
		pannelloBottoni.add(salvaPosizioni);
		pannelloBottoni.add(annullaPosizioni);
	
		
		JPanel finestra = new JPanel(new BorderLayout());
		finestra.add(pannelloCombo, BorderLayout.NORTH);
		finestra.add(pannelloBottoni, BorderLayout.CENTER);
		
		f.getContentPane().add(finestra);
		f.setLocation(200, 100);
		f.pack();
		f.setVisible(true);

	}
}
