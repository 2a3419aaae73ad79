/*
 * Hands out vocabularies in random order without repeats: each round fills a list with every
 * index, and each call removes one random index until the list is empty and gets refilled.
 */
package de.garvifen.voccrafter.vocselection.impl;

import de.garvifen.voccrafter.beans.Voc;
import de.garvifen.voccrafter.beans.VocList;
import de.garvifen.voccrafter.vocselection.IVocSelecter;

import java.util.LinkedList;
import java.util.List;

public class NoDuplicatesVocSelecter implements IVocSelecter {

	private final int _vocListLength;
	private final List<Integer> _indexList;
	private final VocList _vocList;

	public NoDuplicatesVocSelecter(VocList pVocList) {
		_vocList = pVocList;
		_vocListLength = pVocList.size();
		_indexList = new LinkedList<Integer>();
	}

	@Override
	public Voc getNextVoc() {

		// The length is fixed at construction; with an empty VocList the list stays empty and the
		// get below throws IndexOutOfBoundsException.
		if (_indexList.size() == 0) // liste wieder neu befuellen
			for (int i = 0; i < _vocListLength; i++)
				_indexList.add(i);

		int indexIndexList = (int) (Math.random() * _indexList.size());
		int resultIndex = _indexList.get(indexIndexList);

		_indexList.remove(indexIndexList); // entferne bereits vergebenen Index

		Voc voc = _vocList.get(resultIndex);
		return voc;
	}
}
