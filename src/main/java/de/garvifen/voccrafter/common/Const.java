package de.garvifen.voccrafter.common;

import java.awt.Image;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Klasse für globale Methoden und Konstanten, wird zur Übersicht und Refactoring genutzt.
 *
 */
public class Const
{

  /**
   *
   * @return leigene Liste mit Icons für MainWindow.
   */
  public static List<? extends Image> getIconList()
  {
    // Several sizes, from 128 down to 16, let the window system pick a fitting icon for title bar
    // and task switcher.
    List<Image> list = new ArrayList<Image>();
    list.add(Toolkit.getDefaultToolkit().getImage(Const.class.getResource("/res/icons/logo_128.png")));
    list.add(Toolkit.getDefaultToolkit().getImage(Const.class.getResource("/res/icons/logo_64.png")));
    list.add(Toolkit.getDefaultToolkit().getImage(Const.class.getResource("/res/icons/logo_48.png")));
    list.add(Toolkit.getDefaultToolkit().getImage(Const.class.getResource("/res/icons/logo_32.png")));
    list.add(Toolkit.getDefaultToolkit().getImage(Const.class.getResource("/res/icons/logo_16.png")));

    return list;
  }
}
