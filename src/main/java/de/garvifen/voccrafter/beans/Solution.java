package de.garvifen.voccrafter.beans;

/**
 *
 * Beinhaltent Anzeigelösung mit vollständigen Solutions zum Anzeigen in der Listbox und
 * getestString mit moedifizierter Lösung.
 *
 */
public class Solution
{
  private String _displaySolution;
  private String _testSolution;

  /**
   * toString returns only the display text, so a listbox shows that. The test text stays separate.
   */
  public Solution(String pDisplaySolution, String pTestSolution)
  {
    this._displaySolution = pDisplaySolution;
    this._testSolution = pTestSolution;
  }

  public String getDisplaySolution()
  {
    return _displaySolution;
  }

  public String getTestSolution()
  {
    return _testSolution;
  }

  @Override
  public String toString()
  {
    return _displaySolution;
  }

}
