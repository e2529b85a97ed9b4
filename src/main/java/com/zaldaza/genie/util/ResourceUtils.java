/*
 * Opens a resource named either with a classpath: prefix, which is resolved through the class
 * loader, or as a plain file path. A missing classpath resource and any I/O failure, including a
 * missing file, are raised as GenieException. The caller owns the returned stream and must close
 * it.
 */
package com.zaldaza.genie.util;

import com.zaldaza.genie.exception.GenieException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ResourceUtils {

	public static final String CLASSPATH_URL_PREFIX = "classpath:";

	public static InputStream getInputStream(String resource) {
		try {
			if (resource.startsWith(CLASSPATH_URL_PREFIX)) {
				String resourceName = resource.substring(CLASSPATH_URL_PREFIX.length());
				InputStream inputStream = ResourceUtils.class.getClassLoader().getResourceAsStream(resourceName);
				if (inputStream == null) {
					throw new GenieException("Cannot find resource " + resource);
				} else {
					return inputStream;
				}
			} else {
				return new FileInputStream(resource);
			}
		} catch (IOException e) {
			throw new GenieException(e);
		}
	}

	/**
	 * A pattern without an asterisk is returned unchanged as the only entry, so
	 * classpath:a.properties gives a one-element list.
	 */
	public static List<String> getResources(String resourcePattern) {
		List<String> resources = new ArrayList<>();
		if (!resourcePattern.contains("*")) {
			resources.add(resourcePattern);
		} else {
			if (resourcePattern.contains(CLASSPATH_URL_PREFIX)) {
				// TODO implement classpath resources
			} else {
				// TODO implement filesystem resources
			}
		}
		return resources;
	}

}
