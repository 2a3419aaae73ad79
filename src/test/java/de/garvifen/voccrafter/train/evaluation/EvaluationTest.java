/*
 * Checks Evaluation, which is told each question's vocable and direction through setVoc and then
 * scores it with evaluate. It collects the missed vocables by the side asked, counts the correct
 * answers and the share, and updates the vocable's own counters.
 */
package de.garvifen.voccrafter.train.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import de.garvifen.voccrafter.beans.TrainDirection;
import de.garvifen.voccrafter.beans.Voc;

import java.util.TreeMap;

import org.junit.Test;

public class EvaluationTest
{
  @Test
  public void zaehlerUndProblemlisteNachRichtung()
  {
    // The 3 is the number of questions, used as the divisor for the total share.
    final Evaluation evaluation = new Evaluation(3);
    final Voc haus = new Voc("house", "Haus");
    final Voc baum = new Voc("tree", "Baum");
    final Voc hund = new Voc("dog", "Hund");
    evaluation.setVoc(haus, TrainDirection.ENGLISH_TO_GERMAN);
    evaluation.evaluate(false);
    evaluation.setVoc(baum, TrainDirection.GERMAN_TO_ENGLISH);
    evaluation.evaluate(false);
    evaluation.setVoc(hund, TrainDirection.GERMAN_TO_ENGLISH);
    evaluation.evaluate(true);

    // Missed vocables are keyed by the side that was asked: house (English to German) maps to
    // Haus, and Baum (German to English) to tree. A TreeMap sorts the keys so the string is
    // stable.
    assertEquals("{Baum=tree, house=Haus}", new TreeMap<String, String>(evaluation.getProblemVocList()).toString());
    assertEquals(1, evaluation.getKnownInTotal());
    // 1 correct answer out of 3 questions gives 1/3.
    assertEquals(1 / 3.0, evaluation.getTotalShare(), 1e-9);
    // Asked and known counters on the Voc objects: haus was asked once and missed, hund asked once
    // and known.
    assertEquals("1/0 1/1", haus.getAnzahlGesamt() + "/" + haus.getAnzahlGewusst() + " " + hund.getAnzahlGesamt() + "/" + hund.getAnzahlGewusst());
  }

  @Test
  public void evaluateBrauchtJeVokabelSetVoc()
  {
    final Evaluation evaluation = new Evaluation(1);
    evaluation.setVoc(new Voc("house", "Haus"), TrainDirection.ENGLISH_TO_GERMAN);
    evaluation.evaluate(true);
    try
    {
      // Each evaluate needs its own setVoc first; a second call without one throws
      // NullPointerException.
      evaluation.evaluate(true);
      fail();
    }
    catch (NullPointerException e)
    {
      // erwartet
    }
  }
}
