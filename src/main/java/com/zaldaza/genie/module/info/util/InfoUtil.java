package com.zaldaza.genie.module.info.util;

import com.zaldaza.genie.module.info.service.glue.model.GlueMethod;
import com.zaldaza.genie.module.java.util.JavaUtil;
import com.zaldaza.genie.util.ReflectionUtils;

import cucumber.runtime.Glue;
import cucumber.runtime.StepDefinition;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * this class is used to process cucumber glue specific information and utilize different libraries i.e. cucumber, reflection to
 * extract required information for e.g. step definitions
 */
public class InfoUtil {

    /**
     * Not meant to be instantiated; all members are static.
     */
    private InfoUtil() {
    }

    /**
     * get all step definitions registered with Glue
     *
     * @param glue registered glue with cucumber
     * @return step definitions extracted from the glue
     */
    public static Map<String, StepDefinition> extractStepDefinitionsFromGlue(final Glue glue) {
        // Reads the private field by name through reflection, so the string must match the field
        // declared by the glue class. The result is keyed by step pattern.
        return ReflectionUtils.getDeclaredFieldValue(glue, "stepDefinitionsByPattern", Map.class);
    }

    /**
     * get java step definitions
     *
     * @param stepDefinitionMap map of step definitions
     * @return map of only java step definitions
     */
    public static Map<String, StepDefinition> getJavaStepDefinitions(
            final Map<String, StepDefinition> stepDefinitionMap) {
        // Builds a new map and leaves the input untouched. An empty input gives an empty map.
        Map<String, StepDefinition> javaStepDefinitionMap = new HashMap<>();
        for (Map.Entry<String, StepDefinition> entry : stepDefinitionMap.entrySet()) {
            if (JavaUtil.isJavaStepDefinition(entry.getValue())) {
                javaStepDefinitionMap.put(entry.getKey(), entry.getValue());
            }
        }
        return javaStepDefinitionMap;
    }

    /**
     * get all the java glue methods with pattern and java method
     *
     * @param javaStepDefinitions map of java step definitions
     * @return list of glue methods
     * @see GlueMethod
     */
    public static List<GlueMethod> getGlueMethods(final Map<String, StepDefinition> javaStepDefinitions) {
        // Yields one GlueMethod per entry, in the input map's iteration order.
        List<GlueMethod> glueMethods = new ArrayList<>();
        for (Map.Entry<String, StepDefinition> entry : javaStepDefinitions.entrySet()) {
            StepDefinition stepDef = entry.getValue();
            Method method = extractMethodFromStepDefinition(stepDef);
            glueMethods.add(new GlueMethod(stepDef.getPattern(), method));
        }
        return glueMethods;
    }

    /**
     * get java method from reflection api
     *
     * @param stepDef step definition
     * @return java method associated with step definition
     * @see Method
     * @see StepDefinition
     */
    private static Method extractMethodFromStepDefinition(final StepDefinition stepDef) {
        // The "method" field is read by name, so callers should pass only step definitions that
        // passed the Java check in getJavaStepDefinitions.
        return ReflectionUtils.getDeclaredFieldValue(stepDef, "method", Method.class);
    }
}
