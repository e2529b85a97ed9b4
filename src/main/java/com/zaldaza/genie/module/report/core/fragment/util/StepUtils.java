package com.zaldaza.genie.module.report.core.fragment.util;

import static com.zaldaza.genie.module.report.core.fragment.util.ReportFragmentUtils.getLastElement;
import static com.zaldaza.genie.module.report.core.fragment.util.ReportFragmentUtils.hasChildrenSteps;
import static com.zaldaza.genie.module.report.core.fragment.util.ReportFragmentUtils.hasResult;
import static com.zaldaza.genie.module.report.core.fragment.util.ReportFragmentUtils.isSkipped;

import com.google.common.collect.Lists;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.report.model.fragment.Background;
import com.zaldaza.genie.report.model.fragment.Fragment;
import com.zaldaza.genie.report.model.fragment.Result;
import com.zaldaza.genie.report.model.fragment.Step;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Util/Helper methods for Step manipulation of steps for a Fragment object
 */
public class StepUtils {
  public static final String ORPHANED_STEP_RESULT_ERROR_MESSAGE = "Cannot find the step to add the result onto!";
  public static final String MISSING_STEP_RESULT_ERROR_MESSAGE =
    "One of the steps does not have a result! Check with Genie team.";

  /*
  FRAGMENT HELPER METHODS
   */

  // This method checks if the steps need to be added to Scenario's steps or to Background step
  public static List<Step> getSteps(Fragment fragment){
    // Setting the background's result switches every later step and step result to the scenario.
    Background background = fragment.getBackground();
    if(isBackgroundOpen(background)){
      return background.getSteps();
    }
    return fragment.getScenario().getSteps();
  }

  // method to find the deepest last Step that has no Result and add the Step object to its children
  public static void addStepRecursively(Step step, List<Step> steps) {
    Step lastElement = getLastElement(steps);
    if (lastElement != null && !hasResult(lastElement.getResult())) {
      addStepRecursively(step, lastElement.getSteps());
    } else {
      steps.add(step);
    }
  }

  // method to find first Step that has no Result and add the Result object to it
  public static void addStepResult(Result result, List<Step> steps) {
    // Find first open step in recursive list, (i.e. step with no result)
    if(!addResultToFirstOpenStep(result, steps)) {
      throw new GenieException(ORPHANED_STEP_RESULT_ERROR_MESSAGE);
    }
  }

  public static Result getConsolidatedStepResult(List<Step> steps){
    // if scenario is empty, consolidated result status is skipped
    if(steps.isEmpty()){
      return new Result(Result.Status.SKIPPED,null,null,null);
    }

    // consolidated result status is the last Result status (excluding Skipped) found in the list of Step elements
    DateTime startDate = getStartDateOfFirstStep(steps);
    Result lastStepResult = getLastStepResult(steps);

    return new Result(lastStepResult.getStatus(),lastStepResult.getError(), startDate, lastStepResult.getEndDate());
  }

  /*
  HELPER METHODS
   */

  // recursive method to find the first Step in List that has no result and add the Result object to it
  // method will return false if no action was performed
  private static boolean addResultToFirstOpenStep(Result result, List<Step> steps){
    // The first open step at this level takes the result, but its open children are filled first.
    // A parent closes only when none of its children is open, so with A open over an open B, B is
    // closed before A.
    for(Step currentStep: steps){
      if(!hasResult(currentStep.getResult())){
        if(hasChildrenSteps(currentStep)){
          if(!addResultToFirstOpenStep(result, currentStep.getSteps())){
            currentStep.setResult(result);
          }
        }
        else{
          currentStep.setResult(result);
        }
        return true;
      }
    }
    return false;
  }

  // start date of Step result of first element in list (for Scenario start date)
  private static DateTime getStartDateOfFirstStep(List<Step> steps) {
    Result firstStepResult = steps.get(0).getResult();
    if(firstStepResult == null){
      throw new GenieException(MISSING_STEP_RESULT_ERROR_MESSAGE);
    }
    return firstStepResult.getStartDate();
  }

  // get Result object that will be the consolidated Result object
  private static Result getLastStepResult(List<Step> steps){
    Result lastNonSkippedGenieResult = getLastNonSkippedGenieResult(steps);
    if(lastNonSkippedGenieResult == null){
      // If every step is skipped, the end date is null as well as the start of the status.
      return new Result(Result.Status.SKIPPED, null,null,null);
    }
    return lastNonSkippedGenieResult;
  }

  private static Result getLastNonSkippedGenieResult(List<Step> steps) {
    for (Step step : Lists.reverse(steps)) {
      Result result = step.getResult();
      if (result == null) {
        throw new GenieException(MISSING_STEP_RESULT_ERROR_MESSAGE);
      }
      if (!isSkipped(result)) {
        // A non-skipped parent reports its children's last non-skipped result, or its own result
        // when all its children are skipped.
        if (hasChildrenSteps(step)) {
          Result childResult = getLastNonSkippedGenieResult(step.getSteps());
          if (childResult != null) {
            return childResult;
          }
        }
        return step.getResult();
      }
    }
    return null;
  }

  private static boolean isBackgroundOpen(Background background){
    return background != null && !hasResult(background.getResult());
  }

}
