package com.zaldaza.genie.util;

import com.zaldaza.genie.util.configuration.ConfigurationProvider;

import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utilities to indicate current Genie version.
 */
public class VersionUtils {

  /**
   * Logger
   */
  public static final Logger LOGGER = LoggerFactory.getLogger(VersionUtils.class);

  /**
   * Read once when the class is first used. A missing bundle or key fails class initialisation, so
   * every method of this class becomes unusable.
   */
  private static final String GENIE_VERSION = ResourceBundle.getBundle("com.zaldaza.genie.version")
      .getString("genie.version");

  private static final String CUCUMBER_VERSION = ResourceBundle.getBundle("cucumber.version")
      .getString("cucumber-jvm.version");

  /**
   * Empty constructor.
   */
  private VersionUtils() {
    // no-op
  }

  /**
   * Get the Genie version
   * 
   * @return String
   */
  public static String getGenieVersion() {
    return GENIE_VERSION;
  }

  /**
   * Get the Cucumber version
   * 
   * @return String
   */
  public static String getCucumberVersion() {
    return CUCUMBER_VERSION;
  }

  /**
   * Check if the version passed is a "<i>SNAPSHOT</i>" version.
   * 
   * @param version String
   * @return <i>true</i> if a {@code SNAPSHOT} version, <i>false</i> otherwise.
   * @throws NullPointerException
   */
  public static boolean isSnapshotVersion(final String version) {
    // Anything ending with "-SNAPSHOT" will be considered a SNAPSHOT version
    return version.matches(".*-SNAPSHOT");
  }

  /**
   * Check if the version passed is a "<i>Release Candidate</i>" version. <br>
   * 
   * @param version String
   * @return <i>true</i> if RC, <i>false</i> otherwise
   * @throws NullPointerException
   */
  public static boolean isReleaseCandidateVersion(final String version) {
    // Anything ending with the "-RC" pattern followed by numerals will be considered as an RC version
    return version.matches(".*-RC\\d+");
  }

  /**
   * Check if the version passed is a "<i>Release</i>" version, i.e. neither a SNAPSHOT according to
   * {@link #isSnapshotVersion(String)} nor a Release Candidate according to {@link #isReleaseCandidateVersion(String)}.
   * 
   * @param version String
   * @return <i>true</i> if a release version, <i>false</i> otherwise
   */
  public static boolean isReleaseVersion(final String version) {
    // A null version throws NullPointerException. matches() needs the whole string to fit, so
    // "2.0-RC" without digits, or "1.0-SNAPSHOT-x", both count as releases.
    return !isSnapshotVersion(version) && !isReleaseCandidateVersion(version);
  }

  /**
   * Warns the user if the current Genie version is a SNAPSHOT or a Release Candidate.
   */
  public static void displayVersionWarning() {
    displayVersionWarning(getGenieVersion());
  }

  /**
   * Prints message to the console about the release if it IS NOT developer mode and is either a release candidate or a
   * snapshot.
   * 
   * @param version String, the version to check
   * @return <i>true</i> if the warning was printed, otherwise <i>false</i>
   */
  static boolean displayVersionWarning(final String version) {
    // Stays false in dev mode or for a release version.
    boolean versionDisplayed = false;
    // Don't inform the developers of RC/SNAPSHOT versions
    if (!ConfigurationProvider.isDevMode()) {

      // A version cannot end in both "-SNAPSHOT" and "-RC" plus digits, so at most one of the two
      // labels below applies.
      if (isReleaseCandidateVersion(version) || isSnapshotVersion(version)) {

        String versionsInformationUrl = "https://wiki.example/display/TDE";
        // The empty lines before and after set the warning apart on stderr.
        System.err.println("");
        if (isReleaseCandidateVersion(version)) {
          System.err.println("GENIE: This is a Release Candidate version of Genie.");
        } else {
          System.err.println("GENIE: This is a SNAPSHOT version of Genie.");
        }
        System.err
            .println("GENIE: By using this version of Genie you are agreeing with the Genie 3 terms of use.");
        System.err.println(String.format("GENIE: See %s/Genie+3+Terms+of+Use for further details.", versionsInformationUrl));
        System.err.println("");
        versionDisplayed = true;
      }
    }
    return versionDisplayed;
  }
}
