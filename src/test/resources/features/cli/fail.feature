Feature: Failing run

  Scenario: Failing
    Given a step that fails
