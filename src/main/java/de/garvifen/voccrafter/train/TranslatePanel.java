package de.garvifen.voccrafter.train;

import de.garvifen.voccrafter.beans.Solution;
import de.garvifen.voccrafter.beans.TrainDirection;
import de.garvifen.voccrafter.beans.Voc;
import de.garvifen.voccrafter.train.helper.TrainHelper;
import de.garvifen.voccrafter.train.toleranz.ToleranzHelper;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** zeigt die Vokabeln in andere Sprache an (ein TextField fuer Eingabe un ein JLabel fuer Loesung) */
public class TranslatePanel extends JPanel {

	private static final long serialVersionUID = 4824368570324947245L;

	private List<JTextField> _eingabeTextFieldList;
	private String[] _germanSolutionArray;
	private String[] _englishSolutionArray;
	private List<JLabel> _solutionLabelList;

	private final ImageIcon gerLogo = new ImageIcon(this.getClass().getResource("/res/de.png"));
	private final ImageIcon engLogo = new ImageIcon(this.getClass().getResource("/res/um.gif"));

	private final TrainFrame _trainFrame;

	/**
	 * Lays out three columns: source words as labels, one input field per target word, and one
	 * empty solution label per input field. Which language is the source follows pTrainDirection.
	 */
	public TranslatePanel(Voc pVoc, TrainDirection pTrainDirection, TrainFrame pTrainFrame) {
		_trainFrame = pTrainFrame;

		_germanSolutionArray = pVoc.getDeutschArray();
		_englishSolutionArray = pVoc.getEnglischArray();

		TextFieldActionListener textFieldActionListener = new TextFieldActionListener();

		JPanel preResultPanel = new JPanel(); // das Panel enthält das gesamte das Ergebnis/die Antwort
		// Row 1 holds the two flags and the solution heading, and row 2 the three column panels.
		// The add order below decides which cell each lands in.
		preResultPanel.setLayout(new GridLayout(2, 3));

		JLabel englischLabel = new JLabel(engLogo); //TODO create a static setLogoIcon-Method for this
		JLabel deutschLabel = new JLabel(gerLogo);
		JLabel spaceLabel = new JLabel("L\u00f6sung:");
		preResultPanel.add(englischLabel);
		// Index 0 puts the German flag before the English one and -1 appends it, so the flags line
		// up with the column order chosen at the end.
		preResultPanel.add(deutschLabel, pTrainDirection == TrainDirection.GERMAN_TO_ENGLISH ? 0 : -1); // Flaggen in der Reihenfolge der Spalten
		preResultPanel.add(spaceLabel); // Zum Mitte bei deutscher Sprache

		int englischArraylength = _englishSolutionArray.length;
		int deutschArraylength = _germanSolutionArray.length;

		_eingabeTextFieldList = new ArrayList<JTextField>();
		_solutionLabelList = new ArrayList<JLabel>();

		//Panel, welches die Labels enthält, welche spaeter die Loesung anzeigen
		//Muss schon vor den Schleifen erstellt werden, da dort die Loesungslabels hinzugefuegt werden
		JPanel loesungsPanel = new JPanel();
		// One row per target-language word, matching the number of input fields so each solution
		// label sits beside its field.
		switch (pTrainDirection) {
		case ENGLISH_TO_GERMAN:
			loesungsPanel.setLayout(new GridLayout(deutschArraylength, 1)); // passt die Anzahl der Loesungsfelder mit zur deutschen Anzahl an
			break;
		case GERMAN_TO_ENGLISH:
			loesungsPanel.setLayout(new GridLayout(englischArraylength, 1)); // passt die Anzahl der Loesungsfelder mit zur englischen Anzahl an
			break;
		default:
			System.err.println("Hier ist was schiefgelaufen. Im TranslatePanel darf es nur eine Richtung geben");
			break;
		}
		
		JPanel englischPanel = new JPanel();
		englischPanel.setLayout(new GridLayout(englischArraylength, 1));
		// TODO pruefen ob ueberhaupt beide Richtungen gleichzeitig gemacht werden koennen/muessen
		for (int i = 0; i < englischArraylength; i++) {
			switch (pTrainDirection) {
			case ENGLISH_TO_GERMAN:
				JLabel label = new JLabel(TrainHelper.addLineBreaks(_englishSolutionArray[i]));
				englischPanel.add(label);
				break;
			case GERMAN_TO_ENGLISH:
				JTextField eingabeField = new JTextField(10);
				eingabeField.addActionListener(textFieldActionListener);
				JPanel boxPanel = new JPanel();
				boxPanel.add(eingabeField);
				englischPanel.add(boxPanel);

				// Fields and solution labels are appended in step, so index i in both lists refers
				// to target word i. showSolution and getUserInput depend on this.
				_eingabeTextFieldList.add(eingabeField);

				JLabel loesungsLabel = new JLabel(); // Label fuer spatere Loesungsanzeige
				loesungsLabel.setBackground(Color.white);

				loesungsPanel.add(loesungsLabel);
				_solutionLabelList.add(loesungsLabel);
				break;
			default:
				System.err.println("Hier ist was schiefgelaufen. Im TranslatePanel darf es nur eine Richtung geben");
				break;
			}
		}


		JPanel deutschPanel = new JPanel();
		deutschPanel.setLayout(new GridLayout(deutschArraylength, 1));
		for (int i = 0; i < deutschArraylength; i++) {
			switch (pTrainDirection) {
			case ENGLISH_TO_GERMAN:
				JTextField eingabeField = new JTextField(10);
				eingabeField.addActionListener(textFieldActionListener);
				JPanel boxPanel = new JPanel();
				boxPanel.add(eingabeField);
				deutschPanel.add(boxPanel);

				_eingabeTextFieldList.add(eingabeField);

				JLabel loesungsLabel = new JLabel(); // Label fuer spatere Loesungsanzeige
				loesungsLabel.setBackground(Color.white);

				loesungsPanel.add(loesungsLabel);
				_solutionLabelList.add(loesungsLabel);
				break;
			case GERMAN_TO_ENGLISH:
				JLabel label = new JLabel(TrainHelper.addLineBreaks(_germanSolutionArray[i]));
				deutschPanel.add(label);
				break;
			default:
				System.err.println("Hier ist was schiefgelaufen. Im TranslatePanel darf es nur eine Richtung geben");
				break;
			}
		}
		
		// Reihenfolge der Spalten haengt von der Richtung ab: zuerst die Ausgangssprache, dann die Eingabe
		switch (pTrainDirection) {
		case ENGLISH_TO_GERMAN:
			preResultPanel.add(englischPanel);
			preResultPanel.add(deutschPanel);
			break;
		case GERMAN_TO_ENGLISH:
			preResultPanel.add(deutschPanel);
			preResultPanel.add(englischPanel);
			break;
		default:
			System.err.println("Hier ist was schiefgelaufen. Im TranslatePanel darf es nur eine Richtung geben");
			break;
		}
		
		preResultPanel.add(loesungsPanel);
		add(preResultPanel);
	}

