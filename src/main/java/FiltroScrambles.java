import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro dei file di testo (scrambles, skin)
 */
class FiltroScrambles extends FileFilter
{
	public boolean accept(File f)
	{
		// Directories pass for navigation, and ".txt" matches in any case.
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".txt");
	}

	public String getDescription()
	{
		return "File di testo (*.txt)";
	}
}
