/*
 * Saves and loads the shared VocList singleton as XML files picked through a single JFileChooser
 * limited to .xml names. Saving writes the whole list with JAXB as formatted UTF-8. Loading parses
 * the file with dom4j, checks that the root is vocList, and turns each /vocList/voc node into a
 * Voc that either replaces or extends the list. _filePath remembers the last file saved, or loaded
 * in LOAD mode, so saving again needs no dialog and reopening that same file is refused.
 */
package de.garvifen.voccrafter.helper;

import de.garvifen.voccrafter.beans.Voc;
import de.garvifen.voccrafter.beans.VocList;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.datatype.InvalidSchemaException;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class IOMaster 
{
	private final VocList _vocList = VocList.getInstance();
	private final JFileChooser _fileChooser =  new JFileChooser();
	/**
	 * Null until a save picks a file or a LOAD-mode load succeeds; while it is null, saveVocList
	 * asks the user for a target.
	 */
	private File _filePath;
	
	public IOMaster()
	{
		_fileChooser.setFileFilter(new XMLFileFilter());
	}
	
	public File getFilePath() 
	{
		return _filePath;
	}
	
	public boolean saveVocListUnder()
	{
		// Clearing the path forces saveVocList into its dialog branch; the old path is kept so
		// that a cancelled dialog leaves the previous target in place.
		final File savedFilePath = _filePath;
		_filePath = null;
		final boolean reallySaved = saveVocList();
		if(!reallySaved)
			_filePath = savedFilePath; //undo, if not really saved
		return reallySaved;
	}
	
	/**
	 * Returns false only when the dialog is cancelled; an empty list writes nothing but still
	 * reports true, and marshalling failures surface as RuntimeException.
	 */
	public boolean saveVocList()
	{
		_fileChooser.setDialogTitle("Vokabelliste speichern");
		boolean resultSave = true;
		//start saving, only if vocList is not empty
		if(!_vocList.isEmpty())
		{  
			if (_filePath == null) //if file has never been saved or is new
			{
				int returnVal = _fileChooser.showSaveDialog(null);
				if(returnVal == JFileChooser.APPROVE_OPTION) 
				{
					// The chosen file, with .xml appended if it is missing, becomes the remembered
					// target before anything is written.
					_filePath = checkExtension(_fileChooser.getSelectedFile());
					marshallisieren(_filePath);
				}
				else //if User pressed cancel in the FileChooser
					resultSave = false; //not successfully saved
			}
			else //file has been saved earlier
				marshallisieren(_filePath);
		}
		return resultSave;
	}
	
	private void marshallisieren(File pSelectedFile) 
	{
		System.out.println("marshallisiere: " + pSelectedFile);
		Writer fileWriter = null;
		try 
		{
			//Marshaller setup
			final JAXBContext context = JAXBContext.newInstance(VocList.class);
			final Marshaller marshaller = context.createMarshaller();
			// Indented output, and the encoding declared in the XML header matches the UTF-8
			// writer below.
			marshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			
			//Encoding for write file is UTF-8.
			final FileOutputStream fileOutputStream = new FileOutputStream(pSelectedFile);
			final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
		    final BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);
		    // Recorded for the finally block, because closing flushes the BufferedWriter; without
		    // the close, buffered XML would not reach the file.
		    fileWriter = bufferedWriter;
		    marshaller.marshal(_vocList, bufferedWriter);
		}
		catch( JAXBException jaxbe){ 
			throw new RuntimeException("Fehler beim Marshallen (oder bei der Vorbereitung dazu)", jaxbe);
		} catch (IOException ioe) {
			throw new RuntimeException("IO-Fehler beim Marshallisieren.", ioe);
		}
		finally
		{ 
			if (fileWriter != null)
				try
				{
					fileWriter.close();
				} catch (IOException e)
				{
					System.err.println("Konnte den FileWriter für den bereinigten XML-Dokuments nicht schließen.");
				}
		}
	}
	
	/**
	 * LOAD replaces the list and adopts the file as the save target; LOADAPPEND adds the file's
	 * entries and keeps the current target.
	 */
	public static final int LOAD = 0;
	public static final int LOADAPPEND = 1;
	
	public void loadAndRead(int pModus)
	{
		_fileChooser.setDialogTitle("Vokabelliste laden");
		int returnVal = _fileChooser.showOpenDialog(null);
		if(returnVal == JFileChooser.APPROVE_OPTION) 
		{
			File selectedFile = _fileChooser.getSelectedFile();
			//only, if a diff. file has been selected!
			if(!selectedFile.equals(_filePath))
			{
				try
				{
					writeVocListeByXML(selectedFile, pModus);
				} catch (MalformedURLException e)
				{
					JOptionPane.showMessageDialog(null, "Die URL zu " + selectedFile + " ist nicht wohlgeformt (MalformedURLException).");
					e.printStackTrace();
					// Reopens the chooser recursively in the same mode so the user can pick
					// another file; each failed attempt adds a stack frame until one succeeds or
					// is cancelled.
					loadAndRead(pModus); //reedit FileChoosen can be made by user
				} catch (DocumentException e)
				{
					JOptionPane.showMessageDialog(null, "Die Datei " + selectedFile.getName() 
							+ " konnte nicht gelesen werden (DocumentException). Eventuell handelt es sich um kein gültiges XML-Dokument.");
					e.printStackTrace();
					loadAndRead(pModus); //reedit FileChoosen can be made by user
				} catch (InvalidSchemaException ise){
					JOptionPane.showMessageDialog(null, "Die Datei " + selectedFile.getName() + " ist keine gültige VocCrafter-Vokabelliste.");
					ise.printStackTrace();
					loadAndRead(pModus); //reedit FileChoosen can be made by user
				}
			}
			else
			{
				JOptionPane.showMessageDialog(null, "Diese Datei ist bereits geladen.");
			}
		}
	}
	
	private void writeVocListeByXML(final File pSelectedFile, final int pModus)
	throws MalformedURLException, DocumentException, InvalidSchemaException
	{
		SAXReader reader = new SAXReader();
		//no external entities are resolved from the loaded file
		try
		{
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e)
		{
			e.printStackTrace();
		}
		URL url = pSelectedFile.toURI().toURL();
		System.out.println("Öffne: " + url);
		Document xmlDoc = reader.read(url);
		
		// Only the root name is checked: a file rooted at <vocabulary> is rejected, while a
		// vocList root with no voc children loads as an empty list.
		boolean correctXMLFormat = xmlDoc.getRootElement().getName().equals("vocList");
		if(correctXMLFormat)
		{
			List<Node> vocList = xmlDoc.selectNodes("/vocList/voc");
			final List<Voc> resultVocList = new ArrayList<Voc>();
			for (Node node : vocList) 
			{
				Voc voc = getVoc(node);
				resultVocList.add(voc);
			}
			// Every node is parsed before the list is touched, so a bad count leaves the current
			// list unchanged; any other mode throws IllegalArgumentException, which loadAndRead
			// does not catch.
			if(pModus == LOAD)
			{
				_vocList.setVocList(resultVocList);
				_filePath = pSelectedFile;
			}
			else if(pModus == LOADAPPEND)
				_vocList.append(resultVocList);
			else throw new IllegalArgumentException("Es wurde ein ungültiger Modus gewählt. Nur LOAD und LOADAPPEND für loadAndRead(int pModus) erlaubt.");	
		}
		else
			throw new InvalidSchemaException("Kein VocCrafter-XML");
	}

	private File checkExtension(final File pSelectedFile) 
	{
		File selectedFile = pSelectedFile;
		String selectedFileS = selectedFile.toString();
		// Case-sensitive suffix test: "vocs" becomes "vocs.xml" and "vocs.xml" stays as it is.
		if(!selectedFileS.endsWith(".xml"))
			selectedFile = new File(selectedFileS + ".xml");
		return selectedFile;
	}
	
	private Voc getVoc(Node pNode)
	{
		String englisch = pNode.valueOf("englisch");
		String deutsch = pNode.valueOf("deutsch");
		// valueOf yields the child's text, so a missing or non-numeric count makes parseInt throw
		// NumberFormatException, which escapes loadAndRead.
		int anzahlGesamt = Integer.parseInt(pNode.valueOf("anzahlGesamt"));
		int anzahlGewusst = Integer.parseInt(pNode.valueOf("anzahlGewusst"));
		Voc vocResult = new Voc(englisch,deutsch,anzahlGesamt,anzahlGewusst);
		return vocResult;
	}
}
