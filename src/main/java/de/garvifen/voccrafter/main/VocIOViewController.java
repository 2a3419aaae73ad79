/*
 * Singleton that tracks whether the vocabulary list is saved and passes load, append and save
 * requests to a statically configured IOMaster. The saved flag starts false, is cleared by
 * VocListHasChanged and takes the result of each save call; a save menu item registered through
 * takeCareAboutSaveButton is enabled while unsaved and disabled after a successful save.
 * setTableModel needs the static JTable from configurate(JTable) and links a table model to a
 * VocList so that every table edit marks the list unsaved and writes the table content back into
 * the list.
 */
package de.garvifen.voccrafter.main;

import de.garvifen.voccrafter.beans.VocList;
import de.garvifen.voccrafter.helper.IOMaster;
import de.garvifen.voccrafter.helper.VocTableHelper;

import java.io.File;

import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class VocIOViewController
{
	private static final VocIOViewController _viewController = new VocIOViewController();

	/**
	 * Starts false, so the first suggestSave always tries to write even when nothing was changed.
	 */
	private boolean _isVocListSaved = false;

	private static IOMaster _ioHelper;

	private JMenuItem _saveMenuItem;

	private static JTable _vocTable;

	private TableModel _vocTableModel;

	private VocIOViewController()
	{
	}

	public static void configurate(IOMaster pIOHelper)
	{
		VocIOViewController._ioHelper = pIOHelper;
	}

	public static void configurate(JTable pVocTable)
	{
		VocIOViewController._vocTable = pVocTable;
	}

	public static VocIOViewController getInstance()
	{
		return _viewController;
	}

	/**
	 * Needs configurate(JTable) to have been called before, since the model is installed on the
	 * static table.
	 */
	public void setTableModel(final VocList pVocList)
	{
		this._vocTableModel = VocTableHelper.getVocTableModel(pVocList);
		this._vocTableModel.addTableModelListener(new TableModelListener()
		{
			public void tableChanged(TableModelEvent pE)
			{
				VocListHasChanged();
				System.out.println("model anders!");
				// Every change rebuilds the whole list from the model rather than applying just
				// the edited cell.
				pVocList.setVocList(VocTableHelper.getVocList(_vocTableModel));
			}
		});
		
		_vocTable.setModel(_vocTableModel);
		// Selects the last row so the newest entry is in view after a model swap.
		_vocTable.changeSelection(_vocTable.getRowCount() - 1, 0, false, false);

		VocTableHelper.setDefaultColumnWidth(_vocTable);
	}

	public void VocListHasChanged()
	{
		this._isVocListSaved = false;
		if ( this._saveMenuItem != null )
		{
			this._saveMenuItem.setEnabled(true);
		}
	}

	public void suggestSave()
	{
		if ( !this._isVocListSaved )
		{
			System.out.println("Es wird gespeichert!");
			// A failed save leaves the flag false, so the next suggestSave tries again.
			this._isVocListSaved = _ioHelper.saveVocList();
			if ( this._isVocListSaved && this._saveMenuItem != null )
			{
				this._saveMenuItem.setEnabled(false);
			}
		}
	}

	public void suggestSaveUnder()
	{
		System.out.println("Es wird gespeichert unter!");
		// Unlike suggestSave this always writes, and it touches the menu item without a null
		// check, so takeCareAboutSaveButton must have been called first.
		this._isVocListSaved = _ioHelper.saveVocListUnder();
		if ( this._isVocListSaved )
		{
			this._saveMenuItem.setEnabled(false);
		}
	}

	public void suggestLoad()
	{
		// neue Liste laden
		_ioHelper.loadAndRead(IOMaster.LOAD);
	}

	public void suggestLoadandAppend()
	{
		// Liste an die bestehende anhaengen
		_ioHelper.loadAndRead(IOMaster.LOADAPPEND);
	}

	public File getFilePath()
	{
		return _ioHelper.getFilePath();
	}

	public void takeCareAboutSaveButton(JMenuItem pMenuItem)
	{
		this._saveMenuItem = pMenuItem;
		// Disabled on registration whatever the current saved state is; it is only enabled by the
		// next VocListHasChanged.
		this._saveMenuItem.setEnabled(false);
	}

	public TableModel getVocModel()
	{
		return this._vocTableModel;
	}
}
