/*
 * Checks the round trip between the shared VocList and a five-column table model: English, German,
 * times asked, times known and the share known. It then checks that the list rebuilt from the
 * model keeps the counters.
 */
package de.garvifen.voccrafter.helper;

import static org.junit.Assert.assertEquals;

import de.garvifen.voccrafter.beans.Voc;
import de.garvifen.voccrafter.beans.VocList;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.TableModel;

import org.junit.Test;

public class VocTableHelperTest
{
  @Test
  public void tabelleAusListeUndZurueck()
  {
    // For tree, 4 is the times asked and 1 the times known, as the getters asserted below confirm.
    VocList.getInstance().setVocList(new ArrayList<Voc>(Arrays.asList(new Voc("house", "Haus"), new Voc("tree", "Baum", 4, 1))));
    final TableModel tableModel = VocTableHelper.getVocTableModel(VocList.getInstance());
    // Counter cells hold strings, and a vocable never asked shows "/" instead of a share.
    assertEquals(Arrays.asList("house", "Haus", "0", "0", "/"), Arrays.asList(zeile(tableModel, 0)));
    // 1 of 4 gives 0.25, formatted with the default locale's percent format so the test does not
    // depend on the locale.
    assertEquals(Arrays.asList("tree", "Baum", "4", "1", NumberFormat.getPercentInstance().format(0.25)), Arrays.asList(zeile(tableModel, 1)));

    final List<Voc> vocList = VocTableHelper.getVocList(tableModel);
    assertEquals("[[house<>Haus], [tree<>Baum]]", vocList.toString());
    assertEquals(4, vocList.get(1).getAnzahlGesamt());
    assertEquals(1, vocList.get(1).getAnzahlGewusst());
  }

  /**
   * Copies the five columns of one row so a whole row can be compared as a list.
   */
  private static Object[] zeile(TableModel pTableModel, int pZeile)
  {
    final Object[] zeile = new Object[5];
    for (int spalte = 0; spalte < 5; spalte++)
    {
      zeile[spalte] = pTableModel.getValueAt(pZeile, spalte);
    }
    return zeile;
  }
}
