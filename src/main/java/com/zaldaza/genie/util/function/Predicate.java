/*
 * Tests a value of type T, answering true or false through apply.
 */
package com.zaldaza.genie.util.function;

public interface Predicate<T> {
	boolean apply(T value);
}
