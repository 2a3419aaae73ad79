/*
 * Tallies the results of a vocabulary test. Each tested word takes two calls: setVoc with the word
 * and its direction, then evaluate with whether it was known. evaluate updates the counters on the
 * Voc and the overall known count, and stores each missed word as prompt-to-answer in the problem
 * map. It then clears the current word, so every evaluate needs a fresh setVoc before it.
 */
package de.garvifen.voccrafter.train.evaluation;

import de.garvifen.voccrafter.beans.TrainDirection;
import de.garvifen.voccrafter.beans.Voc;

import java.util.HashMap;

/**
 * diese Klasse wertet den Test aus.
 *
 */
public class Evaluation {
	
	private Voc _voc;
	private int _testsInTotal;
	private int _knownInTotal;
	private HashMap<String, String> _problemVocList;
	private TrainDirection _translatedirection;
	
	public Evaluation(int pTestsInTotal){
		_testsInTotal = pTestsInTotal;
		_problemVocList = new HashMap<String, String>();
	}
	
	public void evaluate(boolean pGewusst){
		if(_voc == null){
			throw new NullPointerException("Vor evaluate(boolean) muss erst setVoc(Voc) ausgeführt werden!");
		}
		_voc.increaseAnzahlGesamt();
		if(pGewusst){
			_voc.increaseAnzahlGewusst();
			_knownInTotal++;
		} else {
			switch(_translatedirection){
				case ENGLISH_TO_GERMAN:
					// The map key is the side the user was shown. put overwrites, so repeated
					// prompts end up as one row.
					_problemVocList.put(_voc.getEnglisch(), _voc.getDeutsch());
					break;
				case GERMAN_TO_ENGLISH:
					_problemVocList.put(_voc.getDeutsch(), _voc.getEnglisch());
					break;
				default:
					throw new IllegalArgumentException("Hier ist eine Fehler aufgetreten. TranslateDirection darf nur nicht BOTH sein!");
			}
		}
		_voc = null; //falls nun wieder evaluate(boolean) ausgeführt wird, so muss vorher wieder setVoc(Voc) ausgeführt werden
	}
	
	public double getTotalShare(){
		// The cast comes before the division so integer division does not occur. For example, 7
		// known of 10 gives 0.7. If the total is zero, the result is NaN or Infinity.
		return (double)_knownInTotal/_testsInTotal;
	}
	
	public void setVoc(Voc pVoc, TrainDirection pTranslatedirection){
		_voc = pVoc;
		_translatedirection = pTranslatedirection;
	}
	
	public int getTestsInTotal(){
		return _testsInTotal;
	}
	
	public int getKnownInTotal(){
		return _knownInTotal;
	}
	
	public HashMap<String, String> getProblemVocList(){
		return _problemVocList;
	}
}
