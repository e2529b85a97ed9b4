/*
 * Routes resource lookups to one of two Cucumber loaders by path prefix. Paths starting with the
 * classpath scheme lose that prefix and go to a classpath loader built on the given class loader;
 * every other path goes to a file loader. The one-argument lookup forwards only wildcard paths.
 */
package com.zaldaza.genie.io;

import cucumber.runtime.io.ClasspathResourceLoader;
import cucumber.runtime.io.FileResourceLoader;
import cucumber.runtime.io.Resource;
import cucumber.runtime.io.ResourceLoader;

/**
 * Genie custom ResourceLoader, modified to allow for paths formatted as absolute, relative (to project folder), classpath
 */
public class GenieResourceLoader implements ResourceLoader {
    public static final String CLASSPATH_SCHEME = "classpath:";

    private final ClassLoader classLoader;
    private final ClasspathResourceLoader classpathResourceLoader;
    private final FileResourceLoader fileResourceLoader;

    public GenieResourceLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
        classpathResourceLoader = new ClasspathResourceLoader(classLoader);
        fileResourceLoader = new FileResourceLoader();
    }

    @Override
    public Iterable<Resource> resources(String path, String suffix) {
        // For example "classpath:features/login" is looked up on the classpath as
        // "features/login", while "src/test/features" is read from the file system.
        if (isClasspathPath(path)) {
            return classpathResourceLoader.resources(stripClasspathPrefix(path), suffix);
        } else {
            return fileResourceLoader.resources(path, suffix);
        }
    }

    /**
     * Returns null, not an empty iterable, for any path without "*", so callers must check the
     * result; wildcard paths are forwarded with an empty suffix.
     */
    public Iterable<Resource> resources(String path) {
        if (path.contains("*")) {
            return resources(path, "");
        } else {
            return null;
        }
    }

    private static boolean isClasspathPath(String path) {
        return path.startsWith(CLASSPATH_SCHEME);
    }

    private static String stripClasspathPrefix(String path) {
        return path.substring(CLASSPATH_SCHEME.length());
    }
}
