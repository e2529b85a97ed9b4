package com.zaldaza.genie;

import com.zaldaza.genie.model.GenieMatch;
import com.zaldaza.genie.model.GenieResult;

import gherkin.formatter.Reporter;
import gherkin.formatter.model.Match;
import gherkin.formatter.model.Result;
import gherkin.formatter.model.Step;

import javax.xml.bind.DatatypeConverter;

import org.joda.time.DateTime;

/**
 * Ensure Genie {@link com.zaldaza.genie.GenieRuntimeEvents}
 * events get fired when steps are matched with step definitions, when step results are reported, and when
 * data or text is embedded. Note that this class is not synchronized so only use this in a
 * non-multi-threaded environment.
 */
public class ReporterInterceptor implements Reporter {
    private final Reporter reporter;
    private final GenieRuntimeEvents genieRuntimeEvents;
    private final GenieMatch genieMatch;
    /**
     * Fixed at construction, so every reported duration runs from when this interceptor was
     * created.
     */
    private final DateTime startDate;
    private Result result;

	/**
	 * Creates a reporter interceptor.
	 * 
	 * @param reporter the reporter to be decorated.
	 * @param genieRuntimeEvents the {@link com.zaldaza.genie.GenieRuntimeEvents}.
     */
    public ReporterInterceptor(final Reporter reporter, final GenieRuntimeEvents genieRuntimeEvents) {
        this(reporter, genieRuntimeEvents, null);
    }

    /**
     * The step may be null. The match is filled in later by match().
     */
    public ReporterInterceptor(final Reporter reporter, final GenieRuntimeEvents genieRuntimeEvents, Step step) {
        this.reporter = reporter;
        this.genieRuntimeEvents = genieRuntimeEvents;
        startDate = new DateTime();
        genieMatch = new GenieMatch(null, step);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void before(final Match match, Result result) {
        reporter.before(match, result);
        // Results from before and after hooks are kept too, so getResult returns the latest of
        // hook or step results.
        this.result = result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void after(final Match match, Result result) {
        reporter.after(match, result);
        this.result = result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void match(final Match match) {
        // The wrapped reporter is called first. Then both beforeStep events fire, the step one and
        // then the match one.
        reporter.match(match);
        genieMatch.setMatch(match);
        genieRuntimeEvents.fireBeforeStep(genieMatch.getStep());
        genieRuntimeEvents.fireBeforeStep(genieMatch);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void result(final Result result) {
        this.result = result;
        reporter.result(result);
        genieRuntimeEvents.fireAfterStep(genieMatch.getStep(), result);
        // The end time is taken now, and the start is the construction time.
        genieRuntimeEvents.fireAfterStep(genieMatch, GenieResult.createResult(result, startDate, new DateTime()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void embedding(final String mimeType, final byte[] data) {
        reporter.embedding(mimeType, data);
        fireEmbed(mimeType, DatatypeConverter.printBase64Binary(data));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(final String text) {
        reporter.write(text);
        // Text is encoded with the platform default charset before base64.
        fireEmbed("text/plain", DatatypeConverter.printBase64Binary(text.getBytes()));
    }

    private void fireEmbed(final String mimeType, final String dataAsLexicalBase64Binary) {
        genieRuntimeEvents.fireEmbed(mimeType, dataAsLexicalBase64Binary);
    }

    public Result getResult() {
        return result;
    }
}
