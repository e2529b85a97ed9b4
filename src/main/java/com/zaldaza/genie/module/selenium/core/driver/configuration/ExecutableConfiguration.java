/*
 * Describes one executable in a profile: a version, a binary name for each of macOS, Windows and
 * Linux, and a list of options. getBinaryName selects the name for an OS family. merge lays a
 * child configuration over this one and returns a new object, leaving both inputs unchanged.
 * Strings default to empty and the options to an empty list, so an unset field reads as empty
 * rather than null.
 */
package com.zaldaza.genie.module.selenium.core.driver.configuration;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.type.OsFamily;
import com.zaldaza.genie.util.StringUtils;

import java.util.Collections;
import java.util.List;

public class ExecutableConfiguration {
	private String version = "";

	private String osx = "";
	
	private String windows = "";
	
	private String linux = "";
	
	private List<String> options = Collections.emptyList();

	public String getOsx() {
		return osx;
	}

	public void setOsx(String osx) {
		this.osx = osx;
	}

	public String getWindows() {
		return windows;
	}

	public void setWindows(String windows) {
		this.windows = windows;
	}

	public String getLinux() {
		return linux;
	}

	public void setLinux(String linux) {
		this.linux = linux;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public List<String> getOptions() {
		return options;
	}

	public void setOptions(List<String> options) {
		this.options = options;
	}

	public String getBinaryName(OsFamily osType) {
		switch (osType) {
			case WINDOWS:
				return getWindows();
			case LINUX:
				return getLinux();
			case MACOSX:
				return getOsx();
			// Any OS family other than Windows, Linux or macOS raises a GenieException.
			default:
				throw new GenieException(
						String.format("The current OS type (%s) is unsupported by Genie-Selenium", osType));
		}
	}

	public ExecutableConfiguration merge(ExecutableConfiguration other) {
		ExecutableConfiguration merged = new ExecutableConfiguration();
		merged.setVersion(version);
		// The other value wins only when it is not blank. For example, a parent "phantomjs" with a
		// child "" keeps "phantomjs", while a child "phantomjs2" replaces it. The same rule
		// applies to each string field below.
		if (StringUtils.isNotBlank(other.version) && !other.version.equals(version)) {
			merged.setVersion(other.version);
		}
		merged.setLinux(linux);
		if (StringUtils.isNotBlank(other.linux) && !other.linux.equals(linux)) {
			merged.setLinux(other.linux);
		}
		merged.setWindows(windows);
		if (StringUtils.isNotBlank(other.windows) && !other.windows.equals(windows)) {
			merged.setWindows(other.windows);
		}
		merged.setOsx(osx);
		if (StringUtils.isNotBlank(other.osx) && !other.osx.equals(osx)) {
			merged.setOsx(other.osx);
		}
		merged.setOptions(options);
		// Options are replaced as a whole, not concatenated. A parent [a, b] with a child [c]
		// gives [c], and an empty child list keeps [a, b]. Either way the chosen list is shared
		// with its source.
		if (!other.options.isEmpty()) {
			merged.setOptions(other.options);
		}
		return merged;
	}
}
