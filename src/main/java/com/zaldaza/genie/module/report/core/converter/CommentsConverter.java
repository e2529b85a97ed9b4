/*
 * Copies each Gherkin comment's value and line into a report Comment, keeping list order.
 */
package com.zaldaza.genie.module.report.core.converter;

import com.google.common.collect.Lists;
import com.zaldaza.genie.report.model.fragment.Comment;

import java.util.List;

public class CommentsConverter {

    private CommentsConverter() {
    }

    public static List<Comment> convert(final List<gherkin.formatter.model.Comment> gherkinComments) {
        // Null stays null rather than becoming an empty list, so an absent list and an empty one
        // remain distinct.
        if (gherkinComments == null) {
            return null;
        }

        List<Comment> comments = Lists.newArrayList();
        for (gherkin.formatter.model.Comment gherkinComment : gherkinComments) {
            comments.add(new Comment(gherkinComment.getValue(), gherkinComment.getLine()));
        }

        return comments;
    }
}
