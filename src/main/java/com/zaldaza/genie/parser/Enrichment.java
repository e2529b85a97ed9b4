package com.zaldaza.genie.parser;

/**
 * Implemented by anything that takes heading captions; Filter forwards its captions here.
 */
public interface Enrichment {
	
	/**
	 * Varargs, so callers may pass an array, several captions or none.
	 */
	public void setHeadings(String... captions);

}
