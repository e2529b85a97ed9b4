/*
 * Reads, writes and invokes members by name through reflection, searching the object's class first
 * and then each superclass in turn. Each access lifts Java access checks for the call and
 * afterwards puts back the previous accessible flag. Field writes and method calls wrap failures
 * in GenieException, while a field read that finds nothing returns null. Method lookup uses the
 * runtime classes of the arguments as the parameter types.
 */
package com.zaldaza.genie.util;

import com.zaldaza.genie.exception.GenieException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReflectionUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(ReflectionUtils.class);

	private ReflectionUtils() {
	}

	public static void setDeclaredFieldValue(Object object, String field, Object value) {
		setAncestorFieldValue(object, field, value, object.getClass());
	}

	/**
	 * Either a missing field or an access failure moves the search up one class. The search ends
	 * with a GenieException once the next superclass would be Object, so fields declared on Object
	 * itself are never tried.
	 */
	public static void setAncestorFieldValue(Object object, String field, Object value, Class<?> objectClass) {
		try {
			Field objectField = objectClass.getDeclaredField(field);
			boolean accessible = objectField.isAccessible();
			objectField.setAccessible(true);
			objectField.set(object, value);
			objectField.setAccessible(accessible);
		} catch (IllegalAccessException | NoSuchFieldException e) {
			LOGGER.trace(e.getMessage(), e);
			Class<?> superClass = objectClass.getSuperclass();
			if (Object.class.equals(superClass)) {
				throw new GenieException("Unable to set " + field + " on " + object.getClass().getName(), e);
			} else {
				setAncestorFieldValue(object, field, value, superClass);
			}
		}
	}

	/**
	 * Returns null when the field is absent, holds null or holds a value that is not an instance
	 * of clazz, so callers cannot tell these cases apart.
	 */
	public static <T> T getDeclaredFieldValue(Object object, String field, Class<T> clazz) {
		Object value = getFieldValue(object, field);
		if (value != null && clazz.isInstance(value)) {
			return clazz.cast(value);
		} else {
			return null;
		}
	}

	public static Object getFieldValue(Object object, String field) {
		return getFieldValue(object, field, object.getClass());
	}

	private static Object getFieldValue(Object object, String field, Class<?> objectClass) {
		try {
			Field objectField = objectClass.getDeclaredField(field);
			boolean accessible = objectField.isAccessible();
			objectField.setAccessible(true);
			Object value = objectField.get(object);
			objectField.setAccessible(accessible);
			return value;
		} catch (IllegalAccessException | NoSuchFieldException e) {
			LOGGER.trace(e.getMessage(), e);
			Class<?> superClass = objectClass.getSuperclass();
			// Same upward search as the setter, but reaching the class just below Object yields
			// null instead of an exception.
			if (!Object.class.equals(superClass)) {
				return getFieldValue(object, field, superClass);
			} else {
				return null;
			}
		}
	}

	/**
	 * Parameter types come from each argument's getClass, so every argument must be non-null and
	 * the method must declare exactly those classes; an Integer argument finds m(Integer) but not
	 * m(int) or m(Number).
	 */
	public static <T> T invokeMethod(Object object, String methodName, Class<T> returnType, Object... arguments) {
		Class[] argumentClasses = new Class[arguments.length];
		for (int i = 0; i < arguments.length; i++) {
			argumentClasses[i] = arguments[i].getClass();
		}
		return invokeMethod(object, object.getClass(), methodName, argumentClasses, returnType, arguments);
	}

	public static void invokeMethod(Object object, String methodName, Object... arguments) {
		Class[] argumentClasses = new Class[arguments.length];
		for (int i = 0; i < arguments.length; i++) {
			argumentClasses[i] = arguments[i].getClass();
		}
		invokeMethod(object, object.getClass(), methodName, argumentClasses, arguments);
	}

	/**
	 * Failures raised by access checks or thrown by the invoked method are wrapped at once; only a
	 * missing method climbs to the superclass, up to and including Object.
	 */
	public static <T> T invokeMethod(Object object, Class methodClass, String methodName, Class[] argumentClasses, Class<T> returnType, Object... arguments) {
		try {
			Method method = methodClass.getDeclaredMethod(methodName, argumentClasses);
			boolean accessible = method.isAccessible();
			method.setAccessible(true);
			Object result = method.invoke(object, arguments);
			method.setAccessible(accessible);
			// A null result passes the cast, while a non-null result of another type raises
			// ClassCastException.
			return returnType.cast(result);
		} catch (InvocationTargetException | IllegalAccessException e) {
			throw new GenieException(e);
		} catch (NoSuchMethodException e) {
			if (methodClass.getSuperclass() == null) {
				throw new GenieException(e);
			} else {
				return invokeMethod(object, methodClass.getSuperclass(), methodName, argumentClasses, returnType, arguments);
			}
		}
	}

	/**
	 * Same lookup and superclass search as the typed overload, with the return value discarded.
	 */
	public static void invokeMethod(Object object, Class methodClass, String methodName, Class[] argumentClasses, Object... arguments) {
		try {
			Method method = methodClass.getDeclaredMethod(methodName, argumentClasses);
			boolean accessible = method.isAccessible();
			method.setAccessible(true);
			method.invoke(object, arguments);
			method.setAccessible(accessible);
		} catch (InvocationTargetException | IllegalAccessException e) {
			throw new GenieException(e);
		} catch (NoSuchMethodException e) {
			if (methodClass.getSuperclass() == null) {
				throw new GenieException(e);
			} else {
				invokeMethod(object, methodClass.getSuperclass(), methodName, argumentClasses, arguments);
			}
		}
	}
}
