/*
 * Checks the answer matching of TrainHelper.isErraten and the label formatting of addLineBreaks.
 * isErraten gets the solution with tolerances applied, the full solution and the user's input.
 */
package de.garvifen.voccrafter.train.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TrainHelperTest
{
  @Test
  public void isErraten()
  {
    // Groß-/Kleinschreibung und Leerzeichen zählen nicht
    assertTrue(TrainHelper.isErraten("Haus", "Haus", " HAUS "));
    // ein Synonym genügt, auch unter mehreren Eingaben
    assertTrue(TrainHelper.isErraten("big, large", "big, large", "large"));
    // The input is split at commas, and one matching part is enough even if the others are wrong.
    assertTrue(TrainHelper.isErraten("big, large", "big, large", "small, big"));
    assertFalse(TrainHelper.isErraten("big, large", "big, large", "small"));
    // Lösung mit und ohne Toleranz
    assertTrue(TrainHelper.isErraten("go", "to go", "go"));
    // The answer may match either the reduced solution or the full one.
    assertTrue(TrainHelper.isErraten("go", "to go", "to go"));
    assertFalse(TrainHelper.isErraten("go", "to go", "went"));
  }

  @Test
  public void addLineBreaks()
  {
    // Comma-separated synonyms become HTML with a line break after each comma; the space after the
    // comma is dropped.
    assertEquals("<html><body>big,<br>large</html></body>", TrainHelper.addLineBreaks("big, large"));
    // A single value is only trimmed and gets no HTML.
    assertEquals("Haus", TrainHelper.addLineBreaks(" Haus "));
  }
}
