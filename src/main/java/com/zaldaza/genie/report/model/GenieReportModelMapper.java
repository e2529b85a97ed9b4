/*
 * Configures a Jackson mapper for the report model and offers string conversions of Fragment and
 * RunLog to and from JSON. The settings made in the constructor apply to all four convert methods,
 * which delegate to writeValueAsString and readValue.
 */
package com.zaldaza.genie.report.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.zaldaza.genie.report.model.fragment.Fragment;
import com.zaldaza.genie.report.model.runlog.RunLog;

import java.io.IOException;

import org.joda.time.DateTimeZone;

public class GenieReportModelMapper extends ObjectMapper {
    public GenieReportModelMapper(){
        this.registerModule(new JodaModule());
        // Keeps the time zone written in a JSON date string instead of shifting parsed DateTime
        // values into the mapper's zone.
        this.disable(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE);
        // Dates are written as ISO-8601 text rather than epoch milliseconds.
        this.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        // JSON keys with no matching property do not make reading throw.
        this.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        // UTC is the default zone for formatting dates.
        this.setTimeZone(DateTimeZone.UTC.toTimeZone());
    }

    public String fragmentToJson(Fragment fragment) throws JsonProcessingException {
        return this.writeValueAsString(fragment);
    }

    public Fragment jsonToFragment(String json) throws IOException {
        return this.readValue(json, Fragment.class);
    }

    public String runLogToJson(RunLog runLog) throws JsonProcessingException {
        return this.writeValueAsString(runLog);
    }

    public RunLog jsonToRunLog(String json) throws IOException {
        return this.readValue(json, RunLog.class);
    }
}
