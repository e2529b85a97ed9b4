package com.zaldaza.genie.module.report.core.fragment;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.report.core.fragment.util.EmbeddingUtils;
import com.zaldaza.genie.module.report.core.fragment.util.HashUtils;
import com.zaldaza.genie.module.report.core.fragment.util.HookUtils;
import com.zaldaza.genie.module.report.core.fragment.util.ReportFragmentUtils;
import com.zaldaza.genie.module.report.core.fragment.util.StepUtils;
import com.zaldaza.genie.report.model.fragment.Background;
import com.zaldaza.genie.report.model.fragment.Embedding;
import com.zaldaza.genie.report.model.fragment.Fragment;
import com.zaldaza.genie.report.model.fragment.Hook;
import com.zaldaza.genie.report.model.fragment.HooksContainer;
import com.zaldaza.genie.report.model.fragment.Result;
import com.zaldaza.genie.report.model.fragment.Scenario;
import com.zaldaza.genie.report.model.fragment.Step;

import org.joda.time.DateTime;

/**
 * Main service class to add and manage results for the levels below Feature
 */
public class ReportFragmentService {
  /**
   * Thrown by finalizeFragment when a before/after container or the background is present but has
   * no result.
   */
  static final String MISSING_CONTAINER_RESULT_ERROR_MESSAGE =
    "Fragment was finalized due to one of the step/hook containers not having a result!";

  private Fragment fragment;

  public ReportFragmentService(Fragment fragment) {
    this.fragment = fragment;
  }

  public Fragment getFragment() {
    return fragment;
  }

  /************************************* ADD OBJECTS ************************************************/

  /**
   * Adds Hooks element to Cucumber Reporting Fragment
   */
  public void addHook(boolean isBefore, Hook currentHook){
    // Containers are created on demand, so before/after stay null until the first hook of that
    // kind is added.
    HooksContainer hooksContainer = getHooksContainer(fragment,isBefore);
    if(hooksContainer == null){
      hooksContainer = setNewHooksContainer(isBefore);
    }
    HookUtils.addHook(currentHook, hooksContainer.getHooks());
  }

  /**
   * Adds Result to Cucumber Reporting Fragment. Result is always added to the last Hook in the list
   */
  public void addHookResult(boolean isBefore, Result result){
    // Containers are not created here: addHook with the same isBefore must run first, otherwise
    // the container is null and this throws a NullPointerException.
    HookUtils.addHookResult(result, getHooksContainer(fragment, isBefore).getHooks());
  }

  /**
   * Adds Background object to Cucumber Reporting Fragment
   */
  public void addBackground(Background background){
    fragment.setBackground(background);
  }

  /**
   * Adds Step object element to Cucumber Reporting Fragment
   */
  public void addStep(Step step){
    // While the background has no result, steps go into the background; once it has one, they go
    // into the scenario. So finalizeBackground must run before the first scenario step is added.
    StepUtils.addStepRecursively(step, StepUtils.getSteps(fragment));
  }

  /**
   * Adds Result to Cucumber Reporting Fragment. Result is always added to the first open (i.e. no result) Step found
   */
  public void addStepResult(Result result){
    StepUtils.addStepResult(result, StepUtils.getSteps(fragment));
  }

  /**
   * Adds Embedding object element to Cucumber Reporting Fragment. Embedding is added to the last open (i.e. no result)
   * before Hook, Step or after Hook, in that order
   */
  public void addEmbedding(Embedding embedding){
    // Either container may still be null; EmbeddingUtils skips a null container.
    HooksContainer beforeHooksContainer = getHooksContainer(fragment,true);
    HooksContainer afterHooksContainer = getHooksContainer(fragment,false);

    EmbeddingUtils.addEmbedding(embedding,beforeHooksContainer,StepUtils.getSteps(fragment),afterHooksContainer);
  }

  /************************************* FINALIZE OBJECTS ************************************************/

  public void finalizeBackground(){
    Background background = fragment.getBackground();

    if(background != null) {
      // Background consolidated result is the result of all Steps
      background.setResult(StepUtils.getConsolidatedStepResult(background.getSteps()));
    }
  }

  /**
   * The fragment must already hold a scenario; a null scenario throws a NullPointerException.
   */
  void finalizeScenario() {
    Scenario scenario = fragment.getScenario();
    // Scenario consolidated result is the result of all Steps
    scenario.setResult(StepUtils.getConsolidatedStepResult(scenario.getSteps()));
  }

  void finalizeHooks(){
    finalizeHookContainerResult(fragment.getBefore());
    finalizeHookContainerResult(fragment.getAfter());
  }

  public void finalizeFragment(DateTime endDate){
    // Order matters: hook containers and the scenario get their consolidated results before they
    // are read below. The background is not finalized here, so an unfinalized background has a
    // null result and makes setFragmentResult throw. fragment.getResult() must already hold the
    // start date.
    finalizeHooks();
    finalizeScenario();

    // set up default "passed" Result, replaced by the first non-passed container Result
    Result fragmentResult = new Result(Result.Status.PASSED, null, fragment.getResult().getStartDate(), endDate);

    // Fragment result is the consolidated result of all containers
    if(fragment.getBefore() != null){
      setFragmentResult(fragmentResult, fragment.getBefore().getResult());
    }
    if(fragment.getBackground() != null) {
      setFragmentResult(fragmentResult, fragment.getBackground().getResult());
    }
    // The scenario has no null check because finalizeScenario has already required it.
    setFragmentResult(fragmentResult, fragment.getScenario().getResult());
    if(fragment.getAfter() != null) {
      setFragmentResult(fragmentResult, fragment.getAfter().getResult());
    }
    fragment.setResult(fragmentResult);

    // The hash covers ids and content only, not results or dates, so its place after setResult
    // does not change it.
    fragment.setHash(HashUtils.getHash(fragment));
  }

  /************************************* HELPER METHODS ************************************************/

  private void setFragmentResult(Result finalResult, Result currentResult){
    // finalResult is changed in place, and the first non-passed status wins. Example: before
    // PASSED, scenario FAILED, after PENDING gives FAILED with the scenario's error.
    if(currentResult == null){
      throw new GenieException(MISSING_CONTAINER_RESULT_ERROR_MESSAGE);
    }
    if(ReportFragmentUtils.isPassed(finalResult)){
      finalResult.setStatus(currentResult.getStatus());
      finalResult.setError(currentResult.getError());
    }
  }

  private void finalizeHookContainerResult(HooksContainer hooksContainer){
    if(hooksContainer != null) {
      hooksContainer.setResult(HookUtils.getConsolidatedHookResult(hooksContainer.getHooks()));
    }
  }

  /**
   * Attaches the new container to the fragment so that later getHooksContainer calls return it.
   */
  private HooksContainer setNewHooksContainer(boolean isBefore){
    HooksContainer hooksContainer = new HooksContainer();
    if(isBefore) {
      fragment.setBefore(hooksContainer);
    }
    else{
      fragment.setAfter(hooksContainer);
    }
    return hooksContainer;
  }

  private HooksContainer getHooksContainer(Fragment fragment, boolean isBefore){
    return isBefore ? fragment.getBefore() : fragment.getAfter();
  }

}
