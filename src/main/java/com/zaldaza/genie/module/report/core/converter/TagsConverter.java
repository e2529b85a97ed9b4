/*
 * Copies each Gherkin tag's name and line into a report Tag, keeping list order.
 */
package com.zaldaza.genie.module.report.core.converter;

import com.google.common.collect.Lists;
import com.zaldaza.genie.report.model.fragment.Tag;

import java.util.List;

public class TagsConverter {
        
    private TagsConverter() {
    }

    public static List<Tag> convert(final List<gherkin.formatter.model.Tag> gherkinTags) {
        
        // As in CommentsConverter, null returns null rather than an empty list, so an absent tag
        // list and an empty one remain distinct.
        if (gherkinTags == null) {
            return null;
        }

        List<Tag> tags = Lists.newArrayList();
        for (gherkin.formatter.model.Tag gherkinTag : gherkinTags) {
            tags.add(new Tag(gherkinTag.getName(), gherkinTag.getLine()));
        }

        return tags;
    }

}
