/*
 * Ranks the vocabularies once, at construction, by their percentage of known answers out of all
 * queries, ascending, and returns them through RangeHelper so early calls favour the lowest
 * quotes.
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
 * Dieser Algorithmus bezieht unabhängig vom Testcount nur das Verhaeltnis von
 * Abgefrage und gewusst zueinander.
 */
public class QuoteVocSelecter implements IVocSelecter {

	private final VocList _vocList;
	private final Voc[] _sortierteListe;
	private final RangeHelper _rangeHelper;

	public QuoteVocSelecter(VocList pVocList) {
		_vocList = pVocList;
		_rangeHelper = new RangeHelper(_vocList.size());

		Map<Double, Voc> rankedMap = new TreeMap<Double, Voc>(new MyComparator());

		for (int i = 0; i < _vocList.size(); i++) {
			Voc voc = _vocList.get(i);
			// Algorithmus
			int anzahlGesamt = voc.getAnzahlGesamt();
			int anzahlGewusst = voc.getAnzahlGewusst();
			double quote = 0;
			// Entries never known get quote 0 without dividing, which also covers a total of 0;
			// for example 3 known of 4 asked gives 3 / 4 * 100 = 75.0.
			if (anzahlGewusst == 0) {
				quote = 0;
			} else {
				quote = ((double) anzahlGewusst / anzahlGesamt) * 100;
			}
			// Equal quotes stay separate entries because MyComparator never returns 0.
			rankedMap.put(quote, voc);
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
