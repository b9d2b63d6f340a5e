/*
 * Lets a file chooser show folders and files ending in .jpg, .jpeg, .png or .gif, compared
 * case-insensitively.
 */
import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro dei file immagine per lo sfondo
 */
class FiltroImmagini extends FileFilter
{
	public boolean accept(File f)
	{
		String nome = f.getName().toLowerCase();
		return f.isDirectory() || nome.endsWith(".jpg") || nome.endsWith(".jpeg") || nome.endsWith(".png") || nome.endsWith(".gif");
	}

	public String getDescription()
	{
		return "Immagini (*.jpg, *.png, *.gif)";
	}
}
