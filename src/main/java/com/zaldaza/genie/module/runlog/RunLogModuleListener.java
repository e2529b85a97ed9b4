/*
 * Relays runtime events to the run-log service. The run start creates the log, each hook and step
 * result feeds the running status, each finished scenario adds one to the counts, and the run end
 * sends the final update. Only create and update are wrapped, so their failures are logged at
 * trace level and never stop the run.
 */
package com.zaldaza.genie.module.runlog;

import com.zaldaza.genie.model.GenieHookDefinition;
import com.zaldaza.genie.model.GenieMatch;
import com.zaldaza.genie.model.GenieResult;
import com.zaldaza.genie.model.GenieScenario;
import com.zaldaza.genie.module.BaseGenieListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RunLogModuleListener extends BaseGenieListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(RunLogModuleListener.class);
    private final RunLogService runLogService;

    RunLogModuleListener(RunLogService runLogService){
        this.runLogService = runLogService;
    }

    @Override
    public void beforeRun(){
        try{
            runLogService.createRunLog();
        }catch (Exception e){
            LOGGER.trace("Failed to create RunLog.", e);
        }
    }

    @Override
    public void afterRun(){
        try {
            runLogService.updateRunLog();
        }catch (Exception e){
            LOGGER.trace("Failed to update RunLog.", e);
        }
    }

    @Override
    public void afterHook(GenieHookDefinition hookDefinition, GenieResult result, boolean isBefore) {
        // Hook results count like step results, so a failed hook marks both the current scenario
        // and the whole run as failed.
        runLogService.updateStatus(result.getStatus());
    }

    @Override
    public void afterStep(GenieMatch genieMatch, GenieResult result) {
        runLogService.updateStatus(result.getStatus());
    }

    @Override
    public void afterScenario(GenieScenario scenario) {
        runLogService.updateFragmentCount();
    }
}
