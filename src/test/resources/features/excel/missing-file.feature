Feature: Missing workbook

  Scenario: Missing file
    Given these rows
      # @excel|target/excel/missing.xlsx
      | name |
