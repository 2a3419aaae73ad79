/*
 * Runs one training session: the constructor turns the two direction flags into a TrainDirection,
 * sets up selection, tolerance, progress bar and evaluation, and shows the first vocabulary
 * through nextVoc. One submit button alternates between two states tracked by _auswertungHidden:
 * the first click checks the answers and reveals solutions, the second moves on to the next
 * vocabulary. When the selection manager runs dry, nextVoc disposes the frame, opens the
 * evaluation window, marks the list as changed and has the controller save it. Cancelling, by
 * button or window close, asks for confirmation and detaches the submit listener before disposing.
 */
package de.garvifen.voccrafter.train;

import de.garvifen.voccrafter.beans.Solution;
import de.garvifen.voccrafter.beans.TrainDirection;
import de.garvifen.voccrafter.beans.Voc;
import de.garvifen.voccrafter.main.VocIOViewController;
import de.garvifen.voccrafter.train.evaluation.Evaluation;
import de.garvifen.voccrafter.train.evaluation.EvaluationFrame;
import de.garvifen.voccrafter.train.gui.VocProgressBar;
import de.garvifen.voccrafter.train.helper.TrainHelper;
import de.garvifen.voccrafter.train.toleranz.ToleranzHelper;
import de.garvifen.voccrafter.vocselection.VocSelectManager;
import de.garvifen.voccrafter.vocselection.VocSelecterType;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**Das Frame, auf dem das Trianingsgeschehen angezeigt wird. Nimmt die
 * Einstellungen aus dem Konfigurationsframe und entsprechend die Vokabeln
 * aus der VocList. Frame zeigt die erste Vokabel an. Vokabeln werden
 * abgefragt und ausgewertet, evl. gespeichert.
 */
public class TrainFrame extends JFrame
{
	private static final long serialVersionUID = -581528514967785324L;

	/**
	 * One button serves both steps; its text and meaning follow _auswertungHidden.
	 */
	public final JButton _absendenButton = new JButton();

	private TrainDirection _direction;

	private final VocSelectManager _vocSelectManager;

	private TranslatePanel _translatePanel;

	/**
	 * True while the current answers are still unchecked; false while solutions are shown.
	 */
	private boolean _auswertungHidden;

	private final Evaluation _evaluation;

	private final VocIOViewController _vocIOViewController;

	/**
	 * The direction of the current vocabulary only; in BOTH mode it is drawn per vocabulary, which
	 * is why checkInput reads this rather than _direction.
	 */
	private TrainDirection _translateDirection;

	private ActionListener _absendenActionListener;

	private ToleranzHelper _toleranzHelper;

	private VocProgressBar _progressBar;

