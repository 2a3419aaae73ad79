/*
 * Exposes the vocabulary list to a JList by reading size and elements straight from the list on
 * every call. Listener registration does nothing, so the list shows removals only once a new model
 * is installed.
 */
package de.garvifen.voccrafter.conflist;

import de.garvifen.voccrafter.beans.VocList;

import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

/**
 * 
 * Bindet Vokabelliste an JList.
 * 
 */
public class CustomListModel implements ListModel
{
  private final VocList _vocList;

  public CustomListModel(VocList pVocList)
  {
    this._vocList = pVocList;
  }

  @Override
  public void addListDataListener(ListDataListener pL)
  {

  }

  @Override
  public Object getElementAt(int pIndex)
  {
    return this._vocList.get(pIndex);
  }

  @Override
  public int getSize()
  {
    return this._vocList.size();
  }

  @Override
  public void removeListDataListener(ListDataListener pL)
  {

  }

}
