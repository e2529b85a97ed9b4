@selenium
Feature: A driver for each scenario

  Scenario: First driver
    Given open 'about:blank'

  Scenario: Second driver
    Then assert that title is 'Home'
