import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listener che tiene ModificaColori.coloreColorChooser uguale al colore scelto nel ColorChooser
 */
class ColorChooserListener implements ChangeListener
{
	public ColorChooserListener()
	{
		// Copies the colour once at construction, so the field holds a value before any change.
		ModificaColori.coloreColorChooser = ModificaColori.cc.getColor();
	}

	public void stateChanged(ChangeEvent e)
	{
		ModificaColori.coloreColorChooser = ModificaColori.cc.getColor();
	}
}
