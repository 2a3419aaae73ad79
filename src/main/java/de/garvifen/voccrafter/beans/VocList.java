package de.garvifen.voccrafter.beans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * Vokabelliste als Singleton.
 * 
 */
@XmlRootElement(name = "vocList")
public class VocList
{
  /**
   * Single shared list. EditFrame and DeleteFrame both work on this instance.
   */
  private static final VocList _vocListInstance = new VocList();
  @XmlElement(name = "voc")
  private List<Voc> _vocList = new ArrayList<Voc>();

  /**
   * Privater Konstruktor.
   */
  private VocList()
  {
  }

  /**
   *
   * @return Singleton Instanz der VocListe
   */
  public static VocList getInstance()
  {
    return _vocListInstance;
  }

  /**
   * fügt Voc hinzu.
   * 
   * @param pVoc
   */
  public void add(Voc pVoc)
  {
    this._vocList.add(pVoc);
  }

  /**
   * 
   * @param pIndex
   * @return Voc aus index.
   */
  public Voc get(int pIndex)
  {
    return this._vocList.get(pIndex);
  }

  /**
   * 
   * @return Größe der Liste.
   */
  public int size()
  {
    return this._vocList.size();
  }

  @Override
  public String toString()
  {
    StringBuilder stringBuilder = new StringBuilder();
    for (Voc voc : this._vocList)
    {
      stringBuilder.append(voc.toString());
    }
    return stringBuilder.toString();
  }

  /**
   * Ersetzen von VocList. Wird verwendet, um geänderte VocList (sth const) zu übernehmen.
   * 
   * @param pVocList
   */
  public void setVocList(List<Voc> pVocList)
  {
    // Keeps pVocList itself, so later changes to that list show up here.
    this._vocList = pVocList;
  }

  /**
   * 
   * @return String Array der VocListe in der Form "english<->"deutsch";
   */
  public String[] getStringArray()
  {
    String[] resultString = new String[this._vocList.size()];
    for (int i = 0; i < this._vocList.size(); i++)
    {
      Voc voc = this._vocList.get(i);
      // String.valueOf and StringBuilder.append turn null texts into "null" instead of failing.
      // Example: "cat<->Katze".
      resultString[i] = new StringBuilder(String.valueOf(voc.getEnglisch())).append("<->").append(voc.getDeutsch()).toString();
    }
    return resultString;
  }

  /**
   * Entfernt Voc pVoc aus VocList.
   * 
   * @param pVoc
   */
  public void remove(Voc pVoc)
  {
    // Removes the first equal element. Voc does not override equals, so this matches the same
    // object only.
    this._vocList.remove(pVoc);
  }

  public void append(List<Voc> pVocList)
  {
    for (Voc voc : pVocList)
    {
      this._vocList.add(voc);
    }
  }

  public boolean isEmpty()
  {
    return this._vocList.isEmpty();
  }

}
