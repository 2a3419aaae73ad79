/*
 * Holds one vocabulary entry: the English and German text plus how often it was asked in total and
 * how often it was answered correctly. JAXB reads and writes the fields directly as XML elements
 * of type voc. The no-arg constructor and setters serve unmarshalling and editing, while the
 * increase methods advance the two counters. Either text may hold several meanings separated by
 * semicolons, which the array getters split apart.
 */
package de.garvifen.voccrafter.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Objekt mit relevanten Daten wie englischer Vokabel, deutscher Vokabel, Anzahl der Vokabelabfragen und Anzahl der richtig beantworteten Vokabelabfragen.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "voc")
public class Voc
{
  /**
   * These element names fix the XML format, so files written with the old names would no longer
   * fill a renamed field.
   */
  @XmlElement(name = "englisch")
  private String _englisch;

  @XmlElement(name = "deutsch")
  private String _deutsch;

  @XmlElement(name = "anzahlGesamt")
  private int _anzahlGesamt;

  @XmlElement(name = "anzahlGewusst")
  private int _anzahlGewusst;

  public void setEnglisch(String pEnglisch)
  {
    this._englisch = pEnglisch;
  }

  public void setDeutsch(String pDeutsch)
  {
    this._deutsch = pDeutsch;
  }

  public void setAnzahlGesamt(int pAnzahlGesamt)
  {
    this._anzahlGesamt = pAnzahlGesamt;
  }

  public void setAnzahlGewusst(int pAnzahlGewusst)
  {
    this._anzahlGewusst = pAnzahlGewusst;
  }

  public void increaseAnzahlGesamt()
  {
    this._anzahlGesamt++;
  }

  public void increaseAnzahlGewusst()
  {
    this._anzahlGewusst++;
  }

  public Voc()
  {
  }

  public Voc(String pEnglisch, String pDeutsch, int pAnzahlGesamt, int pAnzahlGewusst)
  {
    this._englisch = pEnglisch;
    this._deutsch = pDeutsch;
    this._anzahlGesamt = pAnzahlGesamt;
    this._anzahlGewusst = pAnzahlGewusst;
  }

  public Voc(String pNewVocEng, String pNewVocGer)
  {
    // New entries start with both counters at zero.
    this(pNewVocEng, pNewVocGer, 0, 0);
  }

  @Override
  public String toString()
  {
    // Gives for example [go<>gehen]; a null text appears as null.
    return new StringBuilder("[").append(this._englisch).append("<>").append(this.getDeutsch()).append("]").toString();
  }

  public String getEnglisch()
  {
    return _englisch;
  }

  public String getDeutsch()
  {
    return _deutsch;
  }

  public int getAnzahlGesamt()
  {
    return _anzahlGesamt;
  }

  public int getAnzahlGewusst()
  {
    return _anzahlGewusst;
  }

  /**
   *
   * @return deutsche Wörter, an Semikolon getrennt, als String Array
   */
  public String[] getDeutschArray()
  {
    // Splits only at semicolons, so "Haus, Gebäude;Heim" gives two entries with the comma group
    // kept whole; a null German text throws NullPointerException.
    String[] split = this._deutsch.split(";");
    return split;
  }

  /**
   *
   * @return englische Wörter, an Semikolon getrennt, als String Array
   */
  public String[] getEnglischArray()
  {
    String[] split = this._englisch.split(";");
    return split;
  }

}
