Feature: Run log

  Scenario: Reads the run log
    Then the step reads the run log from the server

  Scenario: Fails
    Given a step that fails
