Feature: Excel enrichment

  Scenario: Data table from an xlsx sheet
    Given these rows
      # @excel|target/excel/people.xlsx|sheet=People|filter=Age > 30|columns=1,3|includeHeading=true
      | name | age |

  Scenario Outline: Examples from an xls workbook
    Given person <name> is <age>

    Examples:
      # @excel|target/excel/people.xls|heading=false|columns=2,1
      | name | age |
