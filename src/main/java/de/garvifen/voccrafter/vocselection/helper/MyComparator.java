package de.garvifen.voccrafter.vocselection.helper;

import java.util.Comparator;

public class MyComparator implements Comparator<Double> {

	/**
	 * Equal keys count as greater, so a later insert sorts after an earlier one and ties keep
	 * their insertion order.
	 */
	@Override
	public int compare(Double pO1, Double pO2) {
		// gibt nie 0 zurueck, damit gleiche Schluessel in der TreeMap nicht ueberschrieben werden
		if (pO1 < pO2)
			return -1;
		return 1;
	}

}
