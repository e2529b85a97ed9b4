package com.zaldaza.genie.junit;

/**
 * A Genie module property as a key/value pair
 */
public @interface GenieModuleProperty {

	/**	Property name */
	String key();
	
	/** Property value */
	String value();
}
