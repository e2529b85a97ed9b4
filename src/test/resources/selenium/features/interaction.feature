@selenium
Feature: Interaction steps

  Scenario: Fields, lists, alerts, screenshots, window size, frames and windows
    Given open baseurl
    When type 'Ann' into 'name field'
    And clear 'name field'
    And type 'Bob' into 'name field'
    And selenium: click 'greet button'
    Then assert that 'greeting' is 'Hello Bob'
    When select 'Blue' from 'colour list'
    Then assert that attribute 'value' of 'colour list' matches 'blue'
    When click 'alert button'
    And accept alert
    And click 'confirm button'
    And dismiss alert
    Then assert that 'answer' is 'no'
    When get screenshot
    And set window size to 800x600
    And set window width to 700
    And set window height to 500
    Then assert that 'size' is '700x500'
    When switch to frame 'inner frame'
    Then assert that 'frame text' is 'Inside'
    When switch to window with name 'main'
    And switch to frame with name 'named'
    Then assert that 'frame text' is 'Named'
    When switch to window with name 'main'
    And click 'window link'
    And switch to window with name 'other'
    Then assert that title is 'Second'
    When switch to window with name 'main'
    Then assert that title is 'Home'
