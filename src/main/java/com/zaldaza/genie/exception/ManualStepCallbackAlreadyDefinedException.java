/*
 * GenieException whose message gives the fully qualified class name of the callback being set and
 * of the one already set; neither argument may be null, since getClass() is called on both.
 */
package com.zaldaza.genie.exception;

import com.zaldaza.genie.manual.GenieManualStepCallback;

public class ManualStepCallbackAlreadyDefinedException extends GenieException {
	public ManualStepCallbackAlreadyDefinedException(GenieManualStepCallback existing, GenieManualStepCallback attempted) {
		super(createMessage(existing, attempted));
	}

	private static String createMessage(GenieManualStepCallback existing, GenieManualStepCallback attempted) {
		return String.format("Cannot set the Manual callback to %s, already set to %s", attempted.getClass().getName(), existing.getClass().getName());
	}
}
