Feature: Basket

  Scenario: Adding items
    Given an empty basket
    When I add 2 apples
    Then the basket holds 2 items

  Scenario: Items from a file
    Given an empty basket
    When I add these items
      # @data|example/data/items.txt|filter=$2 > 1 or $1 = "plums"
      | item | count |
    Then the basket holds 6 items
