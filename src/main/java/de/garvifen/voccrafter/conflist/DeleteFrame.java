/*
 * Shows the entries of the given list in a JList and removes the selected entries when the button
 * is pressed. The JList's default selection mode allows several entries to be marked at once.
 * After removal it installs a fresh list model so that the view shows the shortened list. It then
 * tells the shared controller that the list has changed.
 */
package de.garvifen.voccrafter.conflist;

import de.garvifen.voccrafter.beans.Voc;
import de.garvifen.voccrafter.beans.VocList;
import de.garvifen.voccrafter.main.VocIOViewController;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 *
 * Frame, in welchen markierte Voks gelöscht werden können.
 *
 */
public class DeleteFrame extends JFrame
{
  public DeleteFrame(final VocList pVocList)
  {
    final CustomListModel customListModel = new CustomListModel(pVocList);
    final JList list = new JList(customListModel);
    JPanel controllPanel = new JPanel();
    JButton deleteButton = new JButton("Markierte Vokabeln löschen");

    final VocIOViewController vocIOViewController = VocIOViewController.getInstance();

    deleteButton.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent pE)
      {
        // The selected values are the Voc objects themselves, so each one is removed from the list
        // by object match.
        Object[] selectedValues = list.getSelectedValues();
        for(Object voc: selectedValues)
        {
          pVocList.remove((Voc) voc);
        }

        // A new model is needed because CustomListModel sends no change events to the JList.
        list.setModel(new CustomListModel(pVocList));
        vocIOViewController.VocListHasChanged();
      }
    });
    controllPanel.add(deleteButton);

    this.add(list);
    this.add(controllPanel, BorderLayout.SOUTH);
  }

  private static final long serialVersionUID = -963876230103554173L;

}
