/*
 * Enumerates the two modes, PLAY and RECORD.
 */
package com.zaldaza.genie;

public enum Mode {
    PLAY,
    RECORD
}