	/**
	 * Returns one entry per input field in target-word order, exactly as typed.
	 */
	public String[] getUserInput() {
		String[] resultStringArray = new String[_eingabeTextFieldList.size()];
		for (int i = 0; i < _eingabeTextFieldList.size(); i++) {
			JTextField field = _eingabeTextFieldList.get(i);
			String eingabe = field.getText();
			resultStringArray[i] = eingabe;
		}
		return resultStringArray;
	}

	/**
	 * Built from the whole German array regardless of direction, so the caller chooses which
	 * language to check against.
	 */
	public List<Solution> getSolutionGermanArray(ToleranzHelper pToleranzHelper) {
		return TrainHelper.getSolutionList(pToleranzHelper, _germanSolutionArray);
	}

	public List<Solution> getSolutionEnglishArray(ToleranzHelper pToleranzHelper) {
		return TrainHelper.getSolutionList(pToleranzHelper, _englishSolutionArray);
	}

	/** 
	 * Zeigt an, ob die Antwort richtig ist oder nicht
	 * @param pRow Zeile des Loesungslabels
	 * @param pToShowString anzuzeigende Loesung
	 * @param pCorrect Richtigkeit der Antwort*/
	public void showSolution(int pRow, String pToShowString, boolean pCorrect) {
		// pRow must be a valid index into the solution labels (0 up to the number of target words
		// minus 1), otherwise List.get throws.
		JLabel myLabel = _solutionLabelList.get(pRow);

		if (pCorrect) {
			// macht bei richtiger Antwort die Schrift grün, man weiss also, dass die Antwort richtig ist und was die Lösung darstellt
    		myLabel.setForeground(Color.green);
		} else {
			// macht bei falscher bzw. unvollständiger Antwort die Schrift rot, man weiss also, dass die Antwort falsch ist... 
        	myLabel.setForeground(Color.red);
		}	

		myLabel.setText(TrainHelper.addLineBreaks(pToShowString)); // und schreibt dabei die Lösung als Text

		// The new text changes the label's preferred size, so the frame is packed again to fit it.
		_trainFrame.pack(); // packt den Frame neu ein, damit die Loesung Platz hat
	}

	public void focusOnTextField() {
		// Requires at least one input field, because an empty target array makes get(0) throw.
		_eingabeTextFieldList.get(0).requestFocus(); // setzt den Fokus auf das erste Eingabefeld
	}	


	private class TextFieldActionListener implements ActionListener {

		/** Der Actionlistener macht "Drücke Eingabetaste zum Abfragen" möglich */
		@Override
		public void actionPerformed(ActionEvent pE) {
			// doClick fires the frame's submit button listeners, so Enter in any field takes the
			// same path as clicking.
			_trainFrame._absendenButton.doClick();
		}

	}

}
