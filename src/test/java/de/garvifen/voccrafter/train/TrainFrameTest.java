/*
 * Runs trainings through the configuration window's start button and checks how they end. It
 * covers answers accepted by tolerance rules, a second training after the first finished, closing
 * with No, flag order by direction, and counters written back to the loaded file. Each training is
 * left either through the evaluation or through "Abbruch" plus a confirmed dialog, and a finished
 * or aborted training must leave no action listener on its submit button.
 */
package de.garvifen.voccrafter.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.garvifen.voccrafter.GuiTestBase;
import de.garvifen.voccrafter.beans.Voc;
import de.garvifen.voccrafter.beans.VocList;
import de.garvifen.voccrafter.main.VocIOViewController;
import de.garvifen.voccrafter.train.evaluation.EvaluationFrame;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Trainings über "Starte Vokabeltraining" des TrainKonfFrame. In dieser JVM öffnet kein Test die Vokabelverwaltung.
 */
public class TrainFrameTest extends GuiTestBase
{
  /** beantwortet die erste von zwei Abfragen und bricht das Training danach ab */
  private static Color antworteUndBrichAb(TrainFrame pTrainFrame, String pAntwort, String pLoesung) throws Exception
  {
    // Reads the solution label's colour after answering, then aborts and confirms, and waits until
    // the window is gone before the next training starts.
    antworte(pTrainFrame, pAntwort);
    final Color farbe = warteAuf(JLabel.class, pLoesung).getForeground();
    klicke("Abbruch");
    beantworte(0);
    warteBis(() -> !pTrainFrame.isShowing());
    return farbe;
  }

  @Test
  public void sbUndJmdToleranz() throws Exception
  {
    starte();
    VocList.getInstance().add(new Voc("to disturb sb", "jemanden stören"));
    // The configuration window is still open from the first training, so starteTraining reuses it
    // for the second, reversed direction.
    assertEquals(Color.green, antworteUndBrichAb(starteTraining("2", true, false), "stören", "jemanden stören"));
    assertEquals(Color.green, antworteUndBrichAb(starteTraining("2", false, true), "disturb", "to disturb sb"));
  }

  @Test
  public void zweitesTrainingNachEnde() throws Exception
  {
    starteMitListe(schreibeListe("liste.xml", "house", "Haus"));
    final TrainFrame erstesTraining = starteTraining("1", true, false);
    antworte(erstesTraining, "Haus");
    klicke("Zeige Auswertung");
    warteAuf(EvaluationFrame.class, null);
    // A finished training must leave its submit button without any action listener.
    assertEquals(0, erstesTraining._absendenButton.getActionListeners().length);

    // A second training on the same list adds one more correct answer, so the known counter
    // reaches 2.
    antworte(starteTraining("1", true, false), "Haus");
    assertEquals(Color.green, warteAuf(JLabel.class, "Haus").getForeground());
    klicke("Zeige Auswertung");
    warteBis(() -> alle(TrainFrame.class, null).isEmpty());
    assertEquals(2, VocList.getInstance().get(0).getAnzahlGewusst());
  }

  @Test
  public void schliessenMitNeinLaesstTrainingOffen() throws Exception
  {
    starte();
    VocList.getInstance().add(new Voc("house", "Haus"));
    final TrainFrame trainFrame = starteTraining("2", true, false);
    SwingUtilities.invokeLater(() -> trainFrame.dispatchEvent(new WindowEvent(trainFrame, WindowEvent.WINDOW_CLOSING)));
    // Answering 1 (No) to the close question must keep the training open and usable.
    assertEquals("Bist du sicher, dass du das aktuelle Training beenden möchtest?", beantworte(1));
    assertTrue(aufEdt(trainFrame::isShowing));

    assertEquals(Color.red, antworteUndBrichAb(trainFrame, "Hütte", "Haus"));
    // Aborting also removes the submit button's listeners.
    assertEquals(0, trainFrame._absendenButton.getActionListeners().length);
  }

  /** @return die Dateinamen der Flaggen im Training pTrainFrame, von links nach rechts */
  private static String flaggen(TrainFrame pTrainFrame) throws Exception
  {
    // The solution label shows that the training panel is built before the icons are read.
    warteAuf(JLabel.class, "Lösung:");
    return aufEdt(() -> {
      String flaggen = "";
      for (JLabel label : alle(JLabel.class, pTrainFrame))
      {
        if (label.getIcon() != null)
        {
          // An ImageIcon made from a URL uses that URL as its description; the regex keeps only
          // the part after the last slash, so the cast assumes every label icon is an ImageIcon.
          flaggen += ((ImageIcon) label.getIcon()).getDescription().replaceAll(".*/", "") + " ";
        }
      }
      return flaggen;
    });
  }

  @Test
  public void flaggenStehenUeberIhrerSprache() throws Exception
  {
    starte();
    VocList.getInstance().add(new Voc("house", "Haus"));
    // The German-to-English training puts the German flag first; the English-to-German one
    // reverses the order.
    assertEquals("de.png um.gif ", flaggen(starteTraining("2", false, true)));
    klicke("Abbruch");
    beantworte(0);
    warteBis(() -> alle(TrainFrame.class, null).isEmpty());
    assertEquals("um.gif de.png ", flaggen(starteTraining("2", true, false)));
  }

  @Test
  public void zaehlerWerdenAuchNachDemSpeichernGespeichert() throws Exception
  {
    final File datei = schreibeListe("liste.xml", "house", "Haus");
    starteMitListe(datei);
    // wie "Beenden" der Vokabelverwaltung: die Liste gilt danach als gespeichert
    VocIOViewController.getInstance().suggestSave();

    antworte(starteTraining("1", true, false), "Haus");
    klicke("Zeige Auswertung");
    warteAuf(EvaluationFrame.class, null);
    // The counters reach the file without an explicit save; polling allows for the write happening
    // later.
    warteBis(() -> lies(datei).contains("<anzahlGesamt>1</anzahlGesamt>"));
    assertTrue(lies(datei).contains("<anzahlGewusst>1</anzahlGewusst>"));
  }
}
