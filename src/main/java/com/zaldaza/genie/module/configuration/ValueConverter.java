/*
 * Turns configuration text into typed values: each constant converts one target type, and
 * getTypeAdapter picks one by class for DefaultConfigurationDescriptor when no converter was
 * given. The lookup table holds the Boolean, String, Integer, Long, File, Path, OutputType and
 * OutputFormat converters; LIST_STRING exists only as a constant to pass in explicitly.
 */
package com.zaldaza.genie.module.configuration;

import com.zaldaza.genie.type.OutputFormat;
import com.zaldaza.genie.type.OutputType;
import com.zaldaza.genie.util.StringUtils;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ValueConverter<T> {
    public static final ValueConverter<Boolean> BOOLEAN = new ValueConverter<Boolean>() {
        @Override
        public Boolean toValue(String value) {
            // Boolean.parseBoolean gives true only for 'true' in any letter case; anything else,
            // null included, gives false.
            return Boolean.parseBoolean(value);
        }
    };

    public static final ValueConverter<String> STRING = new ValueConverter<String>() {
        @Override
        public String toValue(String value) {
            return value;
        }
    };

    public static final ValueConverter<Integer> INTEGER = new ValueConverter<Integer>() {
        @Override
        public Integer toValue(String value) {
            // Integer.valueOf throws NumberFormatException for text such as '12a' or for null;
            // LONG below behaves the same way.
            return Integer.valueOf(value);
        }
    };

    public static final ValueConverter<List<String>> LIST_STRING = new ValueConverter<List<String>>() {
        @Override
        public List<String> toValue(String value) {
            if (value == null || value.isEmpty()) {
                 return Collections.emptyList();
            } else {
                // Null or empty text gives an immutable empty list; otherwise the pieces from
                // splitting on commas are wrapped in a fixed-size list.
                return Arrays.asList(StringUtils.split(value, ","));
            }
        }
    };

    public static final ValueConverter<Long> LONG = new ValueConverter<Long>() {
        @Override
        public Long toValue(String value) {
            return Long.valueOf(value);
        }
    };

    public static final ValueConverter<File> FILE = new ValueConverter<File>() {
        @Override
        public File toValue(String value) {
            if (value == null || value.isEmpty()) {
                // Returning null leaves a DefaultConfigurationDescriptor reporting its default,
                // because its getValue falls back when the stored value is null.
                return null;
            } else {
                return new File(value);
            }
        }
    };

    public static final ValueConverter<OutputType> OUTPUT_TYPE = new ValueConverter<OutputType>() {
        @Override
        public OutputType toValue(String value) {
            // Blank or null text gives CONSOLE; other text is upper-cased first, so 'console'
            // matches CONSOLE.
            if (StringUtils.isNotBlank(value)) {
                OutputType outputType = OutputType.valueOf(value.toUpperCase());
                if (outputType != null) {
                    return outputType;
                }
            }
            return OutputType.CONSOLE;
        }
    };

    public static final ValueConverter<OutputFormat> OUTPUT_FORMAT = new ValueConverter<OutputFormat>() {
        @Override
        public OutputFormat toValue(String value) {
            // Uses the same scheme as OUTPUT_TYPE with CSV as the blank-input result, so ' ', null
            // and 'csv' all give CSV.
            if (StringUtils.isNotBlank(value)) {
                OutputFormat outputFormat = OutputFormat.valueOf(value.toUpperCase());
                if (outputFormat != null) {
                    return outputFormat;
                }
            }
            return OutputFormat.CSV;
        }
    };

    public static final ValueConverter<Path> PATH = new ValueConverter<Path>() {
        @Override
        public Path toValue(String value) {
            return Paths.get(value);
        }
    };

    private final static Map<Class, ValueConverter> valueConverters = new HashMap<Class, ValueConverter>();
    static {
        valueConverters.put(Boolean.class, BOOLEAN);
        valueConverters.put(String.class, STRING);
        valueConverters.put(Integer.class, INTEGER);
        valueConverters.put(Long.class, LONG);
        valueConverters.put(File.class, FILE);
        valueConverters.put(Path.class, PATH);
        valueConverters.put(OutputType.class, OUTPUT_TYPE);
        valueConverters.put(OutputFormat.class, OUTPUT_FORMAT);
    }

    public abstract T toValue(String value);

    public static <T> ValueConverter<T> getTypeAdapter(Class<?> forClass) {
        // Path values are usually instances of a platform-specific Path implementation, so an
        // exact-class lookup would miss; any Path subtype therefore maps to PATH.
        if(Path.class.isAssignableFrom(forClass)) {
            return valueConverters.get(Path.class);
        }

        // Every other class must match a key exactly, so a subclass or an unregistered type such
        // as List gets null.
        return (ValueConverter<T>) valueConverters.get(forClass);
    }
}
