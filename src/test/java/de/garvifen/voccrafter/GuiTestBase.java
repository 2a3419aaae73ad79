/*
 * Drives the application's Swing interface from the JUnit test thread the way a user would. It
 * starts the application through MainFrame.main, waits for visible components found by type and
 * text, and clicks buttons and menu entries. It also answers the modal JOptionPane and
 * JFileChooser dialogs that those clicks open. Every read or change of a component runs on the
 * event dispatch thread through invokeAndWait or invokeLater, and warteBis polls there until the
 * effect of a queued action shows up. setUp empties the shared VocList singleton and records
 * uncaught exceptions; tearDown disposes every window and fails if any were recorded. Small
 * helpers write and read list files in a per-test temporary folder.
 */
package de.garvifen.voccrafter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.garvifen.voccrafter.beans.Voc;
import de.garvifen.voccrafter.beans.VocList;
import de.garvifen.voccrafter.main.MainFrame;
import de.garvifen.voccrafter.main.VocIOViewController;
import de.garvifen.voccrafter.train.TrainFrame;
import de.garvifen.voccrafter.train.TrainKonfFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Basis der Oberflächentests: startet VocCrafter über MainFrame.main, bedient Menüs und Knöpfe
 * wie ein Nutzer und beantwortet die modalen Dialoge aus dem Testthread.
 */
public abstract class GuiTestBase
{
  /**
   * Each test gets a fresh directory that JUnit deletes afterwards; schreibe and the tests put
   * their list files here.
   */
  @Rule
  public TemporaryFolder _ordner = new TemporaryFolder();

  /** Ausnahmen, die im Event-Thread aufgetreten sind. */
  protected final List<Throwable> _fehler = new CopyOnWriteArrayList<Throwable>();

  @Before
  public void setUp()
  {
    // Exceptions thrown inside Swing event handlers end up in the default handler, so collecting
    // them here lets tearDown fail the test instead of the error being lost.
    Thread.setDefaultUncaughtExceptionHandler((pThread, pFehler) -> _fehler.add(pFehler));
    // VocList is one instance for the whole JVM, so every test starts from an empty list and
    // cannot see vocabulary left by an earlier test.
    VocList.getInstance().setVocList(new ArrayList<Voc>());
  }

  @After
  public void tearDown() throws Exception
  {
    // Disposing runs on the event thread and covers dialogs too, so the next test finds no showing
    // window from this one; alle would otherwise match stale components.
    SwingUtilities.invokeAndWait(() -> {
      for (Window window : Window.getWindows())
      {
        window.dispose();
      }
    });
    // Comparing the list's text with "[]" puts the collected exceptions into the failure message.
    assertEquals("Ausnahmen im Event-Thread", "[]", _fehler.toString());
  }

  /**
   * The FutureTask holds the callable's result or exception, and get rethrows a failure on the
   * test thread wrapped in an ExecutionException.
   */
  protected static <T> T aufEdt(Callable<T> pAufgabe) throws Exception
  {
    final FutureTask<T> aufgabe = new FutureTask<T>(pAufgabe);
    SwingUtilities.invokeAndWait(aufgabe);
    return aufgabe.get();
  }

  protected static void warteBis(Callable<Boolean> pBedingung) throws Exception
  {
    // The deadline is 10 seconds from now. The condition is re-checked every 50 ms, and the test
    // fails with "Zeitüberschreitung" once the time is up.
    final long ende = System.currentTimeMillis() + 10000;
    while (!aufEdt(pBedingung))
    {
      assertTrue("Zeitüberschreitung", System.currentTimeMillis() < ende);
      Thread.sleep(50);
    }
  }

  /** @return alle sichtbaren Komponenten vom Typ pTyp in pWurzel, bei null in allen Fenstern */
  protected static <T> List<T> alle(Class<T> pTyp, Container pWurzel)
  {
    // With a null root it walks every window known to the JVM, including disposed ones, which
    // sammle then skips because they are not showing.
    final List<T> resultList = new ArrayList<T>();
    for (Container wurzel : pWurzel == null ? Window.getWindows() : new Container[] {pWurzel})
    {
      sammle(pTyp, wurzel, resultList);
    }
    return resultList;
  }

