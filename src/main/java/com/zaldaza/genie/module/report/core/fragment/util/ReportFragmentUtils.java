package com.zaldaza.genie.module.report.core.fragment.util;

import com.zaldaza.genie.report.model.fragment.Result;
import com.zaldaza.genie.report.model.fragment.Step;

import java.util.List;

public class ReportFragmentUtils {
  /*
  FRAGMENT HELPER METHODS
   */

  // returns the last element of the list, or null if the list is null or empty
  static <T> T getLastElement(List<T> elements){
    if(elements != null && !elements.isEmpty()){
      return elements.get(elements.size()-1);
    }
    return null;
  }

  /**
   * The child list must be non-null; a null list throws instead of meaning "no children".
   */
  static boolean hasChildrenSteps(Step step){
    return !step.getSteps().isEmpty();
  }

  // null-safe way of checking if the object has a result by checking if object result and status attribute is not null
  static boolean hasResult(Result result) {
    // A Result with a null status counts as open, the same as no Result.
    return result != null && result.getStatus() != null;
  }

  /**
   * The status checks need a non-null status; call hasResult first wherever the status may be
   * missing.
   */
  static boolean isUndefined(Result result){
    return result.getStatus().equals(Result.Status.UNDEFINED);
  }

  static boolean isSkipped(Result result){
    return result.getStatus().equals(Result.Status.SKIPPED);
  }

  public static boolean isPassed(Result result){
    return result.getStatus().equals(Result.Status.PASSED);
  }

  static boolean isFailed(Result result){
    return result.getStatus().equals(Result.Status.FAILED);
  }

  static boolean isPending(Result result){
    return result.getStatus().equals(Result.Status.PENDING);
  }
}
