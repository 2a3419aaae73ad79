/*
 * Shows the main window: a small panel with the loaded file name and the list size, and a menu bar
 * for editing, loading, appending, exiting, starting a training session and an about box. All list
 * work goes through the shared VocList singleton and the VocIOViewController singleton, which main
 * must configure with an IOMaster before the frame exists. The labels are refreshed each time the
 * window gains focus, so changes made in the edit or training windows show up when the user comes
 * back. Both ways of quitting, the window close button and the exit menu item, ask the controller
 * to save first.
 */
package de.garvifen.voccrafter.main;

import de.garvifen.voccrafter.beans.VocList;
import de.garvifen.voccrafter.common.Const;
import de.garvifen.voccrafter.conflist.EditFrame;
import de.garvifen.voccrafter.helper.IOMaster;
import de.garvifen.voccrafter.train.TrainKonfFrame;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class MainFrame extends JFrame
{

	private static final long serialVersionUID = -4292887031328916117L;

	private final VocList _vocList;

	private final VocIOViewController _vocIOViewController;

	public static void main(String[] args)
	{
		// Must run before anything calls the controller's save or load methods, because those go
		// through the static IOMaster set here and it would otherwise still be null.
		VocIOViewController.configurate(new IOMaster());
		final MainFrame mainFrame = new MainFrame();
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// wie "VocCrafter beenden": vor dem Beenden die Liste speichern
		mainFrame.addWindowListener(new WindowAdapter()
		{
			// Window listeners run before the EXIT_ON_CLOSE default action ends the VM, so the
			// save happens while the program is still alive.
			public void windowClosing(WindowEvent pE)
			{
				// Only writes if the controller's flag says the list is unsaved.
				mainFrame._vocIOViewController.suggestSave();
			}
		});
		mainFrame.setSize(400, 150);
		mainFrame.setLocationRelativeTo(null);
		mainFrame.setVisible(true);
	}

	public MainFrame()
	{
		super("VocCrafter");
		this._vocList = VocList.getInstance();
		this._vocIOViewController = VocIOViewController.getInstance();

		this.setIconImages(Const.getIconList());
		baueRestGUI();
		this.setJMenuBar(createJMenuBar());
	}

	private void baueRestGUI()
	{
		 final JPanel panel = new JPanel();
		 panel.setLayout  (new GridLayout ( 2, 2 ));
		 final JLabel dateiLabel = new JLabel("Datei: ");
		 final JLabel dateiWertLabel = new JLabel("keine Datei geladen.");
		 final JLabel umfangLabel = new JLabel("Umfang: ");
		 final JLabel umfangwertLabel = new JLabel("0");
		 panel.add ( dateiLabel );
		 panel.add ( dateiWertLabel );
		 panel.add ( umfangLabel );
		 panel.add ( umfangwertLabel );

		 final JPanel flowPanel = new JPanel();
		 flowPanel.setLayout  (new FlowLayout ());
		 flowPanel.add ( panel );
		 this.add ( flowPanel );

		 this.addWindowFocusListener(new WindowFocusListener()
		 {

			 public void windowGainedFocus(WindowEvent pE)
			 {
				 // The list itself is the source of truth here: an empty list resets both labels
				 // even if a file was loaded before.
				 final int vocListSize = _vocList.size();
				 if ( vocListSize == 0 )
				 {
					 umfangwertLabel.setText("0");
					 dateiWertLabel.setText("Keine Datei gewählt");
				 }
				 else
				 {
					 umfangwertLabel.setText(vocListSize+"");
					 final File filePath = _vocIOViewController.getFilePath();
					 // Without a known path the file label keeps whatever text it had; a list
					 // built in the editor and never saved shows a count but no new name.
					 if ( filePath != null )
					 {
						 dateiWertLabel.setText(filePath.getName());
					 }
				 }
			 }

			 public void windowLostFocus(WindowEvent pE)
			 {
			 }
		 });
	}

	/**
	 * Builds three menus: list handling, training, and the about entry.
	 */
	private JMenuBar createJMenuBar()
	{
		JMenuBar menuLeiste = new JMenuBar();

		JMenuItem menuItemBearbeitenNew = new JMenuItem("Bearbeiten...");
		JMenu fileMenu = new JMenu("Vokabelliste");
		fileMenu.addMenuListener(new MenuListener()
		{

			public void menuCanceled(MenuEvent pE)
			{
			}

			public void menuDeselected(MenuEvent pE)
			{
			}

			// The same item opens the same EditFrame either way; only its label changes, read
			// fresh from the list each time the menu opens.
			public void menuSelected(MenuEvent pE)
			{
				if ( _vocList.isEmpty() )
				{
					menuItemBearbeitenNew.setText("Neu...");
				}
				else
				{
					menuItemBearbeitenNew.setText("Bearbeiten...");
				}
			}		
		});

		menuItemBearbeitenNew.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent pE)
			{
				final EditFrame editFrame = new EditFrame();
				editFrame.setSize(600, 400);
				editFrame.setLocationRelativeTo(null);
				editFrame.setVisible(true);
			}
		});
		fileMenu.add(menuItemBearbeitenNew);

		fileMenu.addSeparator();

		JMenuItem menuItem = new JMenuItem("Laden...");
		menuItem.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent pE)
			{
				_vocIOViewController.suggestLoad();
			}
		});
		fileMenu.add(menuItem);

		menuItem = new JMenuItem("Liste anhängen...");
		menuItem.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent pE)
			{
				_vocIOViewController.suggestLoadandAppend();
			}
		});
		fileMenu.add(menuItem);

		fileMenu.addSeparator();

		menuItem = new JMenuItem("VocCrafter beenden");
		menuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent pE)
			{
				// System.exit does not fire windowClosing, so the save has to be requested here as
				// well.
				_vocIOViewController.suggestSave();
				System.exit(0);
			}
		});
		fileMenu.add(menuItem);

		menuLeiste.add(fileMenu);

		// Captured so the anonymous listeners below can use the frame as a dialog parent.
		final JFrame mainFrame = this;

		fileMenu = new JMenu("Vokabeltraining");
		
		final JMenuItem startenMenuItem = new JMenuItem("Starten...");
		// Starts disabled and is re-evaluated every time the menu opens, so training can only
		// start on a non-empty list.
		startenMenuItem.setEnabled(false);

		fileMenu.addMenuListener(new MenuListener()
		{
			public void menuCanceled(MenuEvent pE)
			{
			}

			public void menuDeselected(MenuEvent pE)
			{
			}

			public void menuSelected(MenuEvent pE)
			{
				if ( _vocList.size() == 0 )
				{
					startenMenuItem.setEnabled(false);
				}
				else
				{
					startenMenuItem.setEnabled(true);
				}
			}		
		});


		startenMenuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent pE)
			{
				final TrainKonfFrame trainKonfFrame = new TrainKonfFrame();
				trainKonfFrame.setLocationRelativeTo(mainFrame);
				trainKonfFrame.pack();
				// This second positioning call, made after pack knows the size, is the one that
				// counts and centres the window on the screen.
				trainKonfFrame.setLocationRelativeTo(null);
				trainKonfFrame.setVisible(true);	
			}
		});
		fileMenu.add(startenMenuItem);

		menuLeiste.add(fileMenu);

		fileMenu = new JMenu("?");

		menuItem = new JMenuItem("Über VocCrafter...");
		menuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent pE)
			{
				JOptionPane.showMessageDialog(mainFrame, "VocCrafter. Copyright 2009 by Erika Beispiel. Lizenz: GNU GPL v3");
			}
		});
		fileMenu.add(menuItem);

		menuLeiste.add(fileMenu);

		return menuLeiste;
	}
}
