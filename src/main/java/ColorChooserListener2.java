import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listener che tiene ImmagineScramble.coloreColorChooser uguale al colore scelto nel ColorChooser
 */
class ColorChooserListener2 implements ChangeListener
{
	public ColorChooserListener2()
	{
		// Copies the colour once at construction, so the field holds a value before any change.
		ImmagineScramble.coloreColorChooser = ImmagineScramble.cc.getColor();
	}

	public void stateChanged(ChangeEvent e)
	{
		ImmagineScramble.coloreColorChooser = ImmagineScramble.cc.getColor();
	}
}
