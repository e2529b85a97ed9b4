@selenium
Feature: Assertion steps

  Scenario: Assertions wait for the page
    Given open baseurl
    Then assert that title contains 'Hom'
    And assert that 'status' is 'ready'
    And assert that 'status' contains 'read' which times out after 5 seconds
    And assert that 'late text' is visible which times out in 3 seconds
    And assert that attribute 'id' of 'greeting' matches 'greeting'
    And assert that 'agree box' is not selected
    When click 'agree box'
    Then assert that 'agree box' is selected
    When click 'alert button'
    Then assert that alert has been raised
    And assert that alert message is 'Hi there'
    When accept alert
    Then assert that elements within 'colour list' contains
      | Blue |
      | Red  |
    And assert that elements within 'colour list' is
      | Red   |
      | Green |
      | Blue  |
    When open 'about:blank'
    Then assert that current url is 'about:blank' which times out after 2 seconds

  Scenario: A wait with a timeout runs out after it
    Given open baseurl
    Then assert that 'status' is 'never' which times out after 1 seconds

  Scenario: A look-up after a timed assertion waits the configured time
    Given open baseurl
    Then assert that title is 'Home' which times out after 1 seconds
    When click 'late button'

  Scenario: A wait without a timeout runs out after the configured one
    Given open baseurl
    Then assert that 'status' is 'read'

  Scenario: Listed elements must all be there
    Given open baseurl
    Then assert that elements within 'colour list' contains
      | Purple |
