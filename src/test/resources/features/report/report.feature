@smoke
Feature: Report

  Background:
    Given a step that passes

  @ABC-12
  Scenario: Embeds and nests
    When the step embeds a picture and writes a note
    And the step reports a passed nested step
    And the step reports a skipped nested step

  Scenario: Fails
    Given a step that fails
