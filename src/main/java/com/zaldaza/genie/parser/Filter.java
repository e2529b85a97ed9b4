/*
 * Holds the predicate that FilterFactory builds; setHeading forwards headings to that predicate,
 * so setPredicate must run first.
 */
package com.zaldaza.genie.parser;

import com.zaldaza.genie.parser.predicate.EnrichmentPredicate;

public class Filter {
	
	private EnrichmentPredicate predicate;
	
	public void setPredicate(EnrichmentPredicate predicate) {
		this.predicate = predicate;
	}

	public EnrichmentPredicate getPredicate() {
		return predicate;
	}

	public void setHeading(String ... headings) {
		this.predicate.setHeadings(headings);
	}

}
