package com.zaldaza.genie.module.report.core.fragment.util;

import static com.zaldaza.genie.module.report.core.fragment.util.ReportFragmentUtils.getLastElement;
import static com.zaldaza.genie.module.report.core.fragment.util.ReportFragmentUtils.hasResult;
import static com.zaldaza.genie.module.report.core.fragment.util.ReportFragmentUtils.isFailed;
import static com.zaldaza.genie.module.report.core.fragment.util.ReportFragmentUtils.isPassed;
import static com.zaldaza.genie.module.report.core.fragment.util.ReportFragmentUtils.isPending;
import static com.zaldaza.genie.module.report.core.fragment.util.ReportFragmentUtils.isSkipped;
import static com.zaldaza.genie.module.report.core.fragment.util.ReportFragmentUtils.isUndefined;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.report.model.fragment.Hook;
import com.zaldaza.genie.report.model.fragment.Result;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Keeps at most one open hook per container and consolidates hook results.
 */
public class HookUtils {
  public static final String ORPHANED_HOOK_ERROR_MESSAGE =
    "Cannot add another open hook if last hook does not have a result yet";
  public static final String ORPHANED_HOOK_RESULT_ERROR_MESSAGE = "Cannot find the hooks to add the result onto!";
  public static final String INVALID_HOOK_RESULT_ERROR_MESSAGE =
    "Skipped or Undefined result status are not valid for hooks! Contact Genie team.";
  public static final String MISSING_HOOK_RESULT_ERROR_MESSAGE =
    "One of the hooks does not have a result! Check with Genie team.";
  public static final String EMPTY_HOOKS_ERROR_MESSAGE = "Hooks is empty! How did you get here? Contact Genie team.";

  // method to add new Hook to HooksContainer in Fragment
  public static void addHook(Hook currentHook, List<Hook> hooks) {
    // A new hook is accepted only after the last one has a result, so only the last hook can ever
    // be open.
    Hook lastHook = getLastElement(hooks);

    // if lastHook exists and does not have a result
    if (lastHook != null && !hasResult(lastHook.getResult())) {
      throw new GenieException(ORPHANED_HOOK_ERROR_MESSAGE);
    }
    hooks.add(currentHook);
  }

  // method to add result to Hook in HooksContainer in Fragment
  public static void addHookResult(Result result, List<Hook> hooks){
    // The result always goes to the last hook. Skipped and undefined results are refused, so they
    // never enter consolidation.
    Hook lastHook = getLastElement(hooks);
    // if lastHook exists and does not yet have a result
    if(lastHook != null && !hasResult(lastHook.getResult())){
      if(isSkipped(result) || isUndefined(result)){
        throw new GenieException(INVALID_HOOK_RESULT_ERROR_MESSAGE);
      }
      lastHook.setResult(result);
    }
    else{
      throw new GenieException(ORPHANED_HOOK_RESULT_ERROR_MESSAGE);
    }
  }

  /**
   * Every hook must have a result. Dates span from the first hook's start to the last hook's end.
   */
  public static Result getConsolidatedHookResult(List<Hook> hooks){
    // if Hooks is empty, this is an error as there must be at least one Hook present
    if(hooks.isEmpty()){
      throw new GenieException(EMPTY_HOOKS_ERROR_MESSAGE);
    }

    // consolidated result status is the first non-passed Result status (a pending one is replaced by a later failure)
    Result lastRelevantResult = getLastRelevantHookResult(hooks);
    DateTime startDate = hooks.get(0).getResult().getStartDate();
    DateTime endDate = getLastElement(hooks).getResult().getEndDate();

    return new Result(lastRelevantResult.getStatus(),lastRelevantResult.getError(),startDate,endDate);
  }

  /*
  HELPER METHODS
   */

  // get Result object that will be the consolidated Result object
  private static Result getLastRelevantHookResult(List<Hook> hooks){
    Result finalResult = null;
    for (Hook hook : hooks) {
      Result currentResult = hook.getResult();
      if (hook.getResult() == null) {
        throw new GenieException(MISSING_HOOK_RESULT_ERROR_MESSAGE);
      }
      // A passed result is replaced by any later one, and pending is replaced only by failed; any
      // other status sticks. Examples: [PASSED, PENDING, FAILED] gives FAILED, and [PENDING,
      // PASSED] gives PENDING.
      if (finalResult == null
        || isPassed(finalResult)
        || (isPending(finalResult) && isFailed(currentResult))) {
        finalResult = currentResult;
      }
    }
    return finalResult;
  }
}
