/*
 * Returns a uniformly random vocabulary on each call, so repeats are possible.
 */
package de.garvifen.voccrafter.vocselection.impl;

import de.garvifen.voccrafter.beans.Voc;
import de.garvifen.voccrafter.beans.VocList;
import de.garvifen.voccrafter.vocselection.IVocSelecter;

public class RandomVocSelecter implements IVocSelecter {

	private final int _vocListLength;
	private final VocList _vocList;

	public RandomVocSelecter(VocList pVocList) {
		_vocList = pVocList;
		_vocListLength = pVocList.size();
	}

	@Override
	public Voc getNextVoc() {
		// Math.random() lies in [0,1), so truncating gives 0 to length-1; the length is captured
		// at construction.
		int resultIndex = (int) (Math.random() * _vocListLength);
		Voc voc = _vocList.get(resultIndex);
		return voc;
	}
}
