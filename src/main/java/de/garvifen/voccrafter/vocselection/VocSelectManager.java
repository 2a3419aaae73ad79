package de.garvifen.voccrafter.vocselection;

import de.garvifen.voccrafter.beans.Voc;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Dieser Manager verpackt die IVocSelecter in eine Queue, damit das
 * herausfinden des nächsten Vokabels einfacher wird. Ausserdem wird die Anzahl
 * der Tests alleine vom Manager verwaltet und ist nicht vom
 * VocSelectAlgorithmus abhaengig!
 * 
 */
public class VocSelectManager {

	private final Queue<Voc> _vocQueue;
	private int _testCount;

	/**
	 * Fills the queue once with pAnzahl vocs from a single selecter, so its state carries across
	 * the whole batch. pAnzahl of zero or less leaves the queue empty.
	 */
	public VocSelectManager(VocSelecterType pVocSelecterType, int pAnzahl) {
		_vocQueue = new LinkedList<Voc>();
		_testCount = 0;

		IVocSelecter vocSelecter = VocSelecterFactory.getInstance(pVocSelecterType);
		for (int i = 0; i < pAnzahl; i++)
			_vocQueue.offer(vocSelecter.getNextVoc());
	}

	/**
	 * Counts every call, even when the queue is empty and null is returned.
	 */
	public Voc poll() {
		_testCount++;
		return _vocQueue.poll();
	}

	/**
	 * @return den ersten Vk in der Queue, ohne es zu entfernen
	 */
	public Voc peek() {
		// Does not change the test count.
		return _vocQueue.peek();
	}
	
	public int getTestCount() {
		return _testCount;
	}
}
