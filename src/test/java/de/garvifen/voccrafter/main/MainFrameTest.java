/*
 * Tests the main window's duties by driving its menus as a user would: icons and start label,
 * creating and editing a list in EditFrame, deleting entries, saving, loading, appending, training
 * through to the evaluation, the about dialog and quitting. Each test checks the visible result
 * and the shared VocList singleton, which setUp in the base class empties beforehand.
 */
package de.garvifen.voccrafter.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.garvifen.voccrafter.GuiTestBase;
import de.garvifen.voccrafter.beans.Voc;
import de.garvifen.voccrafter.beans.VocList;
import de.garvifen.voccrafter.conflist.EditFrame;
import de.garvifen.voccrafter.train.TrainFrame;
import de.garvifen.voccrafter.train.evaluation.EvaluationFrame;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.WindowEvent;
import java.io.File;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Die Aufgaben des Hauptfensters, bedient über seine Menüs wie von einem Nutzer.
 */
public class MainFrameTest extends GuiTestBase
{
  /**
   * This is the same singleton the application edits, so the tests read the application's state
   * straight from it.
   */
  private static final VocList cVocList = VocList.getInstance();

  @Test
  public void startZeigtHauptfensterMitIcons() throws Exception
  {
    final MainFrame mainFrame = starte();

    final List<Image> icons = mainFrame.getIconImages();
    // A missing icon resource would give ImageIcon a width of -1, so the loop checks that each of
    // the five images really loaded.
    assertEquals(5, icons.size());
    for (Image icon : icons)
    {
      assertTrue(new ImageIcon(icon).getIconWidth() > 0);
    }
    // With no file loaded, the status label shows this text.
    warteAuf(JLabel.class, "Keine Datei gewählt");
  }

  /** öffnet über "Neu..." die Vokabelverwaltung und fügt ein Paar über die Eingabefelder hinzu */
  private EditFrame neueListe(String pEnglisch, String pDeutsch) throws Exception
  {
    starte();
    waehleMenu("Vokabelliste", "Neu...");
    final EditFrame editFrame = warteAuf(EditFrame.class, null);
    klicke("Neue Vokabeln...");
    // A visible text field shows that the input area for new vocables has opened.
    warteAuf(JTextField.class, null);
    fuegeEin(editFrame, pEnglisch, pDeutsch);
    return editFrame;
  }

