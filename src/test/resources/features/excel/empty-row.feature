Feature: Excel row without cells

  Scenario: Empty row
    Given these rows
      # @excel|target/excel/people.xlsx|sheet=Gaps
      | name | age |
