@selenium
Feature: Element files and profiles

  Scenario: The later element file and the profile apply
    Given open baseurl
    Then assert that 'heading' is 'Genie'
    And assert that 'agent' is 'GenieCI'

  Scenario: The same driver goes on
    Then assert that title is 'Home'
