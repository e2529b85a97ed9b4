/*
 * Each nested runner class runs one feature through Genie with the recording glue and changes only
 * module properties. The tests run these classes with JUnitCore and check the failures through
 * run() and the drivers through DriverRecorder's static lists. prepare builds the driver
 * repository on disk, serves it over HTTP, reserves a hub port and writes RUN. Every runner reads
 * RUN, so prepare has to run before any of them. After each test, quitDrivers force-cleans every
 * recorded service and empties both lists, so counts and indexes in the next test start from zero.
 */
package com.zaldaza.genie.module.selenium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldaza.genie.junit.Genie;
import com.zaldaza.genie.junit.GenieModuleProperty;
import com.zaldaza.genie.junit.GenieOptions;
import com.zaldaza.genie.module.selenium.core.SeleniumService;
import com.zaldaza.genie.module.selenium.record.DriverRecorder;

import cucumber.api.CucumberOptions;

import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.ios.IOSDriver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.openqa.selenium.remote.RemoteWebDriver;

import stubs.AppiumStandIn;
import stubs.DriverRepositoryServer;

/**
 * Runs the selenium module's steps through the Genie runner in headless chromium, on the pages in
 * selenium/pages. run.properties (written below) holds what only exists at run time: the page
 * address, the repository stand-in and the hub port.
 */
public class SeleniumModuleTest {

    /**
     * Written by prepare and named as the properties file of every runner class below.
     */
    static final String RUN = "target/selenium/run.properties";
    static final String GLUE = "classpath:com.zaldaza.genie.module.selenium.record";
    static final String RETENTION = "selenium.driver.retention";
    static final String SINGLE = "SINGLE_DRIVER";
    /**
     * Everything the tests create lives under this folder, and prepare deletes it at the start.
     */
    static final Path WORK = Paths.get("target", "selenium");
    /**
     * The same path as the "target/selenium/download" value on the Download runners, so the tests
     * can inspect what they fetched.
     */
    static final Path DOWNLOADED = WORK.resolve("download");

    private static DriverRepositoryServer repository;
    /**
     * A free port found in prepare; the hub test starts chromedriver on it, and RUN points
     * selenium.hub.url at it.
     */
    private static int hubPort;

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:selenium/features/navigation.feature", glue = GLUE)
    @GenieOptions(properties = RUN, moduleProperties = @GenieModuleProperty(key = RETENTION, value = SINGLE))
    public static class Navigation {
    }

