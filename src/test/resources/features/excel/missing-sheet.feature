Feature: Missing sheet

  Scenario: Missing sheet
    Given these rows
      # @excel|target/excel/people.xlsx|sheet=Nowhere
      | name |
