Feature: Info

  Scenario: Greeting
    Given I greet ann
