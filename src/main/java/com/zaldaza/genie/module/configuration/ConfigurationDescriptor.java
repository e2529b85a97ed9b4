package com.zaldaza.genie.module.configuration;

import com.zaldaza.genie.module.GenieModule;

/**
 * A named, typed module setting with a default and a current value. getName is the short name;
 * getFullName adds the module name, e.g. enabled in a module named Foo gives Foo.enabled.
 */
public interface ConfigurationDescriptor<T> {
    GenieModule getModule();

    String getName();

    String getDescription();

    T getDefaultValue();

    /**
     * Gets the {@link Class} of this descriptor's value.
     * @return The {@link Class} of this descriptor's value.
     */
    Class<T> getType();

    /**
     * Gets the value currently set for this property.
     * @return The value currently set.
     */
    T getValue();

    /**
     * Sets the value for this property via a String. The String will be converted to
     * the correct type for the value.
     * @param value The String value for this property.
     */
    void setValueString(String value);

    /**
     * Sets the value for this property.
     * Typically not called directly - use {@link ConfigurationDescriptor#setValueString(String)} instead.
     * @param value The object value for this property.
     */
    void setValue(T value);

    /**
     * Sets the locked flag for this property, i.e. it becomes immutable.
     */
    void lock();

    /**
     * Gets the property name for this property, i.e. 'PackageModule.PACKAGE'. For
     * a descriptor to a delegating descriptor, returns the name/type of the delegating
     * descriptor, not the delegate.
     * @return The property name.
     */
    String getFullName();
}
