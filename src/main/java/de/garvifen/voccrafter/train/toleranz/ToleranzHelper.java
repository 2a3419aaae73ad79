package de.garvifen.voccrafter.train.toleranz;

/**
 * Helper-Klasse, der einen String gegeben die getroffene Toleranz anwendet, also bestimmte Strings (die Toleranzen) "ignoriert".
 * 
 *
 */
public class ToleranzHelper {
	/**
	 * This holds a combination of Toleranz bit constants. Unset bits leave the solution untouched.
	 */
	private int _toleranzFlag;
	
	public ToleranzHelper(int pToleranzFlag){
		_toleranzFlag = pToleranzFlag;
	}
	
	private boolean containsTo() {
		if((_toleranzFlag & Toleranz.TO) != 0){
			return true;
		}else{
			return false;
		}
	}
	
	private boolean containsSth() {
		if((_toleranzFlag & Toleranz.STH) != 0){
			return true;
		}else{
			return false;
		}
	}
	
	private boolean containsEtwas() {
		if((_toleranzFlag & Toleranz.ETWAS) != 0){
			return true;
		}else{
			return false;
		}
	}
	
	private boolean containsParenthesis() {
		if((_toleranzFlag & Toleranz.PARENTHESIS) != 0){
			return true;
		}else{
			return false;
		}
	}
	
	private boolean containsSquareBrackets() {
		if((_toleranzFlag & Toleranz.SQUARE_BRACKET) != 0){
			return true;
		}else{
			return false;
		}
	}
	
	private boolean containsSB() {
		if((_toleranzFlag & Toleranz.SB) != 0){
			return true;
		}else{
			return false;
		}
	}
	
	private boolean containsJMD() {
		if((_toleranzFlag & Toleranz.JMD) != 0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Wendet die im Flag festgelegten Toleranzen auf die gegebne Lösung an. So wird zum Beispiel das Wort "to " bei einer gesetzten
	 * TO-Toleranz "ignoriert", also gelöscht und so gilt ein Erraten der Vokabel auch via Test ohne dem to.<br>
	 * oder bei "sth." zum Beispiel. Somit wird dieser Teilstring "sth." bei gesetzter Toleranz beim Test gelöscht, so dass die Antwort
	 * somethang als korrekt akzeptiert wird, auch wenn das Wort sth. da ist.
	 * 
	 * @param pSolutionS
	 * @return die bereinigte Lösung, also bestimmte Teile sind evtl. gelöscht
	 */
	public String getString(String pSolutionS){
		// Each removal runs on the result of the previous one, in this fixed order. With no flag
		// set, the input is returned unchanged.
		String result = pSolutionS;
		
		if(containsTo()){
			// Only the first "to " that starts a word is removed, e.g. "to go" becomes "go", while
			// "into " stays.
			result = result.replaceFirst("\\bto ", "");
		}
		if(containsSth()){
			result = result.replaceAll("( something)|(something )", "");
			// Each word is removed together with one adjacent space and an optional dot, e.g. "do
			// sth. else" becomes "do else".
			result = result.replaceAll("( sth(\\.)?)|(sth(\\.)? )", "");
		}
		if(containsEtwas()){
			result = result.replaceAll("( etwas)|(etwas )", "");
			result = result.replaceAll("( etw(\\.)?)|(etw(\\.)? )", "");
		}
		if(containsParenthesis()){
			// The match is non-greedy, so each bracket group is removed separately and the text
			// between groups stays, e.g. "a (x) b (y)" becomes "a  b ". The leftover spaces are
			// ignored by isErraten.
			result = result.replaceAll("\\((.*?)\\)", "");
		}
		if(containsSquareBrackets()){
			result = result.replaceAll("\\[(.*?)\\]", "");
		}
		if(containsJMD()){
			result = result.replaceAll("( jemanden)|(jemanden )", "");
			result = result.replaceAll("( jmd(\\.)?)|(jmd(\\.)? )", "");
		}
		if(containsSB()){
			result = result.replaceAll("( somebody)|(somebody )", "");
			result = result.replaceAll("( sb(\\.)?)|(sb(\\.)? )", "");
		}
		return result;
	}
	
	/**
	 * This demo turns "etw. tuen" into "tuen".
	 */
	public static void main(String[] args) {
		String string = "etw. tuen";
		string = string.replaceAll("( etw(\\.)?)|(etw(\\.)? )", ""); //TODO prüfen: vorne am Satz oder hinten am Satz!
		System.out.println(string);
	}
}
