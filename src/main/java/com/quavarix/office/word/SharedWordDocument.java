package com.quavarix.office.word;

/**
 * Provides a means of accessing a WordDocument instance from anywhere in the assembly.
 */
public class SharedWordDocument
{
	/**
	 * Initializes a new instance of the SharedWordDocument class.
	 */
	private SharedWordDocument()
	{
		
	}
	
	/**
	 * Gets the only instance of the SharedWordDocument class, creating it on
	 * first use.
	 * @return The only instance of the SharedWordDocument class.
	 */
	public static SharedWordDocument getInstance()
	{
		// The instance is created lazily on the first call, and every later call returns the same
		// object.
		if (instance == null)
		{
			instance = new SharedWordDocument();
		}
		
		return instance;
	}
	
	/**
	 * Gets the WordDocument instance referenced by this object.
	 * @return The referenced WordDocument instance, or null if none has been set.
	 */
	public WordDocument getWordDocument()
	{
		return this.wordDocument;
	}
	
	/**
	 * Sets the only instance of the WordDocument class and adds a reference to that
	 * instance to this object.
	 * @param wordDocument A reference to a WordDocument instance.
	 */
	public void setWordDocument(WordDocument wordDocument)
	{
		// The reference is held by the one shared instance, so setting a document replaces it for
		// every caller of getInstance.
		this.wordDocument = wordDocument;
	}
	
	private static SharedWordDocument instance;
	
	private WordDocument wordDocument;
}
