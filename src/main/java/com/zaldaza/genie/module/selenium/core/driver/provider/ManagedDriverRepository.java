package com.zaldaza.genie.module.selenium.core.driver.provider;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.selenium.SeleniumModuleConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.configuration.ExecutableConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.configuration.ProfileConfiguration;
import com.zaldaza.genie.module.selenium.core.driver.configuration.ProfileConfigurationFactory;
import com.zaldaza.genie.module.selenium.core.driver.model.WebBrowser;
import com.zaldaza.genie.module.selenium.core.driver.model.WebBrowserDriverType;
import com.zaldaza.genie.ssl.SSLTool;
import com.zaldaza.genie.type.OsFamily;
import com.zaldaza.genie.util.FileDownloader;
import com.zaldaza.genie.util.IOUtils;
import com.zaldaza.genie.util.OsUtils;
import com.zaldaza.genie.util.StringUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles downloading and caching of web drivers from a central Genie repository.
 * <br><br>
 * Will also download the md5sum and verify the download is not corrupted, or tampered with,
 * and then set the driver binary as executable.
 *
 */
public class ManagedDriverRepository implements DriverRepository {

    private final static Logger LOGGER = LoggerFactory.getLogger(ManagedDriverRepository.class);
    private final static int RETRY_LIMIT = 5;

    final FileDownloader fileDownloader;

    // Initialized by constructor
    final String hostedRepositoryUrl;
    private Path localDriverLocation;

    private final ProfileConfigurationFactory profileConfigurationFactory = new ProfileConfigurationFactory();

    /**
     * Standard constructor
     * @param configuration the runtime configuration we are currently running with
     */
    public ManagedDriverRepository(SeleniumModuleConfiguration configuration) {
        this(configuration, new FileDownloader());
    }

    /**
     * Constructor taking an explicit file downloader
     * @param configuration the runtime configuration we are currently running with
     * @param fileDownloader a basic file downloader capable of verifying download is intact
     */
    ManagedDriverRepository(SeleniumModuleConfiguration configuration,
                            FileDownloader fileDownloader) {
        this.fileDownloader = fileDownloader;
        this.hostedRepositoryUrl = sanitizeRepositoryUrl(configuration.DOWNLOAD_REPOSITORY_URL.getValue());
        this.localDriverLocation = configuration.DRIVER_DIRECTORY.getValue();
    }

    /**
     * ensure the repo url always ends in /
     * @param repoUrl the url as defined by user
     * @return the url to always end in /
     */
    private String sanitizeRepositoryUrl(String repoUrl) {
        return (repoUrl.endsWith("/"))? repoUrl : repoUrl + "/";
    }

    @Override
    public Path getDriverPath(WebBrowser webBrowser, String profile) {
        DriverDetails driverDetails = getDriverDetails(webBrowser, profile);

        String browserName = webBrowser.toString().toLowerCase();

        if (!fileDownloader.verifyFileChecksum(driverDetails.localPath, driverDetails.md5Hash)) {
            LOGGER.info(String.format("Driver for %s browser is not installed locally, extracting from the genie repository", browserName));
            if (!downloadDriver(driverDetails)) {
                return null;
            }
        }

        LOGGER.info(String.format("Using driver for %s browser from %s", browserName, driverDetails.localPath.toString()));
        return driverDetails.localPath;
    }

    boolean downloadDriver(DriverDetails driverDetails) {
        if (driverDetails.remoteSourceUrl == null) {
            LOGGER.warn("No remote source URL available, cannot download from repository");
            return false;
        }

        TickCallback downloadTickFunction = newTickCallback();

        if (!fileDownloader.downloadFile(driverDetails.remoteSourceUrl, driverDetails.localPath,
                downloadTickFunction, driverDetails.md5Hash, RETRY_LIMIT, true)) {
            LOGGER.error(String.format("Unable to download driver from url %s after %d tries", driverDetails.remoteSourceUrl.toString(), RETRY_LIMIT));
            return false;
        }

        return driverDetails.localPath.toFile().setExecutable(true);
    }

    TickCallback newTickCallback() {
        return new TickCallback();
    }

    /**
     * Generates all the contextual details needed to locate / download the binary
     * from the remote repository downloading if not present.
     * @param webBrowser the particular web browser driver
     * @param profile the profile to load the driver configuration from
     * @return the driver details
     */
    DriverDetails getDriverDetails(WebBrowser webBrowser, String profile) {
        return new DriverDetails(webBrowser, profile);
    }

    DriverDetails getDriverDetails(URL remoteSourceUrl, Path localPath) {
        return new DriverDetails(remoteSourceUrl, null, localPath);
    }

    /**
     * Returns the required suffix of the URL to reference a particular browser based on the current
     * OS that this Genie module is running on.  e.g. windows/linux/macosx
     * @return the string suffix of the required os variant of the driver
     */
    private String osDriverPropertySuffix() {
        OsFamily osType = getOsFamily();

        switch (osType) {
            case WINDOWS:
            case LINUX:
            case MACOSX:
                return osType.toString().toLowerCase(); // windows/linux/macosx
            default:
                throw new GenieException(String.format("The current OS type (%s) is unsupported by Genie-Selenium", osType));
        }
    }

