/*
 * Fingerprints a fragment's content with SHA-256 so that later changes can be detected.
 * getHashMessage joins the project id and job id, the background text and steps, the scenario's
 * comments, description, tags, keyword and name, and then the scenario steps with their doc
 * strings, table rows and nested steps. getHash digests that text as UTF-8 and renders it as
 * lowercase hex, and verify recomputes it to compare against the stored value. Results, dates and
 * embeddings are not part of the message, so only the test content is covered.
 */
package com.zaldaza.genie.module.report.core.fragment.util;

import com.zaldaza.genie.report.model.fragment.Comment;
import com.zaldaza.genie.report.model.fragment.Fragment;
import com.zaldaza.genie.report.model.fragment.Row;
import com.zaldaza.genie.report.model.fragment.Scenario;
import com.zaldaza.genie.report.model.fragment.Step;
import com.zaldaza.genie.report.model.fragment.Tag;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class to create and validate the hash for the fragment object
 */
public class HashUtils {
  private static final Logger LOGGER = LoggerFactory.getLogger(HashUtils.class);

  private HashUtils(){}

  /**
   * generates the SHA-256 hash code of the project id, job id, background, scenario and step contents
   * @param fragment
   * @return hash code
   */
  public static String getHash(Fragment fragment)  {
    String message = getHashMessage(fragment);
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      byte[] hashedBytes = digest.digest(message.getBytes("UTF-8"));

      return convertByteArrayToHexString(hashedBytes);
    }
    catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
      // If SHA-256 or UTF-8 is unavailable, the failure is only logged at debug level and an empty
      // string is returned as the hash.
      LOGGER.debug(e.getMessage(),e);
    }
    return "";
  }

  public static boolean verify(Fragment fragment){
    // True only when the hashed content is unchanged since the stored hash was computed; changes
    // to results or embeddings do not affect it.
    return fragment.getHash().equals(getHash(fragment));
  }

  private static String convertByteArrayToHexString(byte[] arrayBytes) {
    StringBuilder stringBuilder = new StringBuilder();
    for (int i = 0; i < arrayBytes.length; i++) {
      // Adding 0x100 forces a three-digit hex string, and substring(1) drops the leading 1,
      // leaving two digits with any leading zero. For example, byte 0x0a becomes 266, then "10a",
      // then "0a"; byte -1 masks to 255, becomes 511, then "1ff", then "ff".
      stringBuilder.append(Integer.toString((arrayBytes[i] & 0xff) + 0x100, 16)
        .substring(1));
    }
    return stringBuilder.toString();
  }

  public static String getHashMessage(Fragment fragment){
    // Values are appended with no separators between them, and StringBuilder writes a null value
    // as the text "null".
    StringBuilder message = new StringBuilder();
    message.append(fragment.getProjectId());
    message.append(fragment.getJobId());

    if(fragment.getBackground() != null) {
      message.append(fragment.getBackground().getDescription());
      message.append(fragment.getBackground().getName());
      for(Step step: fragment.getBackground().getSteps()){
        appendStep(message,step);
      }
    }

    Scenario scenario = fragment.getScenario();
    appendScenario(message,scenario);

    for(Step step: scenario.getSteps()){
      appendStep(message,step);
    }

    return message.toString();
  }

  private static void appendScenario(StringBuilder message, Scenario scenario) {
    for(Comment comment: scenario.getComments()){
      message.append(comment.getValue());
    }
    message.append(scenario.getDescription());
    for(Tag tag: scenario.getTags()){
      message.append(tag.getName());
    }
    message.append(scenario.getKeyword());
    message.append(scenario.getName());
  }

  private static void appendStep(StringBuilder message, Step step) {
    for(Comment comment: step.getComments()){
      message.append(comment.getValue());
    }
    message.append(step.getKeyword());
    message.append(step.getName());

    if(step.getDocString() != null) {
      message.append(step.getDocString().getContentType());
      message.append(step.getDocString().getValue());
    }

    if(step.getRows() != null) {
      for (Row row : step.getRows()) {
        for (Comment comment : row.getComments()) {
          message.append(comment.getValue());
        }
        for (String cell : row.getCells()) {
          message.append(cell);
        }
      }
    }

    if(step.getSteps() != null) {
      for (Step childStep : step.getSteps()) {
        appendStep(message, childStep);
      }
    }
  }
}
