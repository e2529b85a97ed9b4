/*
 * Presents another descriptor's description, default, type and value while refusing every attempt
 * to set a value. The delegate is supplied later through setDelegate and must be set before any
 * getter that reads it. lock only stops the delegate from being replaced; it does not lock the
 * delegate itself.
 */
package com.zaldaza.genie.module.configuration;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.GenieModule;

public class ReadOnlyConfigurationDescriptor<T> implements Comparable<ConfigurationDescriptor<T>>, ConfigurationDescriptor<T> {
    private final String delegateName;
    /**
     * Null until setDelegate runs; getDescription, getDefaultValue, getType and getValue all
     * dereference it.
     */
    private ConfigurationDescriptor<T> delegate;
    private boolean locked = false;

    private final GenieModule genieModule;

    public ReadOnlyConfigurationDescriptor(GenieModule genieModule, String delegateName) {
        this.genieModule = genieModule;
        this.delegateName = delegateName;
    }

    @Override
    public GenieModule getModule() {
        return genieModule;
    }

    @Override
    public String getName() {
        // Its name is the delegate name given at construction, which getFullName combines with
        // this object's module rather than the delegate's.
        return delegateName;
    }

    @Override
    public String getDescription() {
        return delegate.getDescription();
    }

    @Override
    public T getDefaultValue() {
        return delegate.getDefaultValue();
    }

    @Override
    public Class<T> getType() {
        return delegate.getType();
    }

    @Override
    public T getValue() {
        return delegate.getValue();
    }

    @Override
    public void setValueString(String value) {
        throw new GenieException("Cannot set the value of this property. Set '" + delegateName + "' instead.");
    }

    @Override
    public void setValue(T value) {
        throw new GenieException("Cannot set the value of this property. Set '" + delegateName + "' instead.");
    }

    @Override
    public void lock() {
        // Only this flag changes; the delegate keeps its own lock state.
        this.locked = true;
    }

    @Override
    public String getFullName() {
        return getModule().getName() + "." + getName();
    }

    @Override
    public int hashCode() {
        return delegateName.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;

        ReadOnlyConfigurationDescriptor<?> that = (ReadOnlyConfigurationDescriptor<?>) o;
        return delegateName.equals(that.delegateName);
    }

    @Override
    public int compareTo(ConfigurationDescriptor<T> o) {
        return getName().compareTo(o.getName());
    }

    /**
     * The parameter is a raw type, so any descriptor is accepted without a compile-time check
     * against T.
     */
    public void setDelegate(ConfigurationDescriptor delegate) {
        if(!locked) {
            this.delegate = delegate;
        } else {
            throw new GenieException("Cannot set delegate once configuration has been locked.");
        }
    }

    public String getDelegateName() {
        return delegateName;
    }
}
