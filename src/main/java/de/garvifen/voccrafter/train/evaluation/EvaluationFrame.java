/*
 * Shows a finished Evaluation in a window. The top is a grid of counts and the known share, the
 * centre is a table of missed words built from the problem map through ProbVocTableModel, and the
 * bottom is an OK button that disposes the window. The constructor only reads from the Evaluation,
 * and it does not pack or show the frame itself.
 */
package de.garvifen.voccrafter.train.evaluation;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * zeigt das Ergebnis übersichtlich an. In einer Tabelle werden alle Vokabeln gelistet, die nicht gewusst wurden.
 *
 */
public class EvaluationFrame extends JFrame {

	private static final long serialVersionUID = -9016681757795651840L;

	public EvaluationFrame(Evaluation pEvaluation){
		super("VocCrafter - Auswertung");
		
		JPanel evalPanel = getMainEvaluationPanel(pEvaluation);
		evalPanel.setBorder(BorderFactory.createTitledBorder("Auswertung"));
		
		JButton OKButton = new JButton("OK");
		OKButton.requestFocus();
		OKButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent pE) {
				// dispose closes only this window and leaves the rest of the application running.
				EvaluationFrame.this.dispose();
			}
		});
		
		// The model reads the problem map once, so the Evaluation should be complete before this
		// frame is built.
		JTable probTable = new JTable(new ProbVocTableModel(pEvaluation.getProblemVocList()));
		// A null background makes the table use its parent panel's colour.
		probTable.setBackground(null);
		JPanel probTablePanel = new JPanel();
		probTablePanel.setLayout(new BorderLayout());
		// The table sits directly in the panel rather than in a scroll pane, so its column names
		// are not drawn as a header row.
		probTablePanel.add(probTable);
		probTablePanel.setBorder(BorderFactory.createTitledBorder("Nicht gewusste Vokabeln:"));
		
		add(evalPanel, BorderLayout.NORTH);
		add(probTablePanel, BorderLayout.CENTER);
		add(OKButton, BorderLayout.SOUTH);
	}
	
	private JPanel getMainEvaluationPanel(Evaluation pEvaluation){
		JPanel evalPanel = new JPanel();
		// GridLayout uses the row count and derives the columns from the number of components. Six
		// labels in 3 rows give a two-column grid of caption and value.
		evalPanel.setLayout(new GridLayout(3, 3));
		
		JLabel TestsInTotalLabel = new JLabel("Abgefragte Vokabeln:");
		JLabel TestsInTotalValueLabel = new JLabel("" + pEvaluation.getTestsInTotal());
		
		JLabel KnownInTotalLabel = new JLabel("Davon gewusste Vokabeln:");
		JLabel KnownInTotalValueLabel = new JLabel("" + pEvaluation.getKnownInTotal());
		
		JLabel ShareLabel = new JLabel("Wissensquote:");
		// The percent format uses the default locale and rounds to whole percents, so 2 of 3 known
		// shows as 67%.
		NumberFormat percentInstance = NumberFormat.getPercentInstance();
		String formattedShare = percentInstance.format(pEvaluation.getTotalShare());
		JLabel ShareValueLabel = new JLabel(formattedShare);
		
		evalPanel.add(TestsInTotalLabel);
		evalPanel.add(TestsInTotalValueLabel);
		
		evalPanel.add(KnownInTotalLabel);
		evalPanel.add(KnownInTotalValueLabel);
		
		evalPanel.add(ShareLabel);
		evalPanel.add(ShareValueLabel);
		
		return evalPanel;
	}
}
