/*
 * Builds the vocabulary management window: a table over the shared vocabulary list, a hidden panel
 * for entering new pairs, and a menu for deleting, loading, appending and saving. The table is
 * configured through the controller singleton, and the list is handed to the controller's
 * setTableModel both at start and each time the window gains focus. Before saving, the Save and
 * Save As actions replace the list's content with entries read back from the controller's table
 * model. Quitting, the Beenden menu item and closing the window each ask the controller to offer a
 * save.
 */
package de.garvifen.voccrafter.conflist;

import de.garvifen.voccrafter.beans.Voc;
import de.garvifen.voccrafter.beans.VocList;
import de.garvifen.voccrafter.helper.VocTableHelper;
import de.garvifen.voccrafter.listener.ListenerNewVoc;
import de.garvifen.voccrafter.main.VocIOViewController;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class EditFrame extends JFrame
{
  private static final long serialVersionUID = 2755344787068050819L;
  /**
   * Appended after each br tag inside the tooltip HTML.
   */
  private static final String cNEWLINE = System.getProperty("line.separator");
  /**
   * Shared controller, fetched once here and used by every listener and menu action of this frame.
   */
  private final VocIOViewController _vocIOViewController;

  public EditFrame()
  {
    super("VocCrafter - Vokabelverwaltung");

    final VocList vocList = VocList.getInstance();
    this._vocIOViewController = VocIOViewController.getInstance();

    final JTable vocTable = new JTable();
    VocIOViewController.configurate(vocTable);
    _vocIOViewController.setTableModel(vocList);


    JButton newVocsButton = new JButton("Neue Vokabeln...");
    // The input panel is built up front but stays hidden until the button reveals it; this class
    // never hides it again.
    final JPanel newVocPanel = getNewVocPanel(vocList, vocTable);
    newVocPanel.setVisible(false);
    newVocsButton.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent pE)
      {
        newVocPanel.setVisible(true);
      }
    });

    JButton quitButton = new JButton("Beenden");
    quitButton.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent pE)
      {
        // Saving is offered before dispose, and dispose closes only this window.
        EditFrame.this._vocIOViewController.suggestSave();
        EditFrame.this.dispose();
      }
    });

    JPanel controllPanelOben = new JPanel();
    controllPanelOben.add(newVocsButton);
    controllPanelOben.add(quitButton);

    JPanel controllPanelGesamt = new JPanel();
    controllPanelGesamt.setLayout(new BorderLayout());
    controllPanelGesamt.add(controllPanelOben, BorderLayout.NORTH);
    controllPanelGesamt.add(newVocPanel, BorderLayout.SOUTH);

    final JScrollPane tableScrollPane = new JScrollPane(vocTable);

    this.add(tableScrollPane, BorderLayout.CENTER);
    this.add(controllPanelGesamt, BorderLayout.SOUTH);

    setJMenuBar(createJMenuBar(vocList));

    this.addWindowFocusListener(new WindowFocusListener()
    {
      @Override
      public void windowGainedFocus(WindowEvent pE)
      {
        tableScrollPane.scrollRectToVisible(new Rectangle(1000, 1000));
        // Hands the shared list to the controller again on every focus gain, for example after the
        // delete window was used.
        EditFrame.this._vocIOViewController.setTableModel(vocList);
      }

      @Override
      public void windowLostFocus(WindowEvent pE)
      {
      }
    });

    // Closing through the title bar goes through MyWindowListener; the frame's default close
    // operation is left unchanged.
    this.addWindowListener(new MyWindowListener());
  }

  private JPanel getNewVocPanel(VocList pVocListe, JTable pVocTable)
  {
    JLabel ueberschriftLabel = new JLabel("Neue Vokabel hinzufügen");
    JPanel eingabePanel = new JPanel();
    // Three rows of two cells: the English label and field, the German label and field, then the
    // hint label with the sixth cell empty.
    eingabePanel.setLayout(new GridLayout(3, 2));

    // Danach: Eingabefelder fuer englisch und deutsch
    JLabel engLabel = new JLabel("Englisch:", SwingConstants.RIGHT);
    JTextField engTextField = new JTextField();
    JLabel gerLabel = new JLabel("Deutsch:", SwingConstants.RIGHT);
    JTextField gerTextField = new JTextField();
    // One listener serves both the insert button and the German field; it receives the German
    // field first, then the English field and the table.
    ListenerNewVoc listenerNewVoc = new ListenerNewVoc(gerTextField, engTextField, pVocTable);
    // Only the German field reacts to Enter, so the user types English, then German, and presses
    // Enter to add the pair.
    gerTextField.addActionListener(listenerNewVoc);

    JLabel hinweisLabel = new JLabel("Unterscheidung zw. Komma und Semikolon!");
    // The tooltip separates synonyms joined by commas from distinct meanings joined by semicolons;
    // Voc's array getters split only at semicolons.
    hinweisLabel.setToolTipText(new StringBuilder("<html><body>Wörter mit gleicher Bedeutung mit Komma trennen.<br>").append(cNEWLINE)
        .append(" Unterschiedliche Bedeutung mit Semikolon trennen.<br>").append(cNEWLINE)
        .append(" Wirkt sich auf Training aus!</body></html>").toString());

    eingabePanel.add(engLabel);
    eingabePanel.add(engTextField);

    eingabePanel.add(gerLabel);
    eingabePanel.add(gerTextField);

    eingabePanel.add(hinweisLabel);

    JButton saveNextButton = new JButton("Vokabel einfügen");
    saveNextButton.addActionListener(listenerNewVoc);

    JPanel resultPanel = new JPanel();
    resultPanel.setLayout(new BorderLayout());
    resultPanel.add(ueberschriftLabel, BorderLayout.NORTH);
    resultPanel.add(eingabePanel, BorderLayout.CENTER);
    resultPanel.add(saveNextButton, BorderLayout.SOUTH);
    return resultPanel;
  }

  /**
   * 
   * @return MenuBar für Window.
   */
  private JMenuBar createJMenuBar(final VocList pVocList)
  {
    JMenuBar menuBar = new JMenuBar();

    JMenu menu = new JMenu("Datei");

    JMenuItem menuItem = new JMenuItem("Vokabel löschen...");
    menuItem.setEnabled(true);
    menuItem.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent pE)
      {
        // Each click creates a new delete window that works directly on the shared list.
        DeleteFrame deleteFrame = new DeleteFrame(pVocList);
        deleteFrame.pack();
        deleteFrame.setVisible(true);
        // The window is centred on screen after it has been made visible.
        deleteFrame.setLocationRelativeTo(null);

      }
    });
    menu.add(menuItem);

    /*
     * Ladefunktionen
     */
    menu.addSeparator();
    menuItem = new JMenuItem("Laden...");
    menuItem.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent pE)
      {
        EditFrame.this._vocIOViewController.suggestLoad();
      }
    });
    menu.add(menuItem);

    menuItem = new JMenuItem("Liste anhängen...");
    menuItem.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent pE)
      {
        EditFrame.this._vocIOViewController.suggestLoadandAppend();
      }
    });
    menu.add(menuItem);

    /*
     * Speicherfunktionen
     */
    menu.addSeparator();
    menuItem = new JMenuItem("Speichern");
    this._vocIOViewController.takeCareAboutSaveButton(menuItem);
    menuItem.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent pE)
      {
        // Rebuilds the entries from the current table model and puts them into the shared list, so
        // the table's edits are what gets saved.
        List<Voc> modVocList = VocTableHelper.getVocList(EditFrame.this._vocIOViewController.getVocModel());
        pVocList.setVocList(modVocList);
        EditFrame.this._vocIOViewController.suggestSave();
      }
    });
    menu.add(menuItem);

    menuItem = new JMenuItem("Speichern unter...");
    menuItem.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent pE)
      {
        // Same copy from the table into the list as for Save, before the controller asks for a
        // file name.
        List<Voc> modVocList = VocTableHelper.getVocList(EditFrame.this._vocIOViewController.getVocModel());
        pVocList.setVocList(modVocList);
        EditFrame.this._vocIOViewController.suggestSaveUnder();
      }
    });
    menu.add(menuItem);

    /*
     * Beendefunktionen
     */
    menu.addSeparator();
    menuItem = new JMenuItem("Beenden");
    menuItem.addActionListener(new ActionListener()
    {

      @Override
      public void actionPerformed(ActionEvent pE)
      {
        // Offers saving first, then closes only this window, the same as the quit button.
        EditFrame.this._vocIOViewController.suggestSave();
        EditFrame.this.dispose();
      }
    });
    menu.add(menuItem);

    menuBar.add(menu);
    return menuBar;
  }

  /**
   * Overrides only windowClosing, so closing through the title bar offers saving just as the quit
   * actions do.
   */
  public class MyWindowListener extends WindowAdapter
  {
    @Override
    public void windowClosing(WindowEvent pE)
    {
      EditFrame.this._vocIOViewController.suggestSave();
    }
  }
}
