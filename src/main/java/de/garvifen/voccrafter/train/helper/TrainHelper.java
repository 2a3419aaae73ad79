package de.garvifen.voccrafter.train.helper;

import de.garvifen.voccrafter.beans.Solution;
import de.garvifen.voccrafter.train.toleranz.ToleranzHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * Kleine Helper-Klasse für einfache Hilfsoperationen für das Testen der Vokabeln.
 *
 */
public class TrainHelper {
	
	/**
	 * The class has only static methods, so it is never instantiated.
	 */
	private TrainHelper(){
		//internal!
	}
	
	/**
	 * Prüft, ob eine eingebene Lösung korrekt ist. Wichtig: es ist leider keine genaue Methode, da sie durch die Toleranz
	 * komplizierter ist. Wenn der Nutzer ein "to" getestet hat, so wird logischerweise nach dem to in der Lösung nicht weiter
	 * getestet und ob die Lösung nun zitiert wird oder nicht, ist ebenso nicht ausschlaggebend.
	 * 
	 * @param pTestSolutionS		alle zu testenten, korrekten Lösungen (abhängig von der gesetzten Toleranz)  
	 * @param pDisplaySolution		die, ursprünglich, zitierten, also immer die gleichen vor der Anwendung der Toleranz
	 * @param pUserInputS			das, was der Nutzer eingab, sprich seine Lösung
	 * @return						true, falls korrekt (abhängig von der Toleranz) <br>false sonst
	 */
	public static boolean isErraten(String pTestSolutionS, String pDisplaySolution, String pUserInputS){
		// Case and every space are ignored, and commas separate alternatives. The input is correct
		// if any of its parts equals any test or display part, e.g. user "Large" matches display
		// "big, large".
		boolean result = false;
		
		//zunächst alles kleingeschrieben
		String testSolution = pTestSolutionS.toLowerCase().replace(" ", "");
		String displaySolution = pDisplaySolution.toLowerCase().replace(" ", "");
		String trimmedUserInput = pUserInputS.toLowerCase().replace(" ", "");
		
		String[] userInputArray = trimmedUserInput.split(",");
		String[] testSolutionArray = testSolution.split(",");
		String[] displaySolutionArray = displaySolution.split(",");
		
		for(int i = 0; i < testSolutionArray.length; i++){
			String testSolutionPart = testSolutionArray[i];
			// The display solution must have at least as many comma parts as the test solution,
			// otherwise this index throws.
			String displaySolutionPart = displaySolutionArray[i]; //sollte das selbe i wie bei testSolutionPart sein
			for(String userInputPart : userInputArray){
				if(testSolutionPart.equals(userInputPart) || displaySolutionPart.equals(userInputPart)){
					result = true;
					// This leaves only the inner loop. The outer loop keeps running, but result
					// can no longer become false.
					break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * falls die Lösung alle Synonyme per "," getrennt beinhaltet (so wie es sein sollte),
	 *  dann wird dieser String hinsichtlich der Bildschirm-Ausgabe so aufgebaut, dass jedes Synonym in einer neuen Zeile ist<br>
	 * manchaml ist es vielleicht auch sinnvoller, wenn alles in einer Zeile bleibt. 
	 * Wir werden sehen, erstmal mit Zeilenumbrüchen.
	 * 
	 * 
	 * @param pToShowString
	 * @return	falls zeitierungen, dann mit Zeilenumbrüchen, so dass in JEDER Zeile eine Lösung ist<br>
	 * es wird immer getrimtem Lösung zurückgegeben
	 */
	public static String addLineBreaks(String pToShowString){
		// Any comma switches to HTML with one trimmed part per line, e.g. "a, b" gives
		// "<html><body>a,<br>b</html></body>". Split drops trailing empty parts, so for "a," only
		// "a" remains.
		if(pToShowString.contains(",")){ //testing geht hier ganz simpel nur auf das Komma!
			StringBuilder stringBuilder = new StringBuilder("<html><body>");
			String[] split = pToShowString.split(",");
			int length = split.length;
			
			//damit nicht am Ende redundante Zeilenumbrüche sind, machen wir das so
			for(int i = 0; i < length; i++) {
				String string = split[i];
				if (i == length - 1) {
					stringBuilder.append(string.trim());
				} else {
					stringBuilder.append(string.trim() + ",<br>");
				}
			}
			stringBuilder.append("</html></body>"); //wenigstens mal Gewohnheit sind die end-Tags
			return stringBuilder.toString();
		}else{
			return pToShowString.trim(); //getrimtes Ergebnis zurückliefern
		}
	}

	
	/**
	 * erstellt eine List von {@link Solution}s.
	 * Solutions bestehen aus einer String-Lösung, bei der Toleranzen schon angewendet sind, und, diese 
	 * Lösung zu der also die Toleranzen angewendet sind sowie die Lösung, die angezeigt werden soll (evtl. zitiert).
	 * 
	 * @see {@link Solution}
	 * 
	 * @param pToleranzHelper	der ToleranzHelper, der für das Anwenden der Toleranz verwendet wird
	 * @param solutionArray			Array von Lösungen, auf die die Toleranzen angewendet werden
	 * @return					eine Liste (LinkedList) von {@link Solution}s
	 */
	public static List<Solution> getSolutionList(ToleranzHelper pToleranzHelper, String[] solutionArray) {
		List<Solution> resultList = new LinkedList<Solution>();
		// There is one Solution per element, in array order. The display text stays unchanged, and
		// the test text has the tolerances applied.
		for (String displaySolution : solutionArray) {
			String testSolution = pToleranzHelper.getString(displaySolution);
			resultList.add(new Solution(displaySolution, testSolution));
		}
		return resultList;
	}
}
