Feature: Runner

  Scenario: Passing
    Given a step that passes

  Scenario: Failing
    Given a step that fails

  Scenario: Undefined
    Given a step that nobody wrote
