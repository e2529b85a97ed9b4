package com.zaldaza.genie.exception;

/**
 * Unchecked exception for every failure raised by Genie and its modules.
 */
public class GenieException extends RuntimeException {

	public GenieException(String message) {
		super(message);
	}

	public GenieException(String message, Throwable cause) {
		super(message, cause);
	}

	public GenieException(Throwable cause) {
		super(cause);
	}
}
