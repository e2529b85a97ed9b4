package com.zaldaza.genie.repository;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zaldaza.genie.exception.GenieException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Element repository filled from JSON element files of the form
 * {"logical name": {"findBy": "id", "value": "search"}, ...}; subclasses turn an entry into a
 * locator of type T.
 */
public abstract class MapBackedElementRepository<T> {

    private final Map<String, LookupDetails> elements = new HashMap<>();

    public abstract T lookup(String elementName);

    /**
     * An unknown name throws GenieException.
     */
    protected LookupDetails getLookupDetails(String elementName) {
        LookupDetails lookupDetails = elements.get(elementName);
        if (lookupDetails == null) {
            throw new GenieException("No element named '" + elementName + "' in the element files");
        }
        return lookupDetails;
    }

    /**
     * Adds the file's entries, replacing those of the same name loaded before, and closes the
     * stream.
     */
    public void load(InputStream inputStream) {
        try (InputStream in = inputStream) {
            Map<String, LookupDetails> loaded = new ObjectMapper().readValue(in, new TypeReference<Map<String, LookupDetails>>() {
            });
            elements.putAll(loaded);
        } catch (IOException e) {
            throw new GenieException("Unable to read an element file", e);
        }
    }
}
