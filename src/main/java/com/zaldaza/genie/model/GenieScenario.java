/*
 * Cucumber's scenario extended so glue can reach the Genie runtime and the Gherkin scenario. Each
 * embed and write is reported normally first and then passed on to the runtime's listeners as
 * base64 text.
 */
package com.zaldaza.genie.model;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.GenieRuntimeImpl;

import cucumber.runtime.ScenarioImpl;

import gherkin.formatter.Reporter;
import gherkin.formatter.model.Scenario;
import gherkin.formatter.model.Tag;

import java.util.Set;

import javax.xml.bind.DatatypeConverter;

/**
 * The scenario handed to hooks and listeners, giving glue access to the Genie runtime.
 */
public class GenieScenario extends ScenarioImpl {

    private final Scenario gherkinScenario;
    private final GenieRuntimeImpl runtime;

    public GenieScenario(Reporter reporter, Set<Tag> tags, Scenario gherkinScenario, GenieRuntimeImpl runtime) {
        super(reporter, tags, gherkinScenario);
        this.gherkinScenario = gherkinScenario;
        this.runtime = runtime;
    }

    public GenieRuntime getRuntime() {
        return runtime;
    }

    public Scenario getGherkinScenario() {
        return gherkinScenario;
    }

    /**
     * Also fires the embedding to the listeners as base64, as ReporterInterceptor does.
     */
    @Override
    public void embed(byte[] data, String mimeType) {
        // The base reporter gets the raw bytes; the listeners get the same data as a base64
        // string.
        super.embed(data, mimeType);
        runtime.fireEmbed(mimeType, DatatypeConverter.printBase64Binary(data));
    }

    @Override
    public void write(String text) {
        super.write(text);
        // The text becomes bytes in the platform default charset before base64 encoding and is
        // sent with the text/plain type.
        runtime.fireEmbed("text/plain", DatatypeConverter.printBase64Binary(text.getBytes()));
    }
}
