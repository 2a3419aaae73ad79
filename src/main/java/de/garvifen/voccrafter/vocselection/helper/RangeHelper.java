package de.garvifen.voccrafter.vocselection.helper;

/**
 * Returnt pseudo random angepasste position fuer VocSelecter. Der erlaubte
 * Bereich waechst mit jedem Aufruf bis zum Maximum, der zuletzt gelieferte
 * Index wird nicht direkt wiederholt.
 */
public class RangeHelper {

	/** aktuell zulaessiger bereich (0, 1, 2, ...) */
	private int _curRange;

	/** zuletzt gelieferter index als vergleichsindex */
	private int _lastIndex = -2;

	/** maximal zulaessiger bereich */
	private final int _maximum;

	public RangeHelper(int pMaximum) {
		_maximum = pMaximum;
		// Every selecter built on an empty VocList fails here.
		if (pMaximum <= 0)
			throw new IllegalArgumentException("neg Zahl oder 0 ist ein zulässiges Maxium für einen Bereich des RankHelpers!");

		// The starting range is min(pMaximum - 1, 3).
		switch (pMaximum) {
		case 1:
			_curRange = 0;
			break;

		case 2:
			_curRange = 1;
			break;

		case 3:
			_curRange = 2;
			break;

		default:
			_curRange = 3;
			break;
		}
	}

	/**
	 * Returns an index in [0, _curRange). Example with maximum 8: the first call draws from 0..2,
	 * the next from 0..3, then it grows up to 0..7.
	 */
	public int getIndex() {

		int index = -1;
		// Redraws on a repeat of the last index. With a range of 0 or 1 the index is always 0, so
		// the repeat is allowed.
		do {
			index = (int) (Math.random() * _curRange);
		} while (_lastIndex == index && _curRange > 1);

		if (_curRange != _maximum)
			_curRange++;

		_lastIndex = index;
		return index;
	}

	/**
	 * Dient nur zu Testzwecken!
	 */
	public static void main(String[] args) {

		RangeHelper rangeHelper = new RangeHelper(8);
		for (int i = 0; i < 30; i++) {
			System.out.println(rangeHelper.getIndex());
		}
	}
}
