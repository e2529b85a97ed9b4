@selenium
Feature: A page through a remote driver

  Scenario: Open the base url
    Given open baseurl
    Then assert that title is 'Home'
