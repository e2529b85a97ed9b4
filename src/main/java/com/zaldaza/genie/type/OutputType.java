package com.zaldaza.genie.type;

/**
 * Where module documentation is written.
 */
public enum OutputType {
	FILE, CONSOLE
}
