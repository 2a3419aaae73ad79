/*
 * Checks ToleranzHelper, which takes a bit mask of enabled tolerances and removes the matching
 * filler words or bracketed parts from a solution with getString. Each tolerance is tested alone
 * and with all others on, followed by long forms and combinations with every bit set.
 */
package de.garvifen.voccrafter.train.toleranz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ToleranzHelperTest
{
  /** je Toleranz: ihr Bit, eine Lösung und die Lösung mit angewandter Toleranz */
  private static final Object[][] cFaelle = {
    {Toleranz.TO, "to go", "go"},
    {Toleranz.STH, "widen sth.", "widen"},
    {Toleranz.ETWAS, "etw. kürzen", "kürzen"},
    {Toleranz.PARENTHESIS, "(Fenster)Scheibe", "Scheibe"},
    {Toleranz.SQUARE_BRACKET, "[Fenster]Scheibe", "Scheibe"},
    {Toleranz.SB, "disturb sb", "disturb"},
    {Toleranz.JMD, "jemanden stören", "stören"},
  };

  @Test
  public void jedeToleranzWirktNurMitIhremBit()
  {
    for (Object[] fall : cFaelle)
    {
      final int bit = (Integer) fall[0];
      assertEquals(fall[2], new ToleranzHelper(bit).getString((String) fall[1]));
      // 127 sets the seven low bits, and clearing this row's bit switches on every other tolerance
      // but this one, so the input must come back unchanged. This shows that no other rule touches
      // it.
      assertEquals(fall[1], new ToleranzHelper(127 & ~bit).getString((String) fall[1]));
    }
  }

  @Test
  public void langformenUndKombinationen()
  {
    // The mask 127 enables all seven tolerances at once.
    final ToleranzHelper alle = new ToleranzHelper(127);
    // Long forms such as "something", "somebody", "etwas" and "jmd." are removed, as is a leading
    // "to" together with a trailing "sb.".
    assertEquals("do", alle.getString("to do something"));
    assertEquals("tun", alle.getString("etwas tun"));
    assertEquals("ärgern", alle.getString("jmd. ärgern"));
    assertEquals("ask", alle.getString("to ask somebody"));
    assertEquals("disturb", alle.getString("to disturb sb."));
    // "to" nur als eigenes Wort, nicht am Ende von "into"
    assertEquals("get into", alle.getString("get into sth"));
  }
}
