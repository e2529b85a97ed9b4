package com.zaldaza.genie.cli;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.GenieRuntimeFactory;

/**
 * Runs features from the command line; see USAGE.txt beside this class.
 */
public class Main {

	public static void main( String[] argv ) {
		GenieRuntime runtime = new GenieRuntimeFactory( argv, Thread.currentThread().getContextClassLoader() ).create();
		runtime.run();
		System.exit( runtime.exitStatus() );
	}
}
