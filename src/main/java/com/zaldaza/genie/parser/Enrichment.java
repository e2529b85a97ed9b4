package com.zaldaza.genie.parser;

/**
 * Implemented by anything that takes heading captions; Filter forwards its headings here.
 */
public interface Enrichment {
	
	/**
	 * Varargs, so callers may pass an array, several headings or none.
	 */
	public void setHeadings(String... headings);

}
