/*
 * Writes an .xlsx and an .xls workbook to target/excel once before the tests, then runs small
 * Genie suites whose features draw rows from them. Steps record into ExcelSteps.RECEIVED, which is
 * cleared before each test. The assertions check which columns and rows arrive and that formulas
 * arrive as computed values. They also check that a row without cells comes in as blank strings,
 * and that a missing workbook or sheet fails with a GenieException naming it.
 */
package com.zaldaza.genie.module.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.junit.Genie;
import com.zaldaza.genie.module.excel.glue.ExcelSteps;

import cucumber.api.CucumberOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;

public class ExcelTest {

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/excel/excel.feature", glue = "classpath:com.zaldaza.genie.module.excel.glue")
    public static class Enriched {
    }

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/excel/empty-row.feature", glue = "classpath:com.zaldaza.genie.module.excel.glue")
    public static class EmptyRow {
    }

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/excel/missing-file.feature", glue = "classpath:com.zaldaza.genie.module.excel.glue")
    public static class MissingFile {
    }

    @RunWith(Genie.class)
    @CucumberOptions(features = "classpath:features/excel/missing-sheet.feature", glue = "classpath:com.zaldaza.genie.module.excel.glue")
    public static class MissingSheet {
    }

    @BeforeClass
    public static void writeWorkbooks() throws Exception {
        Workbook xlsx = new XSSFWorkbook();
        Sheet people = xlsx.createSheet("People");
        // The sheet has three columns, but the expected table holds only Name and Age.
        addRow(people, 0, "Name", "Town", "Age");
        addRow(people, 1, "ann", "Rye", "25");
        // A formula cell: the expected table shows its computed value 40, not the formula text.
        addRow(people, 2, "bob", "Ely", "=30+10");
        addRow(people, 3, "cid", "Hay", "35");
        Sheet gaps = xlsx.createSheet("Gaps");
        addRow(gaps, 0, "name", "age");
        // Row 1 gets a height but no cells; the test expects it to be read as two empty strings,
        // one per header column.
        gaps.createRow(1).setHeight((short) 600);
        addRow(gaps, 2, "eve", "50");
        save(xlsx, "people.xlsx");

        Workbook xls = new HSSFWorkbook();
        Sheet first = xls.createSheet("First");
        addRow(first, 0, "25", "ann");
        // A1 holds 25, so this formula's expected value is 25 - 3 = 22, seen as "dan 22".
        addRow(first, 1, "=A1-3", "dan");
        save(xls, "people.xls");
    }

    @Before
    public void clear() {
        // RECEIVED is static and every suite here writes to it, so clearing it keeps each test's
        // expected list exact.
        ExcelSteps.RECEIVED.clear();
    }

    @Test
    public void tablesAndExamplesAreFilledFromXlsxAndXlsWorkbooks() {
        Result result = JUnitCore.runClasses(Enriched.class);

        assertTrue(result.getFailures().toString(), result.wasSuccessful());
        assertEquals(Arrays.asList(
                Arrays.asList(Arrays.asList("Name", "Age"), Arrays.asList("bob", "40"), Arrays.asList("cid", "35")),
                "ann 25", "dan 22"), ExcelSteps.RECEIVED);
    }

    @Test
    public void aRowWithoutCellsBecomesAnEmptyRow() {
        Result result = JUnitCore.runClasses(EmptyRow.class);

        assertTrue(result.getFailures().toString(), result.wasSuccessful());
        assertEquals(Collections.singletonList(Arrays.asList(Arrays.asList("", ""), Arrays.asList("eve", "50"))),
                ExcelSteps.RECEIVED);
    }

    @Test
    public void aMissingWorkbookOrSheetFailsNamingIt() {
        assertFailsWith(MissingFile.class, "target/excel/missing.xlsx");
        assertFailsWith(MissingSheet.class, "Sheet Nowhere cannot be found");
    }

    /**
     * Runs the suite, requires exactly one failure, and requires its exception to be a
     * GenieException whose message contains the text.
     */
    private static void assertFailsWith(Class<?> runner, String text) {
        Result result = JUnitCore.runClasses(runner);

        assertEquals(1, result.getFailureCount());
        Throwable thrown = result.getFailures().get(0).getException();
        assertTrue(String.valueOf(thrown), thrown instanceof GenieException && thrown.getMessage().contains(text));
    }

    private static void addRow(Sheet sheet, int index, String... values) {
        Row row = sheet.createRow(index);
        for (int i = 0; i < values.length; i++) {
            // A value starting with = becomes a formula without the =, an all-digit value a
            // numeric cell, and anything else a text cell; e.g. "=30+10" gives formula 30+10 and
            // "25" the number 25.
            if (values[i].startsWith("=")) {
                row.createCell(i).setCellFormula(values[i].substring(1));
            } else if (values[i].matches("\\d+")) {
                row.createCell(i).setCellValue(Integer.parseInt(values[i]));
            } else {
                row.createCell(i).setCellValue(values[i]);
            }
        }
    }

    private static void save(Workbook workbook, String name) throws Exception {
        File dir = new File("target/excel");
        // Creates target/excel and any missing parents before the file is written.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            workbook.write(out);
        }
    }
}
