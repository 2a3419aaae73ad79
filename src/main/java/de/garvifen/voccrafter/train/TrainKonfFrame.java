/*
 * Builds the window in which a vocabulary training session is configured: how many words to ask,
 * which translation directions, which answer tolerances and how words are selected. The
 * constructor creates all widgets as final locals, and the start button's anonymous listener reads
 * them only when clicked. That listener checks that a direction is chosen and that the count
 * parses, maps the selected radio button to a VocSelecterType, ORs the ticked tolerances into one
 * int flag, and passes everything to a new TrainFrame that it packs, centres and shows.
 */
package de.garvifen.voccrafter.train;

import de.garvifen.voccrafter.train.toleranz.Toleranz;
import de.garvifen.voccrafter.vocselection.VocSelecterType;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/** Ist das Fenster in welchem das Vokabeltraining konfiguriert werden kann (Anzahl, richtung, tolerance, modus) */
public class TrainKonfFrame extends JFrame {

	private static final long serialVersionUID = 3545917111719435583L;

	/**
	 * The frame keeps no fields, so every click of the start button reads the widgets' state at
	 * that moment.
	 */
	public TrainKonfFrame() {
		super("VocCrafter - Vokabeltraining einrichten");

		// Anzahl-Panel
		JPanel anzahlPanel = new JPanel();
		JLabel anzahlLabel = new JLabel("Anzahl:");
		anzahlPanel.add(anzahlLabel);
		final JTextField anzahlTextField = new JTextField(5);
		// Wird mit einem Dokument nur für Integer erstellt
		anzahlTextField.setDocument(new PlainDocument() {
			private static final long serialVersionUID = -4188404954331576156L;

			@Override
			public void insertString(int offset, String str, AttributeSet attributes) throws BadLocationException {
				// The pattern allows only zero or more digits, so an insert containing any
				// non-digit is dropped whole, e.g. pasting "12a" inserts nothing. The field can
				// still end up empty or hold a number too large for an int, which the start
				// listener catches.
				if (!str.matches("([0-9])*"))
					return;
				super.insertString(offset, str, attributes);
			}
		});
		// The default "10" passes through the digit filter like any other insert.
		anzahlTextField.setText("10"); // default
		anzahlPanel.add(anzahlTextField);

		// CheckBoxen fuer die Richtung
		final JCheckBox engGerCheckBox = new JCheckBox("Englisch -> Deutsch");
		engGerCheckBox.setSelected(true);
		final JCheckBox gerEngCheckBox = new JCheckBox("Deutsch -> Englisch");
		gerEngCheckBox.setSelected(true);
		// These tolerance boxes sit in the direction panel below the two direction boxes and feed
		// the tolerance flag built on click.
		final JCheckBox toToleranzCheckBox = new JCheckBox("'to *'-Toleranz aktivieren");
		toToleranzCheckBox.setSelected(true);
		toToleranzCheckBox.setToolTipText("Wenn aktiviert reicht bei 'to go' auch 'go'");
		final JCheckBox sthToleranzCheckBox = new JCheckBox("'sth'-Toleranz aktivieren");
		sthToleranzCheckBox.setSelected(true);
		sthToleranzCheckBox.setToolTipText("Wenn aktiviert reicht bei 'to widen sth' auch 'to widen'");
		final JCheckBox etwasToleranzCheckBox = new JCheckBox("'etwas'-Toleranz aktivieren");
		etwasToleranzCheckBox.setSelected(true);
		etwasToleranzCheckBox.setToolTipText("Wenn aktiviert reicht bei 'etwas k\u00fcrzen' auch 'k\u00fcrzen'");
		final JCheckBox parenthesisToleranzCheckBox = new JCheckBox("()-Toleranz aktivieren");
		parenthesisToleranzCheckBox.setSelected(true);
		parenthesisToleranzCheckBox.setToolTipText("Wenn aktiviert reicht bei '(Fenster)Scheibe' auch 'Scheibe'");
		final JCheckBox squareBracketsToleranzCheckBox = new JCheckBox("[]-Toleranz aktivieren");
		squareBracketsToleranzCheckBox.setSelected(true);
		squareBracketsToleranzCheckBox.setToolTipText("Wenn aktiviert reicht bei '[Fenster]Scheibe' auch 'Scheibe'");		
		final JCheckBox somebodyToleranzCheckBox = new JCheckBox("'sb'-Toleranz aktivieren");
		somebodyToleranzCheckBox.setSelected(true);
		somebodyToleranzCheckBox.setToolTipText("Wenn aktiviert reicht bei 'to disturb sb.' auch 'to disturb'");
		final JCheckBox jemandenToleranzCheckBox = new JCheckBox("'jmd'-Toleranz aktivieren");
		jemandenToleranzCheckBox.setSelected(true);
		jemandenToleranzCheckBox.setToolTipText("Wenn aktiviert reicht bei 'jemanden erschrecken' auch 'erschrecken'");

		// RandioButtons fuer die Auswahltechnik
		final JRadioButton pureRadioButton = new JRadioButton("Rein zuf\u00e4llig.");
		// HTML text lets the label wrap onto a second line.
		final JRadioButton noDuplicatesRadioButton = new JRadioButton(
				"<html><body>Zuf\u00e4llig, jedoch Dopplungen vermeiden.<br>[Geeignet f\u00fcr neue Listen]</body></html>");
		// Preselecting this button means the group starts with one mode chosen.
		noDuplicatesRadioButton.setSelected(true);
		final JRadioButton gewusstRadioButton = new JRadioButton("Vokabeln mit geringer Gewusst-Anzahl bevorzugen.");
		final JRadioButton quoteRadioButton = new JRadioButton("Vokabeln mit geringer Quote bevorzugen.");
		final JRadioButton rankRadioButton = new JRadioButton("<html><body>Vokabeln mit geringem Rang bevorzugen " +
				"(Rang = Quote + GewusstAnzahl*2).<br>[Empfohlen f\u00fcr bereits durchgegangene Listen]</body></html>");

		// Auswahltechnik (nur ein RadioButton gleichzeitig)
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(pureRadioButton);
		buttonGroup.add(noDuplicatesRadioButton);
		buttonGroup.add(gewusstRadioButton);
		buttonGroup.add(quoteRadioButton);
		buttonGroup.add(rankRadioButton);

		// Konf-Panel (Richtung + Technik)
		JPanel confPanel = new JPanel();
		// Two rows of equal height, one for the directions and tolerances and one for the
		// selection mode.
		confPanel.setLayout(new GridLayout(2, 1));

		// Richtung panel
		JPanel confDirectionPanel = new JPanel();
		// Nine checkboxes are added to a grid with a fixed row count, so GridLayout derives the
		// columns as (9 + 4 - 1) / 4 = 3 and lays them out in 4 rows of 3.
		confDirectionPanel.setLayout(new GridLayout(4, 2));
		JPanel confModusPanel = new JPanel();
		confModusPanel.setLayout(new GridLayout(5, 1));

		confDirectionPanel.add(engGerCheckBox);
		confDirectionPanel.add(gerEngCheckBox);
		confDirectionPanel.add(toToleranzCheckBox);
		confDirectionPanel.add(sthToleranzCheckBox);
		confDirectionPanel.add(etwasToleranzCheckBox);
		confDirectionPanel.add(parenthesisToleranzCheckBox);
		confDirectionPanel.add(squareBracketsToleranzCheckBox);
		// Add order decides grid position, so the 'jmd' box appears before the 'sb' box even
		// though it was created after it.
		confDirectionPanel.add(jemandenToleranzCheckBox);
		confDirectionPanel.add(somebodyToleranzCheckBox);

		confDirectionPanel.setBorder(BorderFactory.createTitledBorder("In welche Richtung soll \u00fcbersetzt werden?"));

		// Modus panel
		confModusPanel.add(pureRadioButton);
		confModusPanel.add(noDuplicatesRadioButton);
		confModusPanel.add(gewusstRadioButton);
		confModusPanel.add(quoteRadioButton);
		confModusPanel.add(rankRadioButton);

		confModusPanel.setBorder(BorderFactory.createTitledBorder("Wie sollen die abzufragenden Vokabeln ausgew\u00e4hlt werden?"));

		confPanel.add(confDirectionPanel);
		confPanel.add(confModusPanel);

		// Start Vokabeltraining
		JButton startVokTrainButton = new JButton("Starte Vokabeltraining");
		startVokTrainButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent pE) {
				// With neither direction ticked only a message is shown and no training frame is
				// opened.
				if (!gerEngCheckBox.isSelected() && !engGerCheckBox.isSelected()) {
					JOptionPane.showMessageDialog(null, "Bitte eine \u00dcbersetzungsrichtung ausw\u00e4hlen");
				} else {

					// anzahl
					final int testAnzahl;
					try {
						// An empty field or a value above Integer.MAX_VALUE such as "99999999999"
						// throws here; the listener then shows a message and returns without
						// opening a frame.
						testAnzahl = Integer.parseInt(anzahlTextField.getText());
					} catch (NumberFormatException nfe) {
						JOptionPane.showMessageDialog(null, "Bitte eine g\u00fcltige Anzahl eingeben");
						return;
					}

					// richtung
					final boolean eng2Ger = engGerCheckBox.isSelected();
					final boolean ger2Eng = gerEngCheckBox.isSelected();

					// modus
					VocSelecterType vocSelecterType = null;
					if (pureRadioButton.isSelected()) {
						vocSelecterType = VocSelecterType.RANDOM;
					} else if (noDuplicatesRadioButton.isSelected()) {
						vocSelecterType = VocSelecterType.NODUPLICATES;
					} else if (gewusstRadioButton.isSelected()) {
						vocSelecterType = VocSelecterType.GEWUSST;
					} else if (quoteRadioButton.isSelected()) {
						vocSelecterType = VocSelecterType.QUOTE;
					} else if (rankRadioButton.isSelected()) {
						vocSelecterType = VocSelecterType.RANKING;
					} else {
						System.err.println("Unerwartet! Eine RadioButton muss doch selektiert sein");
					}

					// tolerance flag (ein Bit pro Toleranz)
					int toleranzFlag = 0;
					if (toToleranzCheckBox.isSelected()) {
						toleranzFlag |= Toleranz.TO;
					}
					if (sthToleranzCheckBox.isSelected()) {
						toleranzFlag |= Toleranz.STH;
					}
					if (etwasToleranzCheckBox.isSelected()) {
						toleranzFlag |= Toleranz.ETWAS;
					}
					if (parenthesisToleranzCheckBox.isSelected()) {
						toleranzFlag |= Toleranz.PARENTHESIS;
					}
					if (squareBracketsToleranzCheckBox.isSelected()) {
						toleranzFlag |= Toleranz.SQUARE_BRACKET;
					}
					if (somebodyToleranzCheckBox.isSelected()) {
						toleranzFlag |= Toleranz.SB;
					}
					if (jemandenToleranzCheckBox.isSelected()) {
						toleranzFlag |= Toleranz.JMD;
					}

					// Vokabeltraining Frame erstellen
					TrainFrame trainFrame = new TrainFrame(testAnzahl, eng2Ger, ger2Eng, vocSelecterType, toleranzFlag);
					trainFrame.pack();
					// A null argument centres the frame on the screen.
					trainFrame.setLocationRelativeTo(null);
					trainFrame.setVisible(true);
				}
			}
		});

		// Layout
		add(anzahlPanel, BorderLayout.NORTH);
		add(confPanel, BorderLayout.CENTER);
		add(startVokTrainButton, BorderLayout.SOUTH);
	}

}
