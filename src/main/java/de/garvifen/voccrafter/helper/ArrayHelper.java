/*
 * Static helper that copies every element of a String array, in order and nulls included, into a
 * new modifiable ArrayList.
 */
package de.garvifen.voccrafter.helper;

import java.util.ArrayList;
import java.util.List;

public class ArrayHelper 
{
	private ArrayHelper() {}
	
	public static List<String> getList(String[] pStringArray)
	{
		final List<String> resultList = new ArrayList<String>();
		for (String string : pStringArray) 
		{
			
			resultList.add(string);
		}
		return resultList;
	}
}
