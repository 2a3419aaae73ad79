/*
 * File-chooser filter that shows directories and any file whose name ends in .xml in any letter
 * case, such as VOCS.XML.
 */
package de.garvifen.voccrafter.helper;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class XMLFileFilter extends FileFilter {
    public String getDescription() { return "*.xml"; }
    public boolean accept(File pF)
    {
        String dateiName = pF.getName().toLowerCase();
        if(!dateiName.endsWith(".xml") && !pF.isDirectory())
        	return false;
            return true;
    }
}
