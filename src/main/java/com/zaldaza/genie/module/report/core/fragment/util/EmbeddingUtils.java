/*
 * Attaches an embedding to a hook or step that has no result yet, so it lands next to whatever is
 * still running. addEmbedding tries the before hooks, then the current step tree, then the after
 * hooks, and stops at the first that accepts it. If none accepts it, a GenieException is thrown.
 * Only the last element of each list is considered.
 */
package com.zaldaza.genie.module.report.core.fragment.util;

import static com.zaldaza.genie.module.report.core.fragment.util.ReportFragmentUtils.getLastElement;
import static com.zaldaza.genie.module.report.core.fragment.util.ReportFragmentUtils.hasChildrenSteps;
import static com.zaldaza.genie.module.report.core.fragment.util.ReportFragmentUtils.hasResult;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.report.model.fragment.Embedding;
import com.zaldaza.genie.report.model.fragment.Hook;
import com.zaldaza.genie.report.model.fragment.HooksContainer;
import com.zaldaza.genie.report.model.fragment.Step;

import java.util.List;

public class EmbeddingUtils {
  public static final String ORPHANED_EMBEDDING_ERROR_MESSAGE =
    "Cannot add an embedding as Genie cannot find an open hook/step to add into! Check with Genie team";

  public static void addEmbedding(Embedding embedding, HooksContainer beforeHooksContainer, List<Step> steps, HooksContainer afterHooksContainer){
    // Find first open hook/step (i.e. without result) to add embedding into order: Before Hook, Step, After Hook
    if(!addEmbeddingToLastOpenHook(embedding, beforeHooksContainer)
      && !addEmbeddingToLastOpenStep(embedding, steps)
      && !addEmbeddingToLastOpenHook(embedding, afterHooksContainer))
    {
      throw new GenieException(ORPHANED_EMBEDDING_ERROR_MESSAGE);
    }
  }

  /**
   * Returns false when the container is absent or empty, or when its last hook already has a
   * status, so the caller moves on to the next candidate.
   */
  private static boolean addEmbeddingToLastOpenHook(Embedding embedding, HooksContainer hooksContainer){
    if(hooksContainer != null) {
      Hook lastHook = getLastElement(hooksContainer.getHooks());
      if (lastHook != null && !hasResult(lastHook.getResult())){
        lastHook.getEmbeddings().add(embedding);
        return true;
      }
    }
    return false;
  }

  /**
   * Follows the last step down through each level while it is open: a childless open step receives
   * the embedding, and an open parent hands the search to its own children. If the parent's last
   * child already has a result, false is returned and the parent itself gets nothing, so
   * addEmbedding falls through to the after hooks.
   */
  private static boolean addEmbeddingToLastOpenStep(Embedding embedding, List<Step> steps){
    if(steps != null) {
      Step lastStep = getLastElement(steps);
      if (lastStep != null && !hasResult(lastStep.getResult())){
        if(!hasChildrenSteps(lastStep)){
          lastStep.getEmbeddings().add(embedding);
          return true;
        }
        else{
          return addEmbeddingToLastOpenStep(embedding, lastStep.getSteps());
        }
      }
    }
    return false;
  }
}
