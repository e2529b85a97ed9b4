/*
 * Exposes another descriptor under a different name and module. Description, default, type, value,
 * setting and locking all go to the delegate, so writes through either name change the same stored
 * value. Only the name, the module and the full name belong to this object, and equality, hashing
 * and ordering use that name.
 */
package com.zaldaza.genie.module.configuration;

import com.zaldaza.genie.module.GenieModule;

public class DelegatingConfigurationDescriptor<T> implements Comparable<ConfigurationDescriptor<T>>, ConfigurationDescriptor<T> {
    private final String name;
    private final ConfigurationDescriptor<T> delegate;

    private final GenieModule genieModule;

    public DelegatingConfigurationDescriptor(GenieModule genieModule, String name, ConfigurationDescriptor<T> delegate) {
        this.genieModule = genieModule;
        this.name = name;
        this.delegate = delegate;
    }

    @Override
    public GenieModule getModule() {
        return genieModule;
    }

    @Override
    public String getName() {
        return name;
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
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;

        DelegatingConfigurationDescriptor<?> that = (DelegatingConfigurationDescriptor<?>) o;
        return name.equals(that.name);
    }

    @Override
    public int compareTo(ConfigurationDescriptor<T> o) {
        return name.compareTo(o.getName());
    }

    @Override
    public T getValue() {
        return delegate.getValue();
    }

    @Override
    public void setValueString(String value) {
        delegate.setValueString(value);
    }

    @Override
    public void setValue(T value) {
        delegate.setValue(value);
    }

    @Override
    public void lock() {
        // Locks the shared delegate, so the original descriptor becomes locked too.
        delegate.lock();
    }

    @Override
    public String getFullName() {
        // Built from this wrapper's own module and name: a module named 'a.B' with name 'x' gives
        // 'a.B.x', not the delegate's full name.
        return getModule().getName() + "." + getName();
    }
}
