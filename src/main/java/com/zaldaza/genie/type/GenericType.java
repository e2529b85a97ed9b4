package com.zaldaza.genie.type;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Super-type token: subclass it anonymously, e.g. {@code new GenericType<List<String>>() {}}, to
 * carry a generic type whose raw class is used for casting.
 */
public abstract class GenericType<T> {

	private final Type type;

	protected GenericType() {
		type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	@SuppressWarnings("unchecked")
	public Class<T> getRawType() {
		return (Class<T>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
	}
}
