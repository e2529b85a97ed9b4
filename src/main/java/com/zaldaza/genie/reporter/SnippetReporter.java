package com.zaldaza.genie.reporter;

import cucumber.runtime.formatter.CucumberJSONFormatter;

/**
 * Cucumber JSON plugin: cucumber's own JSON formatter writes the whole report to the appendable in
 * {@link #done()}.
 */
public class SnippetReporter extends CucumberJSONFormatter {

    public SnippetReporter(Appendable appendable) {
        super(appendable);
    }
}
