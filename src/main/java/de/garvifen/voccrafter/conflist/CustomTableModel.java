/*
 * Table model filled from a two-dimensional string array with the given column names, in which
 * only the first two columns accept edits.
 */
package de.garvifen.voccrafter.conflist;

import javax.swing.table.DefaultTableModel;

/**
 *
 * Bindet Tablemodel mit Vocliste.
 *
 */
public class CustomTableModel extends DefaultTableModel
{
  private static final long serialVersionUID = -707815272390381826L;

  public CustomTableModel(String[][] pInhaltArray, String[] pColumnNames)
  {
    super(pInhaltArray, pColumnNames);
    System.out.println("neues model!");
  }

  @Override
  public boolean isCellEditable(int pRow, int pColumn)
  {
    boolean resultBoolean = false;

    // Columns 0 and 1 are editable, columns 2 to 4 are not, and any other index falls through to
    // false.
    switch (pColumn)
    {
      case 0:
        resultBoolean = true;
        break;
      case 1:
        resultBoolean = true;
        break;
      case 2:
        resultBoolean = false;
        break;
      case 3:
        resultBoolean = false;
        break;
      case 4:
        resultBoolean = false;
        break;
    }

    return resultBoolean;
  }
}
