package de.garvifen.voccrafter.helper;

import de.garvifen.voccrafter.beans.Voc;
import de.garvifen.voccrafter.beans.VocList;
import de.garvifen.voccrafter.conflist.CustomTableModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class VocTableHelper 
{
	private VocTableHelper() {}
	
	/**
	 * Für die VocList beliebiger Größe wird ein für die JTable geeignetes TableModel erzeugt.
	 * 
	 * @param pVocList Eine VocList.
	 * @return Eine CustomTableModel, mit spezifischen Eigenschaften für die VocCrafter-JTable-Tabelle.
	 */
	public static TableModel getVocTableModel(final VocList pVocList)
	{
		//TableModel Spaltennamensfeld
		final String[] columnNames = {"Englisch","Deutsch", "Tests", "Erfolge", "Quote"};
		
		// Row i holds vocabulary i, so row indices match list indices.
		final String[][] inhaltArray = new String[pVocList.size()][];
		for (int i = 0; i < inhaltArray.length; i++) 
		{
			final String[] row = new String[5];
			final Voc voc = pVocList.get(i);
			row[0] = voc.getEnglisch();
			row[1] = voc.getDeutsch();
			
			final int anzahlGesamt = voc.getAnzahlGesamt();
			row[2] = anzahlGesamt+"";
			final int anzahlGewusst = voc.getAnzahlGewusst();
			row[3] = anzahlGewusst+"";
			String quoteS = null;
			// Example: 3 known out of 4 tests gives 0.75, shown as a locale percent such as 75%.
			// Zero tests shows "/" and avoids dividing by zero.
			if(anzahlGesamt != 0)
			{
				double quote =  (double)anzahlGewusst / anzahlGesamt;
				NumberFormat instance = NumberFormat.getPercentInstance();
				quoteS = instance.format(quote);
			}
			else quoteS = "/";
			row[4] = quoteS;
			inhaltArray[i] = row;
		}
		final TableModel tableModel = new CustomTableModel(inhaltArray, columnNames);
		return tableModel;
	}
	
	/**
	 * Vom TableModel der JTable wird eine daraus resultierende VocList erzeugt
	 * 
	 * @param pVocTableModel Objekt, das die Vocs der VokabelListe zu einer Zeile der Tabelle macht
	 * @return daraus resultierende VocList
	 */
	public static List<Voc> getVocList(final TableModel pVocTableModel)
	{
		// Expects the column order Englisch, Deutsch, Tests, Erfolge, Quote, with every cell a
		// String.
		List<Voc> resultVocList = new ArrayList<Voc>();
		for (int rowIndex = 0; rowIndex < pVocTableModel.getRowCount(); rowIndex++) 
		{
			final Voc voc = new Voc();
			for (int columnIndex = 0; columnIndex < pVocTableModel.getColumnCount(); columnIndex++) 
			{
				String valueAt = (String)pVocTableModel.getValueAt(rowIndex, columnIndex);
				switch (columnIndex) {
				case 0:
					voc.setEnglisch(valueAt);
					break;
				case 1:
					voc.setDeutsch(valueAt);
					break;
				case 2:
					// Counts must be integer text, or NumberFormatException is thrown.
					voc.setAnzahlGesamt(Integer.parseInt(valueAt));
					break;
				case 3:
					voc.setAnzahlGewusst(Integer.parseInt(valueAt));
					break;
				// The quote is derived from the counts, so it is not read back.
				case 4: 
					break;
				default:
					System.err.println("Der columnIndex war nicht zw. 0-4. Es ist ein Fehle" +
							"aufgetreten mit. ColumnIndex:" + columnIndex + "und Wert:" + valueAt);
					break;
				}
			}
			resultVocList.add(voc);
		}
		return resultVocList;
	}
	
	/**
	 * Caps the count and quote columns at 50 pixels; the table needs at least five columns.
	 */
	public static void setDefaultColumnWidth(JTable vocTable)
	{
		//TODO Proportions to window width wanted
		
		setColumnMaxWidth(vocTable,2, 50);
		setColumnMaxWidth(vocTable,3, 50);
		setColumnMaxWidth(vocTable,4, 50);
	}

	/**
	 * Sets a max width of the desired column.
	 * 
	 * @param pJTable
	 * @param pColumnIndex
	 * @param pWidth
	 */
	public static void setColumnMaxWidth(final JTable pJTable, final int pColumnIndex, final int pWidth) 
	{
		TableColumnModel columnModel = pJTable.getColumnModel();
		final TableColumn column = columnModel.getColumn(pColumnIndex);
		column.setMaxWidth(pWidth);
	}
}
