/*
 * Checks the selection of vocables for training: RangeHelper's index sequence and VocSelectManager
 * for each selection type, using six vocables with fixed counters. Selection is random, so the
 * tests draw many times and check rules that hold for every draw rather than exact results.
 */
package de.garvifen.voccrafter.vocselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.garvifen.voccrafter.beans.Voc;
import de.garvifen.voccrafter.beans.VocList;
import de.garvifen.voccrafter.vocselection.helper.RangeHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class VocSelectionTest
{
  @Before
  public void setUp()
  {
    // Gewusst / Quote / Rang: A 10/100/120, B 1/100/102, C 20/25/65, D 2/50/54, E 0/0/0, F 5/5/15
    VocList.getInstance().setVocList(new ArrayList<Voc>(Arrays.asList(new Voc("A", "a", 10, 10), new Voc("B", "b", 1, 1),
        new Voc("C", "c", 80, 20), new Voc("D", "d", 4, 2), new Voc("E", "e", 0, 0), new Voc("F", "f", 100, 5))));
  }

  @Test
  public void rangeHelperWaechstOhneDirekteWiederholung()
  {
    // The first index for a range of 6 must come from the lower half (0 to 2). Over 200 more draws
    // no index may equal the one before, and all six must appear.
    final RangeHelper rangeHelper = new RangeHelper(6);
    final Set<Integer> gesehen = new HashSet<Integer>();
    int letzterIndex = rangeHelper.getIndex();
    assertTrue(letzterIndex < 3);
    for (int i = 0; i < 200; i++)
    {
      final int index = rangeHelper.getIndex();
      assertTrue(index >= 0 && index < 6);
      assertNotEquals(letzterIndex, index);
      gesehen.add(index);
      letzterIndex = index;
    }
    assertEquals(6, gesehen.size());
    final RangeHelper einer = new RangeHelper(1);
    // With a range of 1 the only index, 0, is returned each time, so both calls give 0 even though
    // that repeats.
    assertEquals(0, einer.getIndex() + einer.getIndex());
  }

  @Test(expected = IllegalArgumentException.class)
  public void rangeHelperOhneBereich()
  {
    // A range of 0 must be rejected when the helper is built.
    new RangeHelper(0);
  }

  @Test
  public void gewusstQuoteUndRankingBevorzugenNiedrigeRaenge()
  {
    // The expected letters are the three lowest in the setUp comment's column for each type: known
    // E0, B1, D2; share E0, F5, C25; rank E0, F15, D54.
    pruefeErsteAusNiedrigsten(VocSelecterType.GEWUSST, "EBD");
    pruefeErsteAusNiedrigsten(VocSelecterType.QUOTE, "EFC");
    pruefeErsteAusNiedrigsten(VocSelecterType.RANKING, "EFD");
  }

  private static void pruefeErsteAusNiedrigsten(VocSelecterType pType, String pNiedrigsteDrei)
  {
    for (int i = 0; i < 50; i++)
    {
      // A new manager with one vocable is built each round, so all 50 draws are independent.
      final String englisch = new VocSelectManager(pType, 1).poll().getEnglisch();
      assertTrue(pType + ": " + englisch, pNiedrigsteDrei.contains(englisch));
    }
  }

  @Test
  public void noDuplicatesDecktListeAbBevorSichEtwasWiederholt()
  {
    // 12 is twice the six-entry list, so each block of six polls must hold all six vocables, and
    // after 12 polls peek finds nothing left.
    final VocSelectManager vocSelectManager = new VocSelectManager(VocSelecterType.NODUPLICATES, 12);
    for (int runde = 0; runde < 2; runde++)
    {
      final Set<Voc> gezogen = new HashSet<Voc>();
      for (int i = 0; i < 6; i++)
      {
        gezogen.add(vocSelectManager.poll());
      }
      assertEquals(6, gezogen.size());
    }
    assertNull(vocSelectManager.peek());
  }
}