  /** trägt das Paar in die Eingabefelder der Vokabelverwaltung ein und fügt es ein */
  private static void fuegeEin(EditFrame pEditFrame, String pEnglisch, String pDeutsch) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      // The first two fields in tree order are the English and the German input.
      final List<JTextField> felder = alle(JTextField.class, pEditFrame);
      felder.get(0).setText(pEnglisch);
      felder.get(1).setText(pDeutsch);
    });
    klicke("Vokabel einfügen");
  }

  @Test
  public void neueListeVokabelHinzufuegenUndLeeresFeld() throws Exception
  {
    // A blank English field counts as empty; the warning is confirmed and nothing is added.
    final EditFrame editFrame = neueListe(" ", "Haus");
    assertEquals("Bitte beide Felder ausfüllen.", beantworte(0));
    assertEquals(0, cVocList.size());

    SwingUtilities.invokeAndWait(() -> alle(JTextField.class, editFrame).get(0).setText("house"));
    klicke("Vokabel einfügen");
    // A successful insert adds one table row and clears the German field.
    warteBis(() -> cVocList.size() == 1);
    assertEquals("[house<>Haus]", cVocList.toString());
    assertEquals(1, (int) aufEdt(() -> alle(JTable.class, editFrame).get(0).getRowCount()));
    assertEquals("", aufEdt(() -> alle(JTextField.class, editFrame).get(1).getText()));
  }

  @Test
  public void zelleBearbeiten() throws Exception
  {
    final EditFrame editFrame = neueListe("house", "Haus");
    warteBis(() -> cVocList.size() == 1);
    final JTable table = aufEdt(() -> alle(JTable.class, editFrame).get(0));

    // Assertion failures inside invokeAndWait come back as an InvocationTargetException, so they
    // still fail the test.
    SwingUtilities.invokeAndWait(() -> {
      // Only the text columns can be edited; the counter and share columns (2 to 4) must refuse
      // editCellAt.
      assertTrue(table.editCellAt(0, 1));
      ((JTextField) table.getEditorComponent()).setText("Gebäude");
      // stopCellEditing commits the edit, which the shared list must then show.
      table.getCellEditor().stopCellEditing();
      for (int spalte = 2; spalte < 5; spalte++)
      {
        assertFalse(table.editCellAt(0, spalte));
      }
    });
    assertEquals("[house<>Gebäude]", cVocList.toString());
    // An edit marks the list as changed, which enables "Speichern".
    assertTrue(eintrag(warteAuf(JMenu.class, "Datei"), "Speichern").isEnabled());
  }

  @Test
  public void markierteVokabelnLoeschen() throws Exception
  {
    starte();
    // Vocables are added to the singleton after start but before the edit window opens, so it
    // lists all three.
    cVocList.add(new Voc("one", "eins"));
    cVocList.add(new Voc("two", "zwei"));
    cVocList.add(new Voc("three", "drei"));
    waehleMenu("Vokabelliste", "Bearbeiten...");
    waehleMenu("Datei", "Vokabel löschen...");
    final JList<?> list = warteAuf(JList.class, null);
    // Selecting the first and third entries should leave only "two".
    SwingUtilities.invokeAndWait(() -> list.setSelectedIndices(new int[] {0, 2}));
    klicke("Markierte Vokabeln löschen");
    warteBis(() -> list.getModel().getSize() == 1);
    assertEquals("[two<>zwei]", cVocList.toString());
  }

  @Test
  public void speichernUndSpeichernUnter() throws Exception
  {
    neueListe("house", "Haus");
    warteBis(() -> cVocList.size() == 1);
    waehleMenu("Datei", "Speichern");
    // The name is chosen without an extension, and the saved file is expected as "liste.xml".
    waehleDatei(new File(_ordner.getRoot(), "liste"));
    final JMenuItem speichernItem = eintrag(warteAuf(JMenu.class, "Datei"), "Speichern");
    // "Speichern" turning disabled shows that the list now counts as saved.
    warteBis(() -> !speichernItem.isEnabled());
    final File liste = new File(_ordner.getRoot(), "liste.xml");
    // The file must match byte for byte: XML declaration, four-space indentation and a final
    // newline.
    assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n<vocList>\n    <voc>\n"
        + "        <englisch>house</englisch>\n        <deutsch>Haus</deutsch>\n"
        + "        <anzahlGesamt>0</anzahlGesamt>\n        <anzahlGewusst>0</anzahlGewusst>\n    </voc>\n</vocList>\n", lies(liste));

    final File andere = new File(_ordner.getRoot(), "andere.xml");
    waehleMenu("Datei", "Speichern unter...");
    waehleDatei(andere);
    // Save As switches the current file to the new one, which then holds the same content.
    warteBis(() -> andere.equals(VocIOViewController.getInstance().getFilePath()));
    assertEquals(lies(liste), lies(andere));

    // abgebrochen bleibt die bisherige Datei
    waehleMenu("Datei", "Speichern unter...");
    waehleDatei(null);
    assertEquals(andere, VocIOViewController.getInstance().getFilePath());
  }

  @Test
  public void ladenErsetztListeUndZeigtDatei() throws Exception
  {
    // This entry must be replaced by the file's content, not kept.
    cVocList.add(new Voc("old", "alt"));
    final File datei = schreibe("liste.xml", "<vocList><voc><englisch>house</englisch><deutsch>Haus</deutsch>"
        + "<anzahlGesamt>4</anzahlGesamt><anzahlGewusst>3</anzahlGewusst></voc></vocList>");

    starteMitListe(datei);
    assertEquals(1, cVocList.size());
    assertEquals("[house<>Haus]", cVocList.toString());
    assertEquals(4, cVocList.get(0).getAnzahlGesamt());
    assertEquals(3, cVocList.get(0).getAnzahlGewusst());
    // Labels show the file name and the number of vocables, here 1.
    warteAuf(JLabel.class, "liste.xml");
    warteAuf(JLabel.class, "1");
  }

  @Test
  public void ladenMeldetGeladeneKaputteUndFremdeDateien() throws Exception
  {
    final File datei = schreibeListe("liste.xml", "house", "Haus");
    starteMitListe(datei);

    waehleMenu("Vokabelliste", "Laden...");
    waehleDatei(datei);
    // Loading the file that is already current is refused with a message.
    assertEquals("Diese Datei ist bereits geladen.", beantworte(0));

    waehleMenu("Vokabelliste", "Laden...");
    // After each error message the file dialog opens again, so the next file is chosen without
    // using the menu, and a final cancel ends the loop.
    waehleDatei(schreibe("kaputt.xml", "<vocList><voc>"));
    assertTrue(beantworte(0).startsWith("Die Datei kaputt.xml konnte nicht gelesen werden"));
    waehleDatei(schreibe("fremd.xml", "<liste><voc/></liste>"));
    assertEquals("Die Datei fremd.xml ist keine gültige VocCrafter-Vokabelliste.", beantworte(0));
    waehleDatei(null);

    // None of the failed loads changed the list or the current file.
    assertEquals("[house<>Haus]", cVocList.toString());
    assertEquals(datei, VocIOViewController.getInstance().getFilePath());
  }

  @Test
  public void listeAnhaengen() throws Exception
  {
    final File datei = schreibeListe("liste.xml", "house", "Haus");
    starteMitListe(datei);
    waehleMenu("Vokabelliste", "Liste anhängen...");
    // Two pairs from a second file are added after the existing one.
    waehleDatei(schreibeListe("mehr.xml", "tree", "Baum", "dog", "Hund"));
    warteBis(() -> cVocList.size() == 3);
    assertEquals("[house<>Haus][tree<>Baum][dog<>Hund]", cVocList.toString());
    // Appending keeps the original file as the current one.
    assertEquals(datei, VocIOViewController.getInstance().getFilePath());
  }

  @Test
  public void trainingOhneRichtungMeldung() throws Exception
  {
    starte();
    cVocList.add(new Voc("house", "Haus"));
    waehleMenu("Vokabeltraining", "Starten...");
    // Clicking both direction toggles leaves neither selected, which the start button must reject.
    klicke("Englisch -> Deutsch");
    klicke("Deutsch -> Englisch");
    klicke("Starte Vokabeltraining");
    assertEquals("Bitte eine Übersetzungsrichtung auswählen", beantworte(0));
    // No training window may open after the warning.
    assertTrue(aufEdt(() -> alle(TrainFrame.class, null).isEmpty()));
  }

  @Test
  public void trainingBisZurAuswertung() throws Exception
  {
    starteMitListe(schreibeListe("liste.xml", "house", "Haus"));
    // A count of 2 with only one vocable asks "house" twice.
    final TrainFrame trainFrame = starteTraining("2", true, false);
    warteAuf(JLabel.class, "house");

    // The lower-case answer counts as correct, and the solution label turns green.
    antworte(trainFrame, "haus");
    assertEquals(Color.green, warteAuf(JLabel.class, "Haus").getForeground());
    klicke("Nächste Vokabel...");
    warteBis(() -> "Vokabel 2 von 2".equals(alle(JProgressBar.class, trainFrame).get(0).getString()));

    antworte(trainFrame, "Hütte");
    // A wrong answer shows the solution in red.
    assertEquals(Color.red, warteAuf(JLabel.class, "Haus").getForeground());
    klicke("Zeige Auswertung");
    final EvaluationFrame evaluationFrame = warteAuf(EvaluationFrame.class, null);
    // The evaluation window replaces the training window.
    assertFalse(trainFrame.isShowing());
    // 1 correct answer out of 2 gives 50%.
    warteAuf(JLabel.class, "50%");
    assertEquals("house", aufEdt(() -> alle(JTable.class, evaluationFrame).get(0).getValueAt(0, 0)));
    // The training updates the counters on the vocable itself: asked 2 times, known once.
    assertEquals(2, cVocList.get(0).getAnzahlGesamt());
    assertEquals(1, cVocList.get(0).getAnzahlGewusst());
  }

  @Test
  public void ueberVocCrafter() throws Exception
  {
    starte();
    waehleMenu("?", "Über VocCrafter...");
    assertTrue(beantworte(0).startsWith("VocCrafter. Copyright 2009"));
  }

  @Test
  public void beendenSpeichertDieListe() throws Exception
  {
    final EditFrame editFrame = neueListe("house", "Haus");
    warteBis(() -> cVocList.size() == 1);

    final List<Integer> exitStatus = new CopyOnWriteArrayList<Integer>();
    // The replacement security manager allows every permission but turns System.exit into a
    // recorded status and a SecurityException, so the JVM keeps running. The exception thrown on
    // the event thread ends up in _fehler.
    System.setSecurityManager(new SecurityManager()
    {
      @Override
      public void checkPermission(Permission pPermission)
      {
      }

      @Override
      public void checkExit(int pStatus)
      {
        exitStatus.add(pStatus);
        throw new SecurityException("System.exit im Test");
      }
    });
    final File liste = new File(_ordner.getRoot(), "liste.xml");
    try
    {
      waehleMenu("Vokabelliste", "VocCrafter beenden");
      // The new list has no file yet, so quitting asks for one before saving.
      waehleDatei(liste);
      warteBis(() -> exitStatus.size() == 1);
      assertTrue(lies(liste).contains("<englisch>house</englisch>"));

      // das Schließen des Hauptfensters speichert ebenso, nun ohne Dateidialog
      fuegeEin(editFrame, "tree", "Baum");
      warteBis(() -> cVocList.size() == 2);
      final MainFrame mainFrame = warteAuf(MainFrame.class, "VocCrafter");
      // Dispatching WINDOW_CLOSING acts like the window's close button.
      SwingUtilities.invokeLater(() -> mainFrame.dispatchEvent(new WindowEvent(mainFrame, WindowEvent.WINDOW_CLOSING)));
      warteBis(() -> exitStatus.size() == 2);
    }
    finally
    {
      // Removing the manager in finally keeps it from affecting later tests, even when an
      // assertion fails.
      System.setSecurityManager(null);
    }
    assertEquals("[0, 0]", exitStatus.toString());
    assertTrue(lies(liste).contains("<englisch>tree</englisch>"));
    // The exit exceptions were expected and would otherwise fail tearDown's check.
    _fehler.removeIf(pFehler -> pFehler instanceof SecurityException);
  }
}
