/*
 * Orders objects so that each comes after those it depends on; a dependency is named by a class
 * and matched to the set member of exactly that class.
 */
package com.zaldaza.genie.util;

import com.zaldaza.genie.type.TopologicalSortable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TopologicalSort {

	public static <E extends TopologicalSortable> List<E> sort(Set<E> sortables) {
		// Depth-first sort: each node is appended after its dependencies; the input set is emptied
		List<E> list = new ArrayList<>();
		Set<E> temporaryMarked = new HashSet<>();

		// Each visit removes its starting node from the set, so the loop ends, and marked is empty
		// again between iterations.
		while (!sortables.isEmpty()) {
			E node = sortables.iterator().next();
			visit(node, temporaryMarked, sortables, list);
		}
		return list;
	}

	/**
	 * Marked holds the current depth-first path, so meeting a node on it again means a cycle,
	 * which is cut there rather than reported. With A depending on B and B on A, starting at A
	 * yields B, then A.
	 */
	private static <E extends TopologicalSortable> void visit(E node, Set<E> marked, Set<E> unmarked, List<E> list) {
		if (marked.contains(node)) {
			return;
		}

		if (unmarked.contains(node)) {
			marked.add(node);
			for (Class dependencyClass : node.getDependencies()) {
				E dependency = getDependency(unmarked, dependencyClass);
				if (dependency != null) {
					visit(dependency, marked, unmarked, list);
				}
			}
			unmarked.remove(node);
			marked.remove(node);
			list.add(node);
		}
	}

	private static <E extends TopologicalSortable> E getDependency(Set<E> set, Class dependencyClass) {
		for (E e : set) {
			if (dependencyClass.equals(e.getClass())) {
				return e;
			}
		}
		return null;
	}
}
