/*
 * Wraps a Cucumber HookDefinition, forwarding execution and tag matching and exposing the wrapped
 * hook.
 */
package com.zaldaza.genie.model;

import cucumber.api.Scenario;
import cucumber.runtime.HookDefinition;

import gherkin.formatter.model.Tag;

import java.util.Collection;

/**
 * A wrapper for the Cucumber HookDefinition class, modified for Genie
 * 
 */
public class GenieHookDefinition {

    /**
     * Package-private, so classes in this package can read or replace the wrapped hook directly.
     */
    HookDefinition hookDefinition;

    public GenieHookDefinition(HookDefinition hookDefinition) {
        this.hookDefinition = hookDefinition;
    }

    public void execute(Scenario scenario) throws Throwable {
        hookDefinition.execute(scenario);
    }

    public boolean matches(Collection<Tag> tags) {
        return hookDefinition.matches(tags);
    }

    public HookDefinition getHookDefinition() {
        return hookDefinition;
    }
}
