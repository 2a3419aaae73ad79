/*
 * Defines tolerance flags as distinct powers of two, so they can be OR-combined into one int and
 * tested with AND. main prints them in binary.
 */
package de.garvifen.voccrafter.train.toleranz;

/**
 * Enthält Konstanten für die Toleranzen bei der Auswertung.
 * 
 */
public class Toleranz {
	public static final int TO = 1;
	public static final int STH = 2;
	public static final int ETWAS = 4;
	public static final int PARENTHESIS = 8;
	public static final int SQUARE_BRACKET = 16;
	public static final int SB = 32;
	public static final int JMD = 64;
	
	//...Muster für die Flag-Verwaltung
	
	private Toleranz(){
		//internal
	}
	
	public static void main(String[] args) {
		//freies testen ;)
		System.out.println(Integer.toString(TO, 2));
		System.out.println(Integer.toString(STH, 2));
		System.out.println(Integer.toString(ETWAS, 2));
		System.out.println(Integer.toString(PARENTHESIS, 2));
		System.out.println(Integer.toString(SQUARE_BRACKET, 2));
		
		// TO|STH|SQUARE_BRACKET is 1+2+16 = 19, which prints as 10011.
		int kombi = TO | STH | SQUARE_BRACKET;
		System.out.println(Integer.toString(kombi, 2));
		
		// 19 & 1 is 1, so the TO bit is set and the message prints.
		if((kombi & TO) != 0){
			System.out.println("TO ist drin");
		}
	}
}
