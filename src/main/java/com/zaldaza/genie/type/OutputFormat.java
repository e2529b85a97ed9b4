package com.zaldaza.genie.type;

/**
 * The format module documentation is written in.
 */
public enum OutputFormat {
	CSV, TXT, HTML
}
