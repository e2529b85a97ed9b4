/*
 * Sends run logs to an HTTP log server as JSON documents, or only logs them at debug level when
 * offline. save first makes sure a per-user document exists, creating an empty one when a GET of
 * its source does not return 200. It then POSTs the run log with op_type=create under an id made
 * from the project id and the run identifier; update later PUTs the whole log to the same id. Any
 * status code not accepted by the calling method becomes a GenieException, and the returned id is
 * taken from the response body with a regular expression.
 */
package com.zaldaza.genie.module.runlog;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.zaldaza.genie.connection.HttpConnection;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.report.model.runlog.RunLog;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RunLogRepository {

    private static final Logger LOGGER = LoggerFactory.getLogger(RunLogRepository.class);

    public static final String GENIE_CALL_HOME_INDEX_NAME = "genie_call_home";
    public static final String GENIE_CALL_HOME_TYPE_NAME = "genie_run_log";

    /**
     * Index and type names form the first two path segments of the per-user document URLs.
     */
    public static final String GENIE_USER_INDEX_NAME = "genie_user";
    public static final String GENIE_USER_TYPE_NAME = "detail";

    private final ObjectMapper mapper;

    private boolean online;
    private String host;
    private int port;

    public RunLogRepository(boolean online, String host, int port) {
        this.online = online;
        this.host = host;
        this.port = port;

        // Registering the Joda module and turning off timestamp output makes DateTime fields, such
        // as the start and end times, serialise as ISO-8601 text rather than as epoch numbers.
        this.mapper = new ObjectMapper();
        this.mapper.registerModule(new JodaModule());
        this.mapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
    }

    public String save(RunLog runLog){

        // When offline, no request is sent and null is returned instead of an id; RunLogService
        // does not use the returned value.
        if (!online) {
            LOGGER.debug("Sending RunLog to server is disabled. Object to be sent is: " + runLog.toString());
            return null;
        }

        String userId = runLog.getUserId();

        // Any GET status other than 200, including 404, leads to a create attempt before the run
        // log is posted.
        if (!checkIfUserDocumentExistsInES(userId))
            createUserDetails(userId);

        return postRunLog(runLog);
    }

    boolean checkIfUserDocumentExistsInES(String userId) {
        // The user document exists when its source can be fetched with HTTP 200
        String urlAsString = "http://" + host + ":" + port + "/" +
                GENIE_USER_INDEX_NAME + "/" + GENIE_USER_TYPE_NAME + "/" + userId + "/_source";

        HttpConnection httpConnection = getNewHttpConnection("GET", getURL(urlAsString));
        httpConnection.sendRequest();
        return isOk(httpConnection.getResponseCode());
    }

    void createUserDetails(String userId) {
        // The empty JSON object {} is sent as the user document; both 201 and 200 count as
        // success, and any other code throws.
        String queryDetails = userId + "?op_type=create";

        String urlAsString = "http://" + host + ":" + port + "/" +
                GENIE_USER_INDEX_NAME + "/" + GENIE_USER_TYPE_NAME + "/" + queryDetails;

        HttpConnection httpConnection = getNewHttpConnection("PUT", getURL(urlAsString));
        httpConnection.sendRequest("{}");
        Integer responseCode = httpConnection.getResponseCode();
        if (!isCreated(responseCode) && !isOk(responseCode)) {
            throw new GenieException(String.format("Fail to send PUT to '%s'. HTTP response code is %s.", urlAsString, httpConnection.getResponseCode()));
        }
    }

    String postRunLog(RunLog runLog) {
        String urlAsString = String.format("http://%s:%d/%s/%s/%s?op_type=create",
                host, port, GENIE_CALL_HOME_INDEX_NAME, GENIE_CALL_HOME_TYPE_NAME, getIndexId(runLog));
        HttpConnection httpConnection = getNewHttpConnection("POST", getURL(urlAsString));

        httpConnection.sendRequest(runlogToString(runLog));
        Integer responseCode = httpConnection.getResponseCode();
        // Only 201 is accepted here, while createUserDetails also accepts 200.
        if (!isCreated(responseCode)) {
            throw new GenieException(String.format("Fail to send POST to [%s]. HTTP response code is %s.", urlAsString, responseCode));
        }
        return getIdFromResponse(httpConnection.getHttpResponse());
    }

    public String update(RunLog runLog) {
        if (!online) {
            LOGGER.debug("Sending RunLog to server is disabled. Object to be sent is: " + runLog.toString());
            return null;
        }

        // Uses the same id as postRunLog but without op_type. Only 200 is accepted, so a 201
        // response also throws.
        String urlAsString = String.format("http://%s:%d/%s/%s/%s",
                host, port, GENIE_CALL_HOME_INDEX_NAME, GENIE_CALL_HOME_TYPE_NAME, getIndexId(runLog));
        HttpConnection httpConnection = getNewHttpConnection("PUT", getURL(urlAsString));

        httpConnection.sendRequest(runlogToString(runLog));
        Integer responseCode = httpConnection.getResponseCode();
        if (responseCode != HttpURLConnection.HTTP_OK) {
            throw new GenieException(String.format("Fail to send PUT to [%s]. HTTP response code is %s.", urlAsString, responseCode));
        }
        return getIdFromResponse(httpConnection.getHttpResponse());
    }

    /**
     * Every request in this class is created through this method.
     */
    HttpConnection getNewHttpConnection(String method, URL url) {
        return new HttpConnection(method, url);
    }

    String getIdFromResponse(String response){
        // Because the leading .* is greedy, the last "_id":"..." in the body is captured. No
        // spaces may appear around the colon. For example, {"_id":"p1r42","result":"created"}
        // yields p1r42.
        String patternString = "\\{.*\"_id\":\"(\\w+)\".*\\}";

        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(response);

        // Returns null when nothing matches, for example when the id contains a hyphen or the body
        // spans several lines, since . does not match line breaks.
        if (matcher.find())
            return matcher.group(1);

        return null;
    }

    private String runlogToString(RunLog runLog) {
        try {
            return mapper.writeValueAsString(runLog);
        } catch (JsonProcessingException e) {
            throw new GenieException("Failed to create json string from RunLog object", e);
        }
    }

    private URL getURL(String urlAsString){
        try {
            return new URL(urlAsString);
        } catch (MalformedURLException e) {
            throw new GenieException(e.getMessage());
        }
    }

    /**
     * The Integer is unboxed for ==, so a null response code throws NullPointerException.
     */
    private boolean isOk(Integer responseCode){
        return responseCode == HttpURLConnection.HTTP_OK;
    }

    private boolean isCreated(Integer responseCode){
        return responseCode == HttpURLConnection.HTTP_CREATED;
    }

    private String getIndexId(RunLog runLog) {
        // Project id and run identifier are joined with no separator, so p1 and r42 give p1r42,
        // and a null project id gives the prefix null.
        return runLog.getProjectId() + runLog.getRunIdentifier();
    }
}
