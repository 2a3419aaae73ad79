package de.garvifen.voccrafter.vocselection;

import de.garvifen.voccrafter.beans.Voc;

/**
 * Implementations may keep state between calls, so the returned sequence depends on how often this
 * has been called.
 */
public interface IVocSelecter {

	/**
	 * @return ein Vokabel-Objekt aus einer VocList.
	 */
	public Voc getNextVoc();
}
