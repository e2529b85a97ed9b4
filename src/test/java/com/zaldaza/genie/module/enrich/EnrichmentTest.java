/*
 * Runs the enrich feature through the Genie runner and checks, through the static RECEIVED list of
 * EnrichSteps, that a table, a doc string and example rows arrive filled from files.
 */
package com.zaldaza.genie.module.enrich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldaza.genie.junit.Genie;
import com.zaldaza.genie.module.enrich.glue.EnrichSteps;

import cucumber.api.CucumberOptions;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;

public class EnrichmentTest {

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/enrich.feature", glue = "classpath:com.zaldaza.genie.module.enrich.glue")
    public static class Enriched {
    }

    @Test
    public void tablesDocStringsAndExamplesAreFilledFromFiles() {
        Result result = JUnitCore.runClasses(Enriched.class);

        assertTrue(result.getFailures().toString(), result.wasSuccessful());
        // The order follows the steps: the table's raw rows first, then the doc string, then one
        // "name age" entry per example row.
        assertEquals(Arrays.asList(
                Arrays.asList(Arrays.asList("40", "bob"), Arrays.asList("35", "cid")),
                "Hello from a file",
                "ann 25", "cid 35"), EnrichSteps.RECEIVED);
    }
}
