/*
 * Checks manual step handling chosen by a class name in GenieOptions. Under Recorded,
 * RecordingCallback appends each step name and its arguments to the static CALLS list and rejects
 * steps whose name contains "rejects"; the test checks that list and the failures that result.
 * Under Dialog, the Swing handler shows a dialog. A daemon thread finds the showing dialog, reads
 * its message and clicks Yes on the event dispatch thread, so the run can finish.
 */
package com.zaldaza.genie.manual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldaza.genie.junit.Genie;
import com.zaldaza.genie.junit.GenieOptions;

import cucumber.api.CucumberOptions;
import cucumber.api.DataTable;

import gherkin.formatter.model.Step;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;

public class ManualStepTest {

    /**
     * The callback is given only by class name, so the test never holds the instance and sees its
     * calls only through this static list.
     */
    static final List<Object> CALLS = new ArrayList<>();

    /**
     * Confirms every step except those that say "rejects".
     */
    public static class RecordingCallback implements GenieManualStepCallback {
        @Override
        public boolean performManualStepAction(Step step, Object[] args) {
            // Each call adds the step name followed by every argument, e.g. a table step adds the
            // name and then its DataTable.
            CALLS.add(step.getName());
            CALLS.addAll(Arrays.asList(args));
            // Returning false rejects the step, and the test expects that to surface as a
            // "Rejected manual step" failure.
            return !step.getName().contains("rejects");
        }
    }

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/manual.feature", glue = "classpath:com.zaldaza.genie.glue.runner")
    @GenieOptions(manualStepCallbackHandlerClass = "com.zaldaza.genie.manual.ManualStepTest$RecordingCallback")
    public static class Recorded {
    }

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/manual-swing.feature", glue = "classpath:com.zaldaza.genie.glue.runner")
    @GenieOptions(manualStepCallbackHandlerClass = "com.zaldaza.genie.manual.SwingPopupManualStepCallbackHandler")
    public static class Dialog {
    }

    @Test
    public void unmatchedStepsGoToTheCallbackWithTheirArgument() {
        Result result = JUnitCore.runClasses(Recorded.class);

        // Four entries means two calls, each a step name followed by one argument.
        assertEquals(4, CALLS.size());
        assertEquals("the operator checks the rows", CALLS.get(0));
        assertEquals(Arrays.asList(Arrays.asList("name", "age"), Arrays.asList("ann", "30")), ((DataTable) CALLS.get(1)).raw());
        assertEquals("the operator rejects the text", CALLS.get(2));
        assertEquals("some text", CALLS.get(3));
        assertTrue(result.getFailures().toString(), result.getFailures().toString().contains("Rejected manual step"));
        assertEquals(2, result.getFailureCount());
    }

    @Test
    public void defaultHandlerAsksInADialog() throws Exception {
        // A one-element array lets the anonymous thread hand the dialog message back, since a
        // captured local must be effectively final.
        final String[] message = new String[1];
        Thread clicker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JDialog dialog = null;
                    // Polls every 100 ms with no limit until some JDialog is showing.
                    while (dialog == null) {
                        Thread.sleep(100);
                        for (Window window : Window.getWindows()) {
                            if (window instanceof JDialog && window.isShowing()) {
                                dialog = (JDialog) window;
                            }
                        }
                    }
                    // The dialog posts its "shown" event, which resets the pane's answer, while it
                    // holds the tree lock; taking the lock queues the click after that event.
                    synchronized (dialog.getTreeLock()) {
                    }
                    // The pane and the Yes button are found by searching the dialog's component
                    // tree, not by fixed positions.
                    final JOptionPane pane = (JOptionPane) find(dialog, JOptionPane.class, null);
                    message[0] = String.valueOf(pane.getMessage());
                    final AbstractButton yes = (AbstractButton) find(dialog, AbstractButton.class, "Yes");
                    // Swing components should be used on the event dispatch thread, so the click
                    // runs there and invokeAndWait blocks until it has.
                    SwingUtilities.invokeAndWait(new Runnable() {
                        @Override
                        public void run() {
                            yes.doClick();
                        }
                    });
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        // Daemon, so a clicker that is still polling cannot keep the JVM alive.
        clicker.setDaemon(true);
        clicker.start();

        // runClasses blocks while the dialog waits for an answer, so the clicker has to be started
        // first, on its own thread.
        Result result = JUnitCore.runClasses(Dialog.class);

        assertTrue(result.getFailures().toString(), result.wasSuccessful());
        // The message is expected to hold the step as an indented Gherkin line ending in a period.
        assertTrue(message[0], message[0].contains("    Given the operator confirms in the dialog."));
    }

    /**
     * Depth-first search that returns the first component of the given type; when text is given,
     * it must also equal the component's button text.
     */
    private static Component find(Container container, Class<?> type, String text) {
        for (Component component : container.getComponents()) {
            // The cast is reached only when text is non-null, so a caller passing text must ask
            // for an AbstractButton type or get a ClassCastException.
            if (type.isInstance(component) && (text == null || text.equals(((AbstractButton) component).getText()))) {
                return component;
            }
            if (component instanceof Container) {
                Component found = find((Container) component, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
