package com.zaldaza.genie.type;

/**
 * The operating system families Genie tells apart; OTHER is any system not listed.
 */
public enum OsFamily {
	WINDOWS,
	LINUX,
	MACOSX,
	OTHER
}
