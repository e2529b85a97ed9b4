/*
 * Exposes a Gherkin Background to Genie code. Every getter and replay forwards unchanged to the
 * wrapped object, with no behaviour added.
 */
package com.zaldaza.genie.model;

import gherkin.formatter.Formatter;
import gherkin.formatter.model.Background;
import gherkin.formatter.model.Comment;
import gherkin.formatter.model.Range;

import java.util.List;

/**
 * A wrapper for the Cucumber Background class, modified for Genie
 *
 */
public class GenieBackground {
    /**
     * Not null-checked: a null background passes the constructor, but every method then throws
     * NullPointerException.
     */
    private Background background;

    public GenieBackground(Background background) {
        this.background = background;
    }

    public String getName() {
        return background.getName();
    }

    public String getKeyword() { return background.getKeyword(); }

    public Range getLineRange() {
        return background.getLineRange();
    }

    public Integer getLine() {
        return background.getLine();
    }

    public String getDescription() {
        return background.getDescription();
    }

    public List<Comment> getComments() {
        return background.getComments();
    }

    public void replay(Formatter formatter) {
        background.replay(formatter);
    }
}
