Feature: Manual steps in a dialog

  Scenario: Confirmed in the dialog
    Given the operator confirms in the dialog