	public TrainFrame(final int pTestAnzahl, final boolean pEng2Ger,
			final boolean pGer2Eng,
			final VocSelecterType pVocSelecterType,
			final int pToleranzFlag)
	{
		super("VocCrafter - Vokabeltraining");
		// Lets the window listener below ask for confirmation instead of closing at once.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this._toleranzHelper = new ToleranzHelper(pToleranzFlag);
		this._vocSelectManager = new VocSelectManager(pVocSelecterType, pTestAnzahl);
		// Both flags give BOTH; if neither is set the constructor throws before any component is
		// added.
		if ( pEng2Ger && pGer2Eng )
		{
			this._direction = TrainDirection.BOTH;
		}
		else if ( pEng2Ger )
		{
			this._direction = TrainDirection.ENGLISH_TO_GERMAN;
		}
		else if ( pGer2Eng )
		{
			this._direction = TrainDirection.GERMAN_TO_ENGLISH;
		}
		else
		{
			throw new IllegalArgumentException("Keine Übersetzungsrichtung gewählt. pEng2Ger und pGer2Eng sind beide false!");
		}

		this.setLayout(new BorderLayout());
		this._auswertungHidden = true;
		this._vocIOViewController = VocIOViewController.getInstance();

		// The requested count sizes both the progress bar and the evaluation.
		this._progressBar = new VocProgressBar(pTestAnzahl);
		this._evaluation = new Evaluation(pTestAnzahl);

		// Runs before the control panel exists, so _translatePanel is still null and nothing is
		// removed yet.
		this._translateDirection = nextVoc();

		final TrainFrame trainFrame = this;

		final JPanel controllPanel = getControllPanel(trainFrame);

		this.add(this._progressBar, BorderLayout.NORTH);
		this.add(controllPanel, BorderLayout.SOUTH);

		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent pE)
			{
				final int wahl = JOptionPane.showConfirmDialog(trainFrame, "Bist du sicher, dass du das aktuelle Training beenden möchtest?");
				if ( wahl == JOptionPane.YES_OPTION )
				{
					// The listener is detached before disposing, as on every path that ends the
					// frame.
					_absendenButton.removeActionListener(_absendenActionListener);
					TrainFrame.this.dispose();
				}
			}
		});
	}

	/**Hilfsmethode, die ControllPanel erstellt, mit abbrechen und absenden Button
	 * @param pTrainFrame Eltern-Frame fuer den Bestaetigungsdialog
	 * @return das ControllPanel */
	private JPanel getControllPanel(final TrainFrame pTrainFrame)
	{
		final JPanel resultPanel = new JPanel();

		final JButton cancelButton = new JButton("Abbruch");
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent pE)
			{
				final int wahl = JOptionPane.showConfirmDialog(pTrainFrame, "Bist du sicher, dass du das aktuelle Training beenden möchtest?");
				if ( wahl == JOptionPane.YES_OPTION )
				{
					_absendenButton.removeActionListener(_absendenActionListener);
					TrainFrame.this.dispose();
				}
			}
		});

		_absendenButton.setText("Absenden");

		this._absendenActionListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// First click: check and reveal.
				if ( TrainFrame.this._auswertungHidden )
				{
					checkInput(TrainFrame.this._translatePanel);

					// peek returning null means this was the last vocabulary; cancelling is then
					// disabled so the session can only end through the evaluation.
					if ( TrainFrame.this._vocSelectManager.peek() == null )
					{
						_absendenButton.setText("Zeige Auswertung");
						cancelButton.setEnabled(false);
					}
					else
					{
						_absendenButton.setText("Nächste Vokabel...");
					}
					TrainFrame.this._auswertungHidden = false;
				}
				else
				{
					// Second click: nextVoc swaps in the next panel or, if none is left, closes
					// the frame and opens the evaluation.
					TrainFrame.this._translateDirection = nextVoc();
					TrainFrame.this._progressBar.increase();
					_absendenButton.setText("Absenden");
					TrainFrame.this._translatePanel.focusOnTextField();
					TrainFrame.this._auswertungHidden = true;
				}
			}
		};
		_absendenButton.addActionListener(this._absendenActionListener);

		resultPanel.add(_absendenButton);
		resultPanel.add(cancelButton);
		return resultPanel;
	}

	/**
	 * Speichert den Lösungsstatus der Vokabel in der Evaluation und zeigt in der Oberflaeche der
	 * TranslatePanel die Loesungen an. Zeigt durch Lösungsstatus die Auswertung an. 
	 * @param pTranslatePanel 
	 */
	private void checkInput(final TranslatePanel pTranslatePanel)
	{
		// Each input is matched against the remaining solutions, and a match removes that
		// solution; unmatched inputs then get the leftover solutions in order. Example with
		// solutions [a, b, c] and inputs [b, x, a]: input 0 takes b, leaving [a, c]; input 1
		// matches nothing and is noted; input 2 takes a, leaving [c]; input 1 is then shown c as
		// not known.
		List<Solution> solutionList = null;
		switch ( this._translateDirection )
		{
		case ENGLISH_TO_GERMAN: solutionList = pTranslatePanel.getSolutionGermanArray(this._toleranzHelper); break;
		case GERMAN_TO_ENGLISH: solutionList = pTranslatePanel.getSolutionEnglishArray(this._toleranzHelper); break;
		// BOTH never reaches here, because nextVoc always stores one of the two single directions.
		default:
			throw new IllegalArgumentException("pTranslateDirection hat ungültigen Wert:" + _translateDirection);
		}

		// Indizes der nicht gewussten Eingaben
		final List<Integer> notKnownList = new ArrayList<Integer>();

		// gehe die inputs durch und vergleiche angeben mit richtigen Loesungen
		final String[] userInput = pTranslatePanel.getUserInput();
		for ( int i = 0; i < userInput.length; i++ )
		{
			String userInputS = userInput[i];

			// vergleiche userinput mit jeder möglichen lösung
			Solution toShowSolution = null;
			for ( Solution solution : solutionList )
			{
				// The first solution accepted by TrainHelper.isErraten wins; later solutions are
				// not tried for this input.
				if ( TrainHelper.isErraten(solution.getTestSolution(), solution.getDisplaySolution(), userInputS) )
				{
					toShowSolution = solution;
					break;
				}
			}

			// wenn zu  Input passende lösung gefunden
			if ( toShowSolution != null )  // Wenn in Test-Bereich lösung gefunden wurde
			{
				// zeige in display an, dass Antwort gewusst wurde
				pTranslatePanel.showSolution(i, toShowSolution.getDisplaySolution(), true);
				// entferne richtige lösung aus liste und mache mit nächstem input weiter
				solutionList.remove(toShowSolution);

				// ansonsten nicht gewusst:
			}
			else
			{
				notKnownList.add(i);
			}
		}

		// The evaluation gets exactly one result per vocabulary, false as soon as any single input
		// was missed.
		if ( notKnownList.size() != 0 )  // Wenn in Aufgabe was nicht gewusst wurde...
		{
			this._evaluation.evaluate(false);
			// zu allen nicht gewussten antworten...
			for ( int i : notKnownList )
			{
				// nehme das erststehende solution-element...
				final Solution notKnownSolution = solutionList.get(0);
				// zeige die lösung (im display) an
				pTranslatePanel.showSolution(i, notKnownSolution.getDisplaySolution(), false);
				// und verbanne es aus der liste
				solutionList.remove(notKnownSolution);
			}
		}
		else
		{
			this._evaluation.evaluate(true);
		}
	}

	private TrainDirection nextVoc()
	{
		TrainDirection translatedirection = null;

		// Drops the previous vocabulary's panel before the next one is added to the same CENTER
		// slot.
		if ( this._translatePanel != null )
		{
			this.remove(this._translatePanel);
		}

		Voc voc;
		if ( (voc = this._vocSelectManager.poll()) != null )
		{
			switch (this._direction)
			{
			case ENGLISH_TO_GERMAN:
				translatedirection = TrainDirection.ENGLISH_TO_GERMAN;
				this._translatePanel = new TranslatePanel(voc, TrainDirection.ENGLISH_TO_GERMAN, this);
				break;

			case GERMAN_TO_ENGLISH:
				translatedirection = TrainDirection.GERMAN_TO_ENGLISH;
				this._translatePanel = new TranslatePanel(voc, TrainDirection.GERMAN_TO_ENGLISH, this);
				break;

			case BOTH:
				// Picks one of the first two TrainDirection constants with equal chance.
				translatedirection = TrainDirection.values()[(int)(Math.random() * 2)];
				this._translatePanel = new TranslatePanel(voc, translatedirection, this);
				break;

			default:
				throw new IllegalArgumentException("Keine Übersetzungsrichtung gewählt. _direction hat ungültigen wert: " + this._direction);
			}
			// The evaluation is told the vocabulary and its direction before the answer is
			// checked.
			this._evaluation.setVoc(voc, translatedirection);
			this.add(this._translatePanel, BorderLayout.CENTER);
			// Resizes the frame to fit the new panel.
			this.pack();
		}
		else
		{
			// Session over: frame closed and evaluation shown.
			_absendenButton.removeActionListener(this._absendenActionListener);
			this.dispose();
			final EvaluationFrame evaluationFrame = new EvaluationFrame(this._evaluation);
			evaluationFrame.setLocationRelativeTo(null);
			evaluationFrame.setVisible(true);
			evaluationFrame.pack();

			// Clearing the saved flag first makes suggestSave actually write, even if the list was
			// saved before the training.
			this._vocIOViewController.VocListHasChanged();
			this._vocIOViewController.suggestSave();
		}
		return translatedirection;
	}

}