  private static <T> void sammle(Class<T> pTyp, Component pKomponente, List<T> pResultList)
  {
    // A hidden component prunes its whole subtree. Matches come depth first with parents before
    // children, so get(0) on text fields means the first field in component-tree order.
    if (!pKomponente.isShowing())
    {
      return;
    }
    if (pTyp.isInstance(pKomponente))
    {
      pResultList.add(pTyp.cast(pKomponente));
    }
    if (pKomponente instanceof Container)
    {
      for (Component komponente : ((Container) pKomponente).getComponents())
      {
        sammle(pTyp, komponente, pResultList);
      }
    }
  }

  /**
   * Only buttons, labels and frames have a text here; any other type gives null, so a non-null
   * pText in warteAuf can only match these three kinds.
   */
  private static String text(Object pKomponente)
  {
    if (pKomponente instanceof AbstractButton)
    {
      return ((AbstractButton) pKomponente).getText();
    }
    if (pKomponente instanceof JLabel)
    {
      return ((JLabel) pKomponente).getText();
    }
    return pKomponente instanceof Frame ? ((Frame) pKomponente).getTitle() : null;
  }

  /** wartet auf die erste sichtbare Komponente vom Typ pTyp mit dem Text pText (bei null mit beliebigem) */
  protected static <T> T warteAuf(Class<T> pTyp, String pText) throws Exception
  {
    final List<T> gefunden = new ArrayList<T>();
    // gefunden only grows on the poll that succeeds, so the first entry is the first match in
    // window order and then tree order.
    warteBis(() -> {
      for (T komponente : alle(pTyp, null))
      {
        if (pText == null || pText.equals(text(komponente)))
        {
          gefunden.add(komponente);
        }
      }
      return !gefunden.isEmpty();
    });
    return gefunden.get(0);
  }

  protected static void klicke(String pText) throws Exception
  {
    final AbstractButton knopf = warteAuf(AbstractButton.class, pText);
    // invokeLater instead of invokeAndWait, because the click may open a modal dialog whose event
    // loop would block the test thread that must answer it. A press time of 0 skips the visible
    // pressed delay.
    SwingUtilities.invokeLater(() -> knopf.doClick(0));
  }

  /** öffnet das Menü pMenu und wählt darin pEintrag, wie ein Mausklick */
  protected static void waehleMenu(String pMenu, String pEintrag) throws Exception
  {
    final JMenu menu = warteAuf(JMenu.class, pMenu);
    // Clicking the menu first shows its popup, and clearing the selected path closes it again
    // before the entry is clicked, as a real mouse click would. An unknown entry text makes
    // eintrag return null, and the resulting NullPointerException on the event thread fails
    // tearDown.
    SwingUtilities.invokeLater(() -> {
      menu.doClick(0);
      final JMenuItem menuItem = eintrag(menu, pEintrag);
      MenuSelectionManager.defaultManager().clearSelectedPath();
      menuItem.doClick(0);
    });
  }

  /**
   * Checks only the menu's direct components for an exact text match and returns null if none
   * matches; submenus are not searched.
   */
  protected static JMenuItem eintrag(JMenu pMenu, String pEintrag)
  {
    for (Component komponente : pMenu.getMenuComponents())
    {
      if (komponente instanceof JMenuItem && pEintrag.equals(((JMenuItem) komponente).getText()))
      {
        return (JMenuItem) komponente;
      }
    }
    return null;
  }

  /** beantwortet den angezeigten JOptionPane-Dialog mit pWert (0: Ja/OK, 1: Nein) und liefert seine Meldung */
  protected static String beantworte(Object pWert) throws Exception
  {
    // Setting the value closes the dialog opened by JOptionPane.showXxxDialog, and that value is
    // what the show call returns to the application.
    final JOptionPane dialog = warteAuf(JOptionPane.class, null);
    SwingUtilities.invokeAndWait(() -> dialog.setValue(pWert));
    // Waiting until the pane is hidden stops the next beantworte or warteAuf from finding the same
    // dialog again.
    warteBis(() -> !dialog.isShowing());
    return String.valueOf(dialog.getMessage());
  }

  /** wählt im angezeigten Dateidialog pDatei, bei null bricht er ab */
  protected static void waehleDatei(File pDatei) throws Exception
  {
    final JFileChooser dialog = warteAuf(JFileChooser.class, null);
    // approveSelection or cancelSelection closes the chooser, and the application's showXxxDialog
    // call returns APPROVE_OPTION or CANCEL_OPTION.
    SwingUtilities.invokeAndWait(() -> {
      if (pDatei == null)
      {
        dialog.cancelSelection();
      }
      else
      {
        dialog.setSelectedFile(pDatei);
        dialog.approveSelection();
      }
    });
    warteBis(() -> !dialog.isShowing());
  }

