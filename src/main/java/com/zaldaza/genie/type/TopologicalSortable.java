package com.zaldaza.genie.type;

/**
 * Something that TopologicalSort can order after the classes it depends on.
 */
public interface TopologicalSortable {
	Class<? extends TopologicalSortable>[] getDependencies();
}
