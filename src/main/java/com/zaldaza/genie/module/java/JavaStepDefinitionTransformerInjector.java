/*
 * Gathers the step definitions of the runtime's glue and of every loaded glue module into one
 * ordered set, then, for cucumber-java definitions only, reads each parameter's transformer by
 * reflection and calls apply on those that are instances of the subclass's target class.
 * Subclasses supply getTargetClass and apply. inject reads the glue and modules at call time, so
 * it sees only what is loaded when it is called.
 */
package com.zaldaza.genie.module.java;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.module.GenieGlueModule;
import com.zaldaza.genie.module.GenieModule;
import com.zaldaza.genie.module.java.util.JavaUtil;
import com.zaldaza.genie.util.ReflectionUtils;

import cucumber.runtime.StepDefinition;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Hands something to the transformers of cucumber-java step definitions: every parameter
 * transformer (from @Transform) that is a getTargetClass() instance, in the glue and in each glue
 * module, is passed to apply.
 */
public abstract class JavaStepDefinitionTransformerInjector<T> {

    private final GenieRuntime genieRuntime;

    protected JavaStepDefinitionTransformerInjector(GenieRuntime genieRuntime) {
        this.genieRuntime = genieRuntime;
    }

    protected abstract Class<T> getTargetClass();

    protected abstract void apply(T injectTarget);

    public void inject() {
        // The LinkedHashSet keeps glue definitions first and drops a definition listed by both
        // glue and a module, so it is visited once.
        Set<StepDefinition> stepDefinitions = new LinkedHashSet<>(genieRuntime.getGenieGlue().getStepDefinitionsByPattern().values());
        for (GenieModule module : genieRuntime.getLoadedModules()) {
            if (module instanceof GenieGlueModule) {
                stepDefinitions.addAll(((GenieGlueModule) module).getStepDefinitions());
            }
        }
        for (StepDefinition stepDefinition : stepDefinitions) {
            if (JavaUtil.isJavaStepDefinition(stepDefinition)) {
                // Reads the private parameterInfos list of the cucumber-java step definition,
                // which has no public accessor.
                for (Object parameterInfo : ReflectionUtils.getDeclaredFieldValue(stepDefinition, "parameterInfos", List.class)) {
                    Object transformer = ReflectionUtils.getFieldValue(parameterInfo, "transformer");
                    // A parameter whose transformer field holds null fails isInstance and is
                    // skipped.
                    if (getTargetClass().isInstance(transformer)) {
                        apply(getTargetClass().cast(transformer));
                    }
                }
            }
        }
    }
}
