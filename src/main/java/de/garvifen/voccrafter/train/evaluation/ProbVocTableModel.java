/*
 * A fixed, read-only, two-column table model of the missed words. The constructor copies the map's
 * entries into a list. Rows follow the HashMap's iteration order. Column 0 is the prompt, and
 * column 1 is the correct answer. Listener registration and setValueAt do nothing, so the table is
 * never told about changes.
 */
package de.garvifen.voccrafter.train.evaluation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * wird für die Tabelle im EvaluationFrame benötigt. Enwarf des TableModel, in dem die Vokabeln dargestellt werden,
 * die vom Nutzer nicht gewusst wurden. 
 *
 *@see de.garvifen.voccrafter.train.evaluation.EvaluationFrame
 */
public class ProbVocTableModel implements TableModel {

	/**
	 * A list gives the index access that getValueAt needs, which a Set does not.
	 */
	private List<Map.Entry<String,String>> _problemList;
	
	public ProbVocTableModel(HashMap<String, String> pHashMap){
		Set<Map.Entry<String,String>> entrySet = pHashMap.entrySet();
		_problemList = new ArrayList<Map.Entry<String,String>>();
		for (Map.Entry<String, String> entry : entrySet) {
			_problemList.add(entry);
		}
	}
	
	public void addTableModelListener(TableModelListener pL) {
		//do nothing
	}

	public Class<?> getColumnClass(int pColumnIndex) {
		return String.class;
	}

	public int getColumnCount() {
		return 2;
	}

	public String getColumnName(int pColumnIndex) {
		// Any index other than 0 gets the second column's name.
		if(pColumnIndex == 0){
			return "Test";
		}else{
			return "Richtige Lösung";
		}
    }

	public int getRowCount() {
		return _problemList.size();
	}

	public Object getValueAt(int pRowIndex, int pColumnIndex) {
		// A row index outside 0 to size-1 makes ArrayList.get throw IndexOutOfBoundsException.
		Map.Entry<String, String> entry = _problemList.get(pRowIndex);
		if(pColumnIndex == 0){
			return entry.getKey();
		}else{
			return entry.getValue();
		}
	}

	public boolean isCellEditable(int pRowIndex, int pColumnIndex) {
		return false;
	}

	public void removeTableModelListener(TableModelListener pL) {
		//do nothing
	}

	public void setValueAt(Object pValue, int pRowIndex, int pColumnIndex) {
		//do nothing
	}
}
