/*
 * Maps each VocSelecterType to a new selecter built over the VocList returned by
 * VocList.getInstance() at call time, so the ranked selecters sort by the counts present at that
 * moment; the private constructor leaves only the static method.
 */
package de.garvifen.voccrafter.vocselection;

import de.garvifen.voccrafter.beans.VocList;
import de.garvifen.voccrafter.vocselection.impl.GewusstVocSelecter;
import de.garvifen.voccrafter.vocselection.impl.NoDuplicatesVocSelecter;
import de.garvifen.voccrafter.vocselection.impl.QuoteVocSelecter;
import de.garvifen.voccrafter.vocselection.impl.RandomVocSelecter;
import de.garvifen.voccrafter.vocselection.impl.RankingVocSelecter;

public class VocSelecterFactory {

	private VocSelecterFactory() {
	}

	/**
	 * Gibt das gewuenschte IVocSelecter Objekt zurueck auf der aktuellen VocList.
	 */
	public static IVocSelecter getInstance(VocSelecterType pType) {

		// A null pType makes this switch throw NullPointerException; the exception below is
		// reached only by a constant with no case here.
		switch (pType) {
		case RANDOM:
			return new RandomVocSelecter(VocList.getInstance());

		case NODUPLICATES:
			return new NoDuplicatesVocSelecter(VocList.getInstance());

		case GEWUSST:
			return new GewusstVocSelecter(VocList.getInstance());

		case RANKING:
			return new RankingVocSelecter(VocList.getInstance());

		case QUOTE:
			return new QuoteVocSelecter(VocList.getInstance());
		}
		throw new IllegalArgumentException(new StringBuilder("Keine passenden VocSelecter vorhanden für ")
				.append(pType.toString()).toString());
	}
}