    /**
     * Utility class for re-use across the ManagedDriverRepository package
     * Containing logic to check if a particular browser driver is present locally,
     * if not, can download it from the centralise file server
     */
    class DriverDetails {
        URL remoteSourceUrl; // e.g. http://repo.example/chrome/v1.0/windows/chromedriver.exe?raw
        String md5Hash = ""; // could be empty /null if unknown
        Path localPath; // e.g. <driver directory>/chrome/v1.0/chromedriver.exe

        /**
         * Generates the details of the driver to download
         * @param browser the driver browser type
         * @param profile the profile to load the driver configuration from
         */
        DriverDetails(WebBrowser browser, String profile) {
            ProfileConfiguration profileConfiguration = getProfileConfiguration(browser, profile);
            ExecutableConfiguration executableConfiguration = browser.getDriverType() == WebBrowserDriverType.BINARY ?
                    profileConfiguration.getBinary() : profileConfiguration.getDriver();

            String binaryVersion = executableConfiguration.getVersion(); // e.g. 2.27
            String binaryName = executableConfiguration.getBinaryName(getOsFamily());
            String browserName = browser.toString().toLowerCase();
            String os = osDriverPropertySuffix();

            if (StringUtils.isBlank(binaryVersion) || StringUtils.isBlank(binaryName)) {
                throw new GenieException(String.format("Unable to determine remote URL of binary / driver for [browser:%s, version:%s, bin:%s, os:%s]",
                                                            browserName, binaryVersion, binaryName, os));
            }

            String baseRemoteUrl = String.format("%s%s/%s/%s/%s", hostedRepositoryUrl, browserName, binaryVersion, os, binaryName);
            this.localPath = localDriverLocation.resolve(Paths.get(browserName, binaryVersion, binaryName));
            try {
                this.remoteSourceUrl = new URL(baseRemoteUrl + "?raw");
            } catch (MalformedURLException e) {
                LOGGER.warn("Unable to determine remote URLs for driver, will not download if not present", e);
                this.remoteSourceUrl = null;
            }
            retrieveMd5Hash(baseRemoteUrl + ".md5sum?raw");
        }

        /**
         * Generates the details of the driver download, ONLY if given all of the url, hash and local path
         * @param remoteSourceUrl the url where the driver can be downloaded from
         * @param md5Hash the hash to verify download with, or null to skip
         * @param localPath the where to put the downloaded file (including all dir's)
         */
        DriverDetails(URL remoteSourceUrl, String md5Hash, Path localPath) {
            this.remoteSourceUrl = remoteSourceUrl;
            this.md5Hash = md5Hash;
            this.localPath = localPath;
        }

        private void retrieveMd5Hash(String md5sumUrl) {
            try {
                URLConnection urlConnection = SSLTool.secureConnection(new URL(md5sumUrl).openConnection());
                String content = IOUtils.toString(urlConnection.getInputStream());
                // a valid md5sum is exactly 32 characters long
                this.md5Hash = content.trim();
                if (this.md5Hash.length() != 32) {
                    LOGGER.warn("Unexpected response when retrieving md5sum. Expected 32 chars but received {}, starting with \"{}...\". Will not be able to verify download. ",
                            this.md5Hash.length(), this.md5Hash.substring(0, Math.min(200, this.md5Hash.length())));
                    this.md5Hash = null;
                }

            } catch (IOException e) {
                LOGGER.warn("Unable to locate / retrieve the md5sum of the binary artifact, will not be able to verify download", e);
                this.md5Hash = null;
            }
        }
    }

    @Override
    public ProfileConfiguration getProfileConfiguration(WebBrowser browser, String profile) {
        try {
            return profileConfigurationFactory.load(browser, profile);
        } catch (IOException | GenieException e) {
            // fall back to the default configuration of the browser
            LOGGER.warn(e.getMessage(), e);
            return profileConfigurationFactory.load(browser);
        }
    }

    /**
     * Prints the progress of the file download to the console,
     * along with the total size and the verification result
     */
    class TickCallback implements FileDownloader.DownloadTickFunction {
        private int ticks = 0;

        @Override
        public void onTickNotification(int bytesDownloadedSoFar) {
            System.out.print(".");
            if (++ticks % 25 == 0) {
                System.out.println(String.format(" %d bytes downloaded", bytesDownloadedSoFar));
            }
        }
        @Override
        public void onCompleteNotification(int bytesDownloadedTotal) {
            System.out.println(String.format(" %d bytes total.", bytesDownloadedTotal));
        }

        @Override
        public void onRejection(String rejectionReason) {
            System.out.println("Download verification failed: " + rejectionReason);
        }

        @Override
        public void onAcceptance() {
            System.out.println("Download verified");
        }
    }

    /**
     * Simple wrapper around the utility type
     * @return the family of the os we are running on
     */
    OsFamily getOsFamily () {
        return OsUtils.getFamily();
    }
}