    /**
     * The extra json plugin writes the report that the interaction test reads to find the embedded
     * screenshot.
     */
    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:selenium/features/interaction.feature", glue = GLUE,
            plugin = "json:target/selenium/interaction.json")
    @GenieOptions(properties = RUN, moduleProperties = @GenieModuleProperty(key = RETENTION, value = SINGLE))
    public static class Interaction {
    }

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:selenium/features/assertion.feature", glue = GLUE)
    @GenieOptions(properties = RUN, moduleProperties = @GenieModuleProperty(key = RETENTION, value = SINGLE))
    public static class Assertion {
    }

    /**
     * Selects the "ci" profile and lists two element files separated by a comma.
     */
    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:selenium/features/elements.feature", glue = GLUE)
    @GenieOptions(properties = RUN, moduleProperties = {@GenieModuleProperty(key = RETENTION, value = SINGLE),
            @GenieModuleProperty(key = "selenium.profile", value = "ci"),
            @GenieModuleProperty(key = "selenium.element.path", value = "classpath:selenium/elements.json,classpath:selenium/elements-ci.json")})
    public static class Elements {
    }

    /**
     * Asks for a new driver in each scenario, which the elements test checks against the
     * single-driver run.
     */
    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:selenium/features/retention.feature", glue = GLUE)
    @GenieOptions(properties = RUN, moduleProperties = {@GenieModuleProperty(key = RETENTION, value = "DRIVER_PER_SCENARIO"),
            @GenieModuleProperty(key = "selenium.profile", value = "nosuch")})
    public static class PerScenario {
    }

    /**
     * Points the download folder at a folder that prepare leaves empty, so the driver has to be
     * fetched from the repository.
     */
    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:selenium/features/remote.feature", glue = GLUE)
    @GenieOptions(properties = RUN, moduleProperties = @GenieModuleProperty(key = "selenium.download.directory", value = "target/selenium/download"))
    public static class Download {
    }

    /**
     * The "broken" profile selects the repository entry whose md5 file does not match its content.
     */
    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:selenium/features/remote.feature", glue = GLUE)
    @GenieOptions(properties = RUN, moduleProperties = {@GenieModuleProperty(key = "selenium.download.directory", value = "target/selenium/download"),
            @GenieModuleProperty(key = "selenium.profile", value = "broken")})
    public static class BrokenDownload {
    }

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:selenium/features/remote.feature", glue = GLUE)
    @GenieOptions(properties = RUN, moduleProperties = @GenieModuleProperty(key = "selenium.run.mode", value = "HUB_ANY_NODE"))
    public static class HubAnyNode {
    }

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:selenium/features/remote.feature", glue = GLUE)
    @GenieOptions(properties = RUN, moduleProperties = @GenieModuleProperty(key = "selenium.run.mode", value = "HUB_LOCAL_NODE"))
    public static class HubLocalNode {
    }

    /**
     * The android and ios runners differ only in selenium.browser and use the remote feature.
     */
    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:selenium/features/remote.feature", glue = GLUE)
    @GenieOptions(properties = RUN, moduleProperties = @GenieModuleProperty(key = "selenium.browser", value = "android"))
    public static class Android {
    }

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:selenium/features/remote.feature", glue = GLUE)
    @GenieOptions(properties = RUN, moduleProperties = @GenieModuleProperty(key = "selenium.browser", value = "ios"))
    public static class Ios {
    }

    /**
     * The repository stand-in holds Debian's chromedriver with its md5, and a "broken" driver whose
     * md5 is wrong; the local driver folder that most runners use holds a link to the same file.
     */
    @BeforeClass
    public static void prepare() throws IOException {
        // Removes drivers and reports from earlier runs, so a download cannot be satisfied by a
        // file left behind.
        FileUtils.deleteDirectory(WORK.toFile());
        Path chromedriver = WORK.resolve("repository/chrome/debian/linux/chromedriver");
        Files.createDirectories(chromedriver.getParent());
        // Requires chromedriver at /usr/bin on the machine running the tests.
        Files.copy(Paths.get("/usr/bin/chromedriver"), chromedriver);
        try (InputStream in = Files.newInputStream(chromedriver)) {
            // Written as a hex digest followed by a newline; the download test trims the file
            // before comparing.
            write(Paths.get(chromedriver + ".md5sum"), DigestUtils.md5Hex(in) + "\n");
        }
        Path broken = WORK.resolve("repository/chrome/broken/linux/chromedriver");
        Files.createDirectories(broken.getParent());
        write(broken, "not a driver");
        // The file holds "not a driver" but its md5 file is the digest of "a driver", so this
        // download always fails its check.
        write(Paths.get(broken + ".md5sum"), DigestUtils.md5Hex("a driver") + "\n");
        Path local = WORK.resolve("drivers/chrome/debian/chromedriver");
        Files.createDirectories(local.getParent());
        // A link to the system binary, so runners with the default download folder find a driver
        // without downloading one.
        Files.createSymbolicLink(local, Paths.get("/usr/bin/chromedriver"));

        repository = new DriverRepositoryServer(WORK.resolve("repository"), 0);
        // Opening a socket on port 0 and closing it yields a free port number; it is closed so
        // that chromedriver can bind it later.
        try (ServerSocket socket = new ServerSocket(0)) {
            hubPort = socket.getLocalPort();
        }
        Properties properties = new Properties();
        // The base URL is the page's classpath resource URL, so the pages load without any web
        // server.
        properties.setProperty("selenium.base.url", SeleniumModuleTest.class.getResource("/selenium/pages/index.html").toString());
        properties.setProperty("selenium.download.repository.url", "http://127.0.0.1:" + repository.getPort());
        properties.setProperty("selenium.download.directory", WORK.resolve("drivers").toString());
        properties.setProperty("selenium.hub.url", "http://127.0.0.1:" + hubPort);
        properties.setProperty("selenium.element.path", "classpath:selenium/elements.json");
        // The default wait; the assertion test expects "Timed out after 3 seconds" from a step
        // that sets no timeout of its own.
        properties.setProperty("selenium.driver.wait.timeout", "3");
        try (OutputStream out = new FileOutputStream(RUN)) {
            properties.store(out, null);
        }
    }

    @AfterClass
    public static void stopRepository() {
        repository.close();
    }

    @After
    public void quitDrivers() {
        // Force-cleans every service a scenario used, then clears both lists; without this,
        // drivers stay open and later tests see old entries.
        for (SeleniumService service : DriverRecorder.SERVICES) {
            service.forceCleanUp();
        }
        DriverRecorder.SERVICES.clear();
        DriverRecorder.DRIVERS.clear();
    }

    @Test
    public void navigationStepsOpenPagesBookmarksAndHistory() {
        // Exactly one scenario is expected to fail, and it must be the deleted-bookmark one.
        String failures = run(Navigation.class, 1);
        assertTrue(failures, failures.contains("Scenario: A deleted bookmark is gone"));
    }

    @Test
    public void interactionStepsWorkThePageAndEmbedAScreenshot() throws IOException {
        run(Interaction.class, 0);
        String json = new String(Files.readAllBytes(WORK.resolve("interaction.json")), StandardCharsets.UTF_8);
        assertTrue(json.contains("\"mime_type\": \"image/png\""));
        assertTrue(json.contains("\"data\": \"iVBORw0KGgo"));
    }

    @Test
    public void assertionStepsWaitForTheirTimeoutOrTheConfiguredOne() {
        // Three scenarios fail: one with a step timeout of 1 second, one on the configured 3
        // seconds and one on a missing value.
        String failures = run(Assertion.class, 3);
        assertTrue(failures, failures.contains("Timed out after 1 seconds"));
        assertTrue(failures, failures.contains("Timed out after 3 seconds"));
        assertTrue(failures, failures.contains("Did not find the following expected values (Purple)"));
    }

    /**
     * A missing profile falls back to the default one.
     */
    @Test
    public void elementFilesProfilesAndDriverRetention() {
        run(Elements.class, 0);
        // Two scenarios under SINGLE_DRIVER retention record the very same driver object.
        assertEquals(2, DriverRecorder.DRIVERS.size());
        assertSame(DriverRecorder.DRIVERS.get(0), DriverRecorder.DRIVERS.get(1));
        // Cleared by hand because the next run in this same test adds to the list.
        DriverRecorder.DRIVERS.clear();

        // Per-scenario retention gives two distinct drivers, and the first has a null session id,
        // which RemoteWebDriver reports once the driver has quit.
        run(PerScenario.class, 0);
        assertEquals(2, DriverRecorder.DRIVERS.size());
        assertNotSame(DriverRecorder.DRIVERS.get(0), DriverRecorder.DRIVERS.get(1));
        assertNull(((RemoteWebDriver) DriverRecorder.DRIVERS.get(0)).getSessionId());
    }

    /**
     * A download whose md5 does not match is refused and removed.
     */
    @Test
    public void driverIsDownloadedCheckedAndUsed() throws IOException {
        run(Download.class, 0);
        File driver = DOWNLOADED.resolve("chrome/debian/chromedriver").toFile();
        // The download has to be made executable and must match the md5 stored in the repository.
        assertTrue(driver.canExecute());
        assertEquals(new String(Files.readAllBytes(WORK.resolve("repository/chrome/debian/linux/chromedriver.md5sum")), StandardCharsets.UTF_8).trim(),
                DigestUtils.md5Hex(FileUtils.readFileToByteArray(driver)));

        String failures = run(BrokenDownload.class, 1);
        // A rejected download leaves no driver path, and the failing scenario's message shows
        // this.
        assertTrue(failures, failures.contains("Provided Driver path (null) is invalid"));
        // The file that failed its md5 check is not left in the download folder.
        assertFalse(Files.exists(DOWNLOADED.resolve("chrome/broken/chromedriver")));
    }

    @Test
    public void hubModesRunThroughARemoteDriver() throws Exception {
        // chromedriver itself serves the remote WebDriver protocol on hubPort under /wd/hub, the
        // port that RUN names as the hub.
        Process hub = new ProcessBuilder("chromedriver", "--port=" + hubPort, "--url-base=/wd/hub").inheritIO().start();
        try {
            // Gives the process a second to start listening before the first remote session is
            // requested.
            Thread.sleep(1000);
            run(HubAnyNode.class, 0);
            run(HubLocalNode.class, 0);
            assertEquals(2, DriverRecorder.DRIVERS.size());
            // assertEquals on the class requires exactly RemoteWebDriver, not a subclass.
            assertEquals(RemoteWebDriver.class, DriverRecorder.DRIVERS.get(0).getClass());
            assertEquals(RemoteWebDriver.class, DriverRecorder.DRIVERS.get(1).getClass());
        } finally {
            // Quits the drivers while the hub process is still up; the @After call that follows
            // then finds empty lists.
            quitDrivers();
            hub.destroy();
        }
    }

    @Test
    public void androidFactoryRunsThroughTheAppiumStandIn() throws Exception {
        // Open for the whole android run and closed by try-with-resources afterwards.
        try (AppiumStandIn appium = new AppiumStandIn(4723)) {
            run(Android.class, 0);
            assertTrue(DriverRecorder.DRIVERS.get(0) instanceof AndroidDriver);
            // Ends the driver session before the AppiumStandIn closes.
            quitDrivers();
        }
    }

    @Test
    public void iosFactoryStartsTheAppiumStandInAsItsLocalService() {
        // These properties point the local service's node and script paths at the java launcher
        // and the AppiumStandIn source, which the java launcher can run as a single source file.
        System.setProperty("NODE_BINARY_PATH", Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        System.setProperty("APPIUM_BINARY_PATH", "stubs/java/stubs/AppiumStandIn.java");
        try {
            run(Ios.class, 0);
            assertTrue(DriverRecorder.DRIVERS.get(0) instanceof IOSDriver);
        } finally {
            // Cleared in finally so that later tests in the same JVM do not inherit them.
            System.clearProperty("NODE_BINARY_PATH");
            System.clearProperty("APPIUM_BINARY_PATH");
        }
    }

    /**
     * Runs the runner class, checks the number of failed scenarios and returns the failures (of
     * steps and scenarios), one a line.
     */
    private static String run(Class<?> runner, int failedScenarios) {
        // Only failures whose display name starts with "Scenario: " are counted, but step failures
        // still appear in the returned text.
        Result result = JUnitCore.runClasses(runner);
        StringBuilder failures = new StringBuilder();
        int scenarios = 0;
        for (Failure failure : result.getFailures()) {
            failures.append(failure.getDescription().getDisplayName()).append(": ").append(failure.getMessage()).append('\n');
            scenarios += failure.getDescription().getDisplayName().startsWith("Scenario: ") ? 1 : 0;
        }
        // The failure text is the assertion message, so a wrong count shows what actually failed.
        assertEquals(failures.toString(), failedScenarios, scenarios);
        return failures.toString();
    }

    private static void write(Path file, String text) throws IOException {
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }
}
