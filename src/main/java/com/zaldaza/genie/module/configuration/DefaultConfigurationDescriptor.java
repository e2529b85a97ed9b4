/*
 * Stores one named, typed setting for a module: a mandatory non-null default, a current value that
 * falls back to that default, and a lock after which setValue throws. Text input becomes a value
 * through the supplied ValueConverter or, if none was given, through the converter registered for
 * the default value's runtime class. Equality, hashing and ordering use the name alone.
 */
package com.zaldaza.genie.module.configuration;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.GenieModule;

public class DefaultConfigurationDescriptor<T> implements Comparable<ConfigurationDescriptor<T>>, ConfigurationDescriptor<T> {
    private ValueConverter<T> valueConverter = null;
    private String name;
    private String description;
    private T defaultValue;
    private T value;
    private boolean locked = false;

    private final GenieModule genieModule;

    public DefaultConfigurationDescriptor(GenieModule genieModule, String name, T defaultValue, String description) {
        this.genieModule = genieModule;
        this.name = name;

        // name must already be set here, because setDefaultValue puts it in its error message when
        // the default is null.
        setDefaultValue(defaultValue);

        this.description = description;

        // Set the value to the default value.
        this.value = defaultValue;
    }

    public DefaultConfigurationDescriptor(GenieModule genieModule, String name, T defaultValue, String description, ValueConverter<T> valueConverter) {
        this(genieModule, name, defaultValue, description);
        this.valueConverter = valueConverter;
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
        return description;
    }

    @Override
    public T getDefaultValue() {
        return defaultValue;
    }

    private void setDefaultValue(T defaultValue) {
        if(defaultValue == null) {
            throw new IllegalArgumentException(name + " cannot have a default value of null.");
        } else {
            this.defaultValue = defaultValue;

            // If the value is currently null, set the value to the default
            // value.
            if(this.value == null) {
                this.value = defaultValue;
            }
        }
    }

    @Override
    public Class<T> getType() {
        // Taken from the default value's runtime class, which is why a null default is refused; a
        // Boolean default gives Boolean.class.
        return (Class<T>) defaultValue.getClass();
    }

    @Override
    public T getValue() {
        // setValue(null) is allowed while unlocked and makes the descriptor report the default
        // again.
        if(value == null) {
            return defaultValue;
        }
        return value;
    }

    @Override
    public void setValueString(String value) {
        // Parsing runs before the lock check, so on a locked descriptor bad text raises the parse
        // error rather than the lock error.
        setValue(parseValue(value));
    }

    @Override
    public void setValue(T value) {
        if(!locked) {
            this.value = value;
        } else {
            throw new GenieException("Attempted to set value of " + name + " which is locked.");
        }
    }

    @Override
    public void lock() {
        this.locked = true;
    }

    @Override
    public String getFullName() {
        return genieModule.getName() + "." + getName();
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

        DefaultConfigurationDescriptor<?> that = (DefaultConfigurationDescriptor<?>) o;
        // Only names are compared, so two descriptors with the same name on different modules are
        // equal.
        return name.equals(that.name);
    }

    @Override
    public int compareTo(ConfigurationDescriptor<T> o) {
        return name.compareTo(o.getName());
    }

    public T parseValue(String value) {
        return getValueConverter().toValue(value);
    }

    private ValueConverter<T> getValueConverter() {
        if(valueConverter == null) {
            // The lookup uses the default's runtime class; a class with no entry, such as a List
            // implementation, gets null here and parseValue then fails, so text parsing works for
            // such descriptors only with the converter constructor.
            return ValueConverter.getTypeAdapter(getType());
        }

        return valueConverter;
    }
}
