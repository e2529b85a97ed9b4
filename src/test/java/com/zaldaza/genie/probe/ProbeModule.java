/*
 * Records each step the runtime takes with this module as tagged strings in the shared static
 * EVENTS list, so a test can read back the order of calls. ProbeBaseModule, this module's
 * initialise, the listener it registers and the ProbeSteps glue all append to that list. Settings
 * declares one string descriptor per configuration source plus typed ones. initialise copies the
 * level into a runtime attribute and keeps the instance in last.
 */
package com.zaldaza.genie.probe;

import com.zaldaza.genie.GenieRuntime;
import com.zaldaza.genie.model.GenieFeature;
import com.zaldaza.genie.model.GenieMatch;
import com.zaldaza.genie.model.GenieResult;
import com.zaldaza.genie.model.GenieScenario;
import com.zaldaza.genie.module.BaseGenieGlueModule;
import com.zaldaza.genie.module.BaseGenieListener;
import com.zaldaza.genie.module.configuration.BaseGenieModuleConfiguration;
import com.zaldaza.genie.module.configuration.DefaultConfigurationDescriptor;
import com.zaldaza.genie.module.configuration.GenieModuleConfiguration;
import com.zaldaza.genie.type.TopologicalSortable;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A glue module found through the test services file: it records what the runtime does to it.
 */
public class ProbeModule extends BaseGenieGlueModule {

    /**
     * Static, so every instance, ProbeBaseModule and ProbeSteps share one list, and entries stay
     * in call order.
     */
    public static final List<String> EVENTS = new ArrayList<>();
    /**
     * Points to the instance whose initialise ran most recently.
     */
    public static ProbeModule last;

    public final Settings settings = new Settings(this);

    public static class Settings extends BaseGenieModuleConfiguration {
        /**
         * Field initialisers run after super(module) returns, so genieModule is already set when
         * add builds each descriptor.
         */
        public final DefaultConfigurationDescriptor<String> fromDefault = add("fromDefault", "");
        public final DefaultConfigurationDescriptor<String> fromProject = add("fromProject", "");
        public final DefaultConfigurationDescriptor<String> fromFile = add("fromFile", "");
        public final DefaultConfigurationDescriptor<String> fromAnnotation = add("fromAnnotation", "");
        public final DefaultConfigurationDescriptor<Integer> level = add("level", 0);
        public final DefaultConfigurationDescriptor<Boolean> flag = add("flag", false);
        public final DefaultConfigurationDescriptor<Path> path = add("path", Paths.get("none"));

        Settings(ProbeModule module) {
            super(module);
        }

        /**
         * Builds a descriptor whose name is also passed as its last constructor argument,
         * registers it with the base configuration, and returns it for the field.
         */
        private <T> DefaultConfigurationDescriptor<T> add(String name, T defaultValue) {
            DefaultConfigurationDescriptor<T> descriptor = new DefaultConfigurationDescriptor<>(genieModule, name, defaultValue, name);
            addDescriptor(descriptor);
            return descriptor;
        }
    }

    @Override
    public String getName() {
        return "probe";
    }

    @Override
    public GenieModuleConfiguration getConfiguration() {
        return settings;
    }

    @Override
    public Class<? extends TopologicalSortable>[] getDependencies() {
        // Declares ProbeBaseModule as the only dependency.
        return new Class[]{ProbeBaseModule.class};
    }

    @Override
    public List<String> getGluePaths() {
        return Collections.singletonList("classpath:com.zaldaza.genie.probe.glue");
    }

    @Override
    public void initialise(GenieRuntime runtime) {
        last = this;
        EVENTS.add("initialise probe");
        // Reads level when initialise is called, so the attribute holds the value the descriptor
        // has at that moment.
        runtime.setAttribute("probe.level", settings.level.getValue());
        // Each callback appends a fixed tag. The scenario and step callbacks add the scenario name
        // or a status, so tests can tell events apart.
        runtime.addListener(new BaseGenieListener() {
            @Override
            public void beforeRun() {
                EVENTS.add("beforeRun");
            }

            @Override
            public void beforeFeature(GenieFeature feature) {
                EVENTS.add("beforeFeature");
            }

            @Override
            public void beforeScenario(GenieScenario scenario) {
                EVENTS.add("beforeScenario " + scenario.getName());
            }

            @Override
            public void afterStep(GenieMatch match, GenieResult result) {
                EVENTS.add("afterStep " + result.getStatus());
            }

            @Override
            public void afterScenario(GenieScenario scenario) {
                EVENTS.add("afterScenario " + scenario.getStatus());
            }

            @Override
            public void afterFeature(GenieFeature feature) {
                EVENTS.add("afterFeature");
            }

            @Override
            public void afterRun() {
                EVENTS.add("afterRun");
            }
        });
    }
}
