Feature: Passing run

  Scenario: Passing
    Given a step that passes
