/*
 * Turns report fragments into JSON with a Jackson mapper set up for Joda dates, then either POSTs
 * the JSON to the report server or, when the configuration is offline, only logs it at debug
 * level. sendReport branches on configuration.getOnline() and hands online work to save. save
 * builds the URL, opens a connection through the overridable getNewHttpConnection and sends the
 * JSON body. JSON and URL failures are rethrown as unchecked GenieException.
 */
package com.zaldaza.genie.module.report.core;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.zaldaza.genie.connection.HttpConnection;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.report.ReportModuleConfiguration;
import com.zaldaza.genie.report.model.fragment.Fragment;

import java.net.MalformedURLException;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class responsible to send each Report Fragment to the report server
 * 
 *
 */
public class ReportService {
    private static final Logger LOGGER = LoggerFactory.getLogger("ReportService");

    private final ReportModuleConfiguration configuration;
    private ObjectMapper mapper;

    public static final String GENIE_INDEX_NAME = "genie_report";
    public static final String GENIE_TYPE_NAME = "result";
    
    
    public ReportService(ReportModuleConfiguration configuration) {
        this.configuration = configuration;
        this.mapper = new ObjectMapper();
        // The JodaModule lets Joda DateTime fields be written. Turning off
        // WRITE_DATES_AS_TIMESTAMPS makes them text dates instead of epoch milliseconds.
        mapper.registerModule(new JodaModule());
        mapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
    }
    
    
    public void sendReport(Fragment fragment) {
        if (configuration.getOnline()) {
            save(fragment);
        } else {
            // The fragment is still serialized when offline, and the string is built whatever the
            // log level, so a serialization failure throws GenieException even though nothing is
            // sent.
            LOGGER.debug("Sending Fragment to server is disabled. Object to be sent is: " + convertToString(fragment));
        }
    }
    
    
    private void save(Fragment fragment) {
        
        String urlAsString = new StringBuilder()
                .append("http://")
                .append(configuration.getHostname())
                .append(":")
                .append(configuration.getPort())
                .append("/")
                .append(GENIE_INDEX_NAME)
                .append("/")
                .append(GENIE_TYPE_NAME)
                .toString();
      
        // The connection comes from a package-private method so tests can override it and avoid
        // real network calls.
        HttpConnection httpConnection = getNewHttpConnection("POST", getUrl(urlAsString));
        httpConnection.sendRequest(convertToString(fragment));
    }
    
    
    /**
     * convenience method to enable mocking of httpConnection to occur
     * 
     * @param method
     * @param url
     * @return
     */
    HttpConnection getNewHttpConnection(final String method, final URL url) {
        return new HttpConnection(method, url);
    }

    
    /**
     * convenience method
     * 
     * @param urlAsString
     * @return
     */
    private URL getUrl(String urlAsString) {
        try {
            return new URL(urlAsString);
        } catch (MalformedURLException e) {
            throw new GenieException(e);
        }
    }
    
    
    /**
     * convenience method to convert Fragment to String
     * 
     * @param fragment
     * @return
     */
    private String convertToString(Fragment fragment) {
        try {
            return mapper.writeValueAsString(fragment);
        } catch (JsonProcessingException e) {
            throw new GenieException("Failed to create json string from report fragment", e);
        }
    }
}