  protected static MainFrame starte() throws Exception
  {
    MainFrame.main(new String[0]);
    // The frame is found by its title, and waiting for focus makes sure it is fully shown before
    // any menu is used.
    final MainFrame mainFrame = warteAuf(MainFrame.class, "VocCrafter");
    warteBis(mainFrame::isFocused);
    return mainFrame;
  }

  /** schreibt eine Vokabelliste mit den Paaren pEnglischDeutsch und den Zählern 0 in die Datei pName */
  protected File schreibeListe(String pName, String... pEnglischDeutsch) throws Exception
  {
    // The texts are inserted into the XML as written, without escaping, and both counters are
    // fixed at 0.
    final StringBuilder xml = new StringBuilder("<vocList>");
    // Arguments are read in pairs of English then German. For example,
    // ("house","Haus","tree","Baum") gives two voc elements, and an odd count runs past the array
    // end.
    for (int i = 0; i < pEnglischDeutsch.length; i += 2)
    {
      xml.append("<voc><englisch>").append(pEnglischDeutsch[i]).append("</englisch><deutsch>").append(pEnglischDeutsch[i + 1])
          .append("</deutsch><anzahlGesamt>0</anzahlGesamt><anzahlGewusst>0</anzahlGewusst></voc>");
    }
    return schreibe(pName, xml.append("</vocList>").toString());
  }

  protected File schreibe(String pName, String pInhalt) throws Exception
  {
    final File datei = new File(_ordner.getRoot(), pName);
    // Files.write creates the file or replaces its old content.
    Files.write(datei.toPath(), pInhalt.getBytes(StandardCharsets.UTF_8));
    return datei;
  }

  protected static String lies(File pDatei) throws Exception
  {
    return new String(Files.readAllBytes(pDatei.toPath()), StandardCharsets.UTF_8);
  }

  /** startet VocCrafter und lädt pDatei über "Laden..." */
  protected static MainFrame starteMitListe(File pDatei) throws Exception
  {
    final MainFrame mainFrame = starte();
    waehleMenu("Vokabelliste", "Laden...");
    waehleDatei(pDatei);
    // Loading counts as done once the controller reports this file as its current path;
    // File.equals compares the path names.
    warteBis(() -> pDatei.equals(VocIOViewController.getInstance().getFilePath()));
    return mainFrame;
  }

  /** startet ein Training über "Starten..." (oder das offene Einrichtungsfenster) mit Anzahl und Richtungen */
  protected static TrainFrame starteTraining(String pAnzahl, boolean pEngGer, boolean pGerEng) throws Exception
  {
    // A configuration window still open from an earlier training is reused; the menu is used only
    // when none is showing.
    if (aufEdt(() -> alle(TrainKonfFrame.class, null).isEmpty()))
    {
      waehleMenu("Vokabeltraining", "Starten...");
    }
    final TrainKonfFrame konfFrame = warteAuf(TrainKonfFrame.class, null);
    SwingUtilities.invokeAndWait(() -> {
      // The first text field in tree order is taken as the count field.
      alle(JTextField.class, konfFrame).get(0).setText(pAnzahl);
      for (AbstractButton knopf : alle(AbstractButton.class, konfFrame))
      {
        // The two direction toggles are found by the start of their labels and set directly,
        // without clicking.
        if (knopf.getText().startsWith("Englisch -> "))
        {
          knopf.setSelected(pEngGer);
        }
        if (knopf.getText().startsWith("Deutsch -> "))
        {
          knopf.setSelected(pGerEng);
        }
      }
    });
    // The click is queued only after invokeAndWait has returned, so the start button sees the new
    // settings.
    klicke("Starte Vokabeltraining");
    return warteAuf(TrainFrame.class, null);
  }

  /** gibt pAntworten in die Eingabefelder des Trainings ein und sendet sie ab */
  protected static void antworte(TrainFrame pTrainFrame, String... pAntworten) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      // Answers fill the fields in tree order; more answers than fields raises
      // IndexOutOfBoundsException inside invokeAndWait.
      final List<JTextField> felder = alle(JTextField.class, pTrainFrame);
      for (int i = 0; i < pAntworten.length; i++)
      {
        felder.get(i).setText(pAntworten[i]);
      }
    });
    klicke("Absenden");
  }
}
