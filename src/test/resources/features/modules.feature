Feature: Modules

  Scenario: Glue reaches the runtime
    Given the runtime attribute "probe.level" is 4

  Scenario: Namespaced step
    Given I say "hi"
    And probe: I say "bye"
