package com.zaldaza.genie.util;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Help utility to help load usage files for STDOUT.
 */
public class HelpUtils {

  private HelpUtils() {}
  
  /**
   * Logger
   */
  public static final Logger LOGGER = LoggerFactory.getLogger(HelpUtils.class);

  /**
   * Loads the usage text.
   * 
   * @param usageResource the resource holding the usage text
   * @return the usage text, or an error message if it could not be loaded
   */
  public static String loadUsageText(String usageResource) {
    try {
      // A failed load is not rethrown; the caller gets an error text in place of the usage and the
      // cause is logged at info level.
      return IOUtils.toString(ResourceUtils.getInputStream(usageResource));
    } catch (IOException e) {
      LOGGER.info(e.getMessage(), e);
      return "Could not load usage text: " + e.toString();
    }
  }

}
