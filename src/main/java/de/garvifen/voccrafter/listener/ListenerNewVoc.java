/*
 * Handles the add action by reading the English and German fields. If either is blank it only
 * shows a hint. Otherwise it appends a new Voc to the shared VocList, has the controller rebuild
 * the table model from it, reapplies the column widths and marks the list as changed. It then
 * clears both fields and puts the cursor back in the English one.
 */
package de.garvifen.voccrafter.listener;

import de.garvifen.voccrafter.beans.Voc;
import de.garvifen.voccrafter.beans.VocList;
import de.garvifen.voccrafter.helper.VocTableHelper;
import de.garvifen.voccrafter.main.VocIOViewController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class ListenerNewVoc implements ActionListener 
{
	private final VocList _vocListe = VocList.getInstance();
	private final JTextField _gerTextField;
	private final JTextField _engTextField;
	private final JTable _vocTable;
	private VocIOViewController _vocIOViewController = VocIOViewController.getInstance();
	
	public ListenerNewVoc(final JTextField pGerTextField, final JTextField pEngTextField, JTable pTable) 
	{
		_gerTextField = pGerTextField;
		_engTextField = pEngTextField;
		_vocTable = pTable;
	}

	@Override
	public void actionPerformed(ActionEvent pE) 
	{

		final String newVocEng = _engTextField.getText();
		final String newVocGer = _gerTextField.getText();
		// Whitespace-only input such as "  " counts as empty, but accepted text is stored
		// untrimmed; rejected input stays in the fields so it can be corrected.
		if(newVocEng.trim().equals("") || newVocGer.trim().equals(""))
			JOptionPane.showMessageDialog(null, "Bitte beide Felder ausfüllen.");
		else
		{
			final Voc voc = new Voc(newVocEng,newVocGer);
			_vocListe.add(voc);
			_vocIOViewController.setTableModel(_vocListe);
			VocTableHelper.setDefaultColumnWidth(_vocTable);
			_vocIOViewController.VocListHasChanged();
			
			//delete text in textfield, if successfully added
			_gerTextField.setText("");
			_engTextField.setText("");
			//restart typing
			_engTextField.requestFocus();
		}
		
	}

}
