package com.zaldaza.genie.module.selenium.record;

import com.zaldaza.genie.model.GenieScenario;
import com.zaldaza.genie.module.selenium.SeleniumModule;
import com.zaldaza.genie.module.selenium.core.SeleniumService;

import cucumber.api.Scenario;
import cucumber.api.java.Before;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.openqa.selenium.WebDriver;

/**
 * Records the driver each @selenium scenario got, after the module's hook, and the services, so
 * that tests can check driver retention and quit what is left open.
 */
public class DriverRecorder {

    public static final List<WebDriver> DRIVERS = new ArrayList<>();
    public static final Set<SeleniumService> SERVICES = new LinkedHashSet<>();

    @Before(value = "@selenium", order = 20000)
    public void record(Scenario scenario) {
        SeleniumService service = ((GenieScenario) scenario).getRuntime().getAttribute(SeleniumModule.SELENIUM_SERVICE, SeleniumService.class);
        SERVICES.add(service);
        if (!scenario.isFailed()) {
            DRIVERS.add(service.getWebDriver());
        }
    }
}
