Feature: Enrichment

  Scenario: Data table from a file
    Given these people
      # @data|classpath:enrich/people.txt|filter=$2 > 30|columns=2,1
      | age | name |

  Scenario: Doc string from a file
    Given this text
      """
      # @txt|classpath:enrich/greeting.txt
      """

  Scenario Outline: Examples from a file
    Given person <name> is <age>

    Examples:
      # @data|classpath:enrich/people.txt|filter=not $2 > 30 or $1 in ("cid")
      | name | age |
