/*
 * Sorts the vocabularies once, at construction, by ascending count of known answers and returns
 * them through RangeHelper, so early calls pick among the first, least-known entries and the
 * allowed window grows by one per call.
 */
package de.garvifen.voccrafter.vocselection.impl;

import de.garvifen.voccrafter.beans.Voc;
import de.garvifen.voccrafter.beans.VocList;
import de.garvifen.voccrafter.vocselection.IVocSelecter;
import de.garvifen.voccrafter.vocselection.helper.MyComparator;
import de.garvifen.voccrafter.vocselection.helper.RangeHelper;

import java.util.Map;
import java.util.TreeMap;

/**
 * Dieser Algorithmus bezieht nur die "gewusst" angaben der B-Vokabel im Vergleich zur Gesamtliste auf. Unabhängig vom test count!
 */
public class GewusstVocSelecter implements IVocSelecter {

	private final VocList _vocList;
	private final Voc[] _sortierteListe;
	private final RangeHelper _rangeHelper;

	public GewusstVocSelecter(VocList pVocList) {
		_vocList = pVocList;
		_rangeHelper = new RangeHelper(_vocList.size());

		// MyComparator never returns 0, so equal counts do not overwrite each other and every
		// vocabulary keeps its own entry, filling the array below exactly; an empty VocList
		// already fails in the RangeHelper constructor.
		Map<Double, Voc> rankedMap = new TreeMap<Double, Voc>(new MyComparator());

		for (int i = 0; i < _vocList.size(); i++) {
			Voc voc = _vocList.get(i);
			// Algorithmus
			int anzahlGewusst = voc.getAnzahlGewusst();
			rankedMap.put((double) anzahlGewusst, voc);
		}
		_sortierteListe = rankedMap.values().toArray(new Voc[pVocList.size()]);
	}

	@Override
	public Voc getNextVoc() {
		int resultIndex = _rangeHelper.getIndex();
		Voc voc = _sortierteListe[resultIndex];
		return voc;
	}
}
