package de.garvifen.voccrafter.train.gui;

import javax.swing.JProgressBar;

/**
 * logischerweise eine ProgressBar, die anzeigt, die wievielte Vokabel gerade getestet wird.
 *
 */
public class VocProgressBar extends JProgressBar {
	
	private static final long serialVersionUID = 2915252131048008704L;
	
	public VocProgressBar(int pTestAnzahl){
		super(0, pTestAnzahl);
		setValue(0);
		setStringPainted(true);
		// The bar starts at 1 so the first vocabulary already shows "Vokabel 1 von n".
		// JProgressBar clamps values above the maximum.
		increase();
	}

	public void increase(){
		setValue(getValue() + 1);
		setString("Vokabel " + getValue() + " von " + getMaximum());
	}
}
