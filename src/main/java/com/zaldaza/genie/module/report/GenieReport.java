/*
 * Finds the JSON file a Cucumber formatter writes to by reading private fields of its output
 * writer, and once the run ends hands that file to the report generator factory so the reports are
 * built next to it. The constructor resolves the file once, through the writer chain down to a
 * URLOutputStream. It takes the factory from GenieReportGeneratorFactory.getInstance(), so a
 * factory must have been constructed before this reporter, or the setter must supply one before
 * done() runs.
 */
package com.zaldaza.genie.module.report;

import com.zaldaza.genie.reporter.SnippetReporter;
import com.zaldaza.genie.util.ReflectionUtils;

import cucumber.runtime.io.URLOutputStream;

import java.io.File;
import java.io.Writer;
import java.net.URL;

/**
 * Reporter that generates the report from the JSON output file once the run is done.
 */
public class GenieReport extends SnippetReporter {

    /**
     * Null when the writer chain does not end in a URLOutputStream that has a URL.
     */
    private final File jsonFile;
    private GenieReportGeneratorFactory genieReportGeneratorFactory;

    public GenieReport(Appendable appendable) {
        super(appendable);
        jsonFile = getFileFromAppendable(appendable);
        genieReportGeneratorFactory = GenieReportGeneratorFactory.getInstance();
    }

    private File getFileFromAppendable(Appendable appendable) {
        if (appendable instanceof Writer) {
            // java.io.Writer subclasses such as OutputStreamWriter and BufferedWriter pass the
            // wrapped stream or writer as their lock, so this protected field exposes the next
            // object down the chain.
            Object object = ReflectionUtils.getFieldValue(appendable, "lock");
            if (object != null && object instanceof URLOutputStream) {
                return getFileFromUrlOutputStream((URLOutputStream) object);
            } else if (object != null && object instanceof Writer) {
                // Recursion unwraps nested writers one level per call until it reaches a
                // URLOutputStream; any other lock type ends the search with null.
                return getFileFromAppendable((Writer) object);
            }
        }
        return null;
    }

    private File getFileFromUrlOutputStream(URLOutputStream urlOutputStream) {
        URL url = ReflectionUtils.getDeclaredFieldValue(urlOutputStream, "url", URL.class);

        if (url != null) {
            // URL.getFile() returns the path part, for example "/work/target/reports/output.json"
            // from a file URL with that path.
            String fileName = url.getFile();
            return new File(fileName);
        }

        return null;
    }

    @Override
    public void done() {
        super.done();
        // The output directory is the JSON file's parent, so the generated reports land beside
        // output.json.
        genieReportGeneratorFactory.generate(jsonFile, jsonFile.getParentFile());
    }

    public void setGenieReportGeneratorFactory(GenieReportGeneratorFactory genieReportGeneratorFactory) {
        this.genieReportGeneratorFactory = genieReportGeneratorFactory;
    }

}
