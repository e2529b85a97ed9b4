@selenium
Feature: Navigation steps

  Scenario: Pages, bookmarks, the base url and the history
    Given open baseurl
    Then assert that title is 'Home'
    When click 'second link'
    Then assert that 'how' is 'navigate'
    When navigate backward
    Then assert that title is 'Home'
    When navigate forward
    Then assert that title is 'Second'
    When refresh webpage
    Then assert that 'how' is 'reload'
    When open 'data:text/html,<title>Opened</title>'
    Then assert that title is 'Opened'
    When bookmark 'data:text/html,<title>Marked</title>' as 'marked'
    And open bookmark 'marked'
    Then assert that title is 'Marked'
    When set baseurl as 'about:blank'
    And open baseurl
    Then assert that current url is 'about:blank'
    When reset baseurl
    And open baseurl
    Then assert that title is 'Home'

  Scenario: A deleted bookmark is gone
    When bookmark 'about:blank' as 'gone'
    And delete bookmark 'gone'
    And open bookmark 'gone'
