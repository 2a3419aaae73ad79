package de.garvifen.voccrafter.vocselection;

/**
 * A new constant needs a case in VocSelecterFactory.getInstance, or that method throws
 * IllegalArgumentException.
 */
public enum VocSelecterType {
	
	/** Diese waehlt alle Vokabeln zufaellig aus und kann mehrere mal den selben Vocs in der Liste haben! */
	RANDOM,
	
	/**
	 * Liefert der Reihe nach zufaellig ein uebrig gebliebenes Vocabel aus der
	 * Liste! Vokabeln sind so ohne Wiederholungen, zumindest sicher, bis alle
	 * dran waren!
	 */
	NODUPLICATES,
	
	/** Auswahl nach der Anzahl der gewussten Abfragen. */
	GEWUSST,
	
	/** Auswahl nach dem Verhaeltnis von gewusst zu abgefragt. */
	QUOTE,
	
	/** Auswahl nach Quote und Anzahl der gewussten Abfragen. */
	RANKING,
	
}
