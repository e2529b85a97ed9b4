Feature: Manual steps

  Scenario: Confirmed manual step
    Given the operator checks the rows
      | name | age |
      | ann  | 30  |

  Scenario: Rejected manual step
    Given the operator rejects the text
      """
      some text
      """
