/*
 * Runs two nested Cucumber suites through the Genie runner and checks a probe module's resolved
 * settings and the order of its events, both read from static fields of ProbeModule after each
 * run. Modules sets probe values from a properties file and from annotation module properties. The
 * test expects each setting to hold the value named after its source, and typed values to arrive
 * converted. ProbeDisabled sets probe.enabled to false and expects almost no events. The shared
 * EVENTS list is cleared before each test.
 */
package com.zaldaza.genie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldaza.genie.junit.Genie;
import com.zaldaza.genie.junit.GenieModuleProperty;
import com.zaldaza.genie.junit.GenieOptions;
import com.zaldaza.genie.probe.ProbeModule;

import cucumber.api.CucumberOptions;

import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;

public class GenieModulesTest {

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/modules.feature", glue = "classpath:com.zaldaza.genie.glue.user")
    @GenieOptions(properties = "src/test/resources/probe.properties", moduleProperties = {
            @GenieModuleProperty(key = "probe.fromAnnotation", value = "annotation"),
            @GenieModuleProperty(key = "probe.level", value = "4"),
            @GenieModuleProperty(key = "probe.flag", value = "true"),
            @GenieModuleProperty(key = "probe.path", value = "target/probe")})
    public static class Modules {
    }

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/modules.feature", glue = "classpath:com.zaldaza.genie.glue.user")
    @GenieOptions(moduleProperties = @GenieModuleProperty(key = "probe.enabled", value = "false"))
    public static class ProbeDisabled {
    }

    @Before
    public void clearEvents() {
        // EVENTS is static and both tests write to it, so without this the second test would also
        // see the first one's events.
        ProbeModule.EVENTS.clear();
    }

    @Test
    public void loadsConfiguresAndOrdersModulesAndFiresLifecycleEvents() {
        // runClasses runs the nested suite inside this JVM, so the static probe state can be read
        // once it returns.
        Result result = JUnitCore.runClasses(Modules.class);
        assertTrue(result.getFailures().toString(), result.wasSuccessful());

        ProbeModule.Settings settings = ProbeModule.last.settings;
        assertEquals("default", settings.fromDefault.getValue());
        assertEquals("project", settings.fromProject.getValue());
        assertEquals("file", settings.fromFile.getValue());
        assertEquals("annotation", settings.fromAnnotation.getValue());
        // The annotation strings "4", "true" and "target/probe" are expected back as an Integer, a
        // Boolean and a Path.
        assertEquals(Integer.valueOf(4), settings.level.getValue());
        assertEquals(Boolean.TRUE, settings.flag.getValue());
        assertEquals(Paths.get("target/probe"), settings.path.getValue());

        // The whole sequence must match exactly: the two initialise events come before beforeRun,
        // and every step event is followed by its own afterStep.
        assertEquals(Arrays.asList("initialise probebase", "initialise probe", "beforeRun", "beforeFeature",
                "beforeScenario Glue reaches the runtime", "afterStep passed", "afterScenario passed",
                "beforeScenario Namespaced step", "user says hi", "afterStep passed", "module says bye", "afterStep passed",
                "afterScenario passed", "afterFeature", "afterRun"), ProbeModule.EVENTS);
    }

    @Test
    public void disabledModuleIsLeftOut() {
        Result result = JUnitCore.runClasses(ProbeDisabled.class);
        // The run is expected to fail, and only two events remain: "initialise probebase" and the
        // user step's greeting, with no lifecycle events at all.
        assertFalse(result.wasSuccessful());
        assertEquals(Arrays.asList("initialise probebase", "user says hi"), ProbeModule.EVENTS);
    }
}
