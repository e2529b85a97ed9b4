/*
 * Reads a spreadsheet into rows of strings for the data-table enrichment base class. retrieveData
 * resolves the file named in the enrichment details through the resource loader and opens it as an
 * OOXML or legacy workbook, chosen by its name. It then picks the sheet named by the "sheet"
 * property, or else the first sheet, and turns each row into an array of formatted cell texts.
 */
package com.zaldaza.genie.module.excel;

import com.zaldaza.genie.enrich.EnrichmentDetails;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.enrich.AbstractExternalDataTableEnricher;
import com.zaldaza.genie.util.StringUtils;

import cucumber.runtime.io.Resource;
import cucumber.runtime.io.ResourceLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelEnricher extends AbstractExternalDataTableEnricher {
  /**
   * Supplied by the factory; resolves the details string to the spreadsheet resource.
   */
  private ResourceLoader resourceLoader;

  public ExcelEnricher(EnrichmentDetails enrichmentDetails, ResourceLoader resourceLoader) {
    super(enrichmentDetails);
    this.resourceLoader = resourceLoader;
  }

  protected List<String[]> retrieveData() {
    try {
      // Only the first matching resource is read; if none match, next() throws
      // NoSuchElementException, which the outer catch turns into a "Resource not found" error.
      Iterable<Resource> resources = resourceLoader.resources(dataTableEnrichmentDetails.getDetails(), "");
      Resource resource = resources.iterator().next();

      List<String[]> sheetData = new ArrayList<>();

      // The stream is closed when reading ends, whether or not parsing succeeds.
      try (InputStream inputStream = resource.getInputStream()) {
        Workbook workbook = getWorkbook(inputStream);
        Sheet sheet = getSheet(workbook);
        Iterator<Row> rows = sheet.rowIterator();
        // Passing the evaluator to the formatter makes formula cells show their computed value
        // rather than the formula text.
        FormulaEvaluator formulaEvaluator = workbook.getCreationHelper().createFormulaEvaluator();
        DataFormatter dataFormatter = new DataFormatter();
        while (rows.hasNext()) {
          Row row = rows.next();
          // getLastCellNum is one past the last cell index, so rows can differ in length, and
          // missing cells inside a row become empty strings. A row without cells gives -1 and
          // becomes an empty row.
          String[] rowData = new String[Math.max(row.getLastCellNum(), 0)];
          for (int i = 0; i < row.getLastCellNum(); i++) {
            rowData[i] = dataFormatter.formatCellValue(row.getCell(i), formulaEvaluator);
          }
          sheetData.add(rowData);
        }
      } catch (IOException e) {
        // I/O failures while opening or reading the workbook are wrapped in GenieException.
        throw new GenieException(e);
      }
      return sheetData;
    } catch (NoSuchElementException | IllegalArgumentException e) {
      throw new GenieException("Resource not found " + dataTableEnrichmentDetails.getDetails(), e);
    }
  }

  private Sheet getSheet(Workbook workbook) {
    // A blank "sheet" property falls back to the first sheet, but a named sheet that does not
    // exist is an error rather than a fallback.
    String sheetName = enrichmentDetails.getProperties().get("sheet");
    if (StringUtils.isNotBlank(sheetName)) {
      Sheet sheet = workbook.getSheet(sheetName);
      if (sheet == null) {
        throw new GenieException("Sheet " + sheetName + " cannot be found in " + dataTableEnrichmentDetails.getDetails());
      }
      return sheet;
    }
    return workbook.getSheetAt(0);
  }

  // .xlsx files are read as OOXML workbooks, anything else as the legacy binary format
  private Workbook getWorkbook(InputStream inputStream) throws IOException {
    Workbook workbook;
    // The match is on the suffix alone and is case-sensitive, so "data.XLSX" would be opened as a
    // legacy workbook.
    if (dataTableEnrichmentDetails.getDetails().endsWith("xlsx")) {
      workbook = new XSSFWorkbook(inputStream);
    } else {
      workbook = new HSSFWorkbook(inputStream);
    }
    return workbook;
  }
}
