/*
 * Checks that a run without runlog.online sends no run log. A plain loopback ServerSocket listens
 * on the port written into the runner's properties. After the run succeeds, accept must time out.
 * A connection made during the run would still be queued and would be accepted.
 */
package com.zaldaza.genie.module.runlog;

import static org.junit.Assert.assertTrue;

import com.zaldaza.genie.junit.Genie;
import com.zaldaza.genie.junit.GenieOptions;

import cucumber.api.CucumberOptions;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;

public class RunLogOfflineTest {

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/cli/pass.feature", glue = "classpath:com.zaldaza.genie.glue.runner")
    @GenieOptions(properties = "target/runlog-offline.properties")
    public static class Offline {
    }

    @Test
    public void offlineRunSendsNothing() throws Exception {
        // Port 0 gives a free port, and the backlog of 50 keeps any connection made during the run
        // waiting until accept is called below.
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            try (Writer writer = new FileWriter(new File("target", "runlog-offline.properties"))) {
                writer.write("runlog.hostname=127.0.0.1\nrunlog.port=" + server.getLocalPort() + "\n");
            }

            assertTrue(JUnitCore.runClasses(Offline.class).wasSuccessful());

            // Within 200 ms accept either returns a queued connection, which fails the test, or
            // times out, which is the expected outcome.
            server.setSoTimeout(200);
            try {
                server.accept();
                throw new AssertionError("the run log was sent although runlog.online is false");
            } catch (SocketTimeoutException expected) {
                // nothing was sent
            }
        }
    }
}
