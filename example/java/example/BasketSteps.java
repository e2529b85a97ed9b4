/*
 * Cucumber steps that keep a running item count in one field: the Given step resets it to zero,
 * both When steps add to it, and the Then step asserts the total.
 */
package example;

import static org.junit.Assert.assertEquals;

import cucumber.api.DataTable;
import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import java.util.List;

/**
 * The example's own glue.
 */
public class BasketSteps {

    private int items;

    @Given("^an empty basket$")
    public void anEmptyBasket() {
        items = 0;
    }

    @When("^I add (\\d+) (\\w+)$")
    public void iAdd(int count, String item) {
        items += count;
    }

    @When("^I add these items$")
    public void iAddTheseItems(DataTable table) {
        for (List<String> row : table.raw()) {
            // Every row, the first included, must hold an integer in its second cell, or parseInt
            // throws NumberFormatException; the first cell is ignored.
            items += Integer.parseInt(row.get(1));
        }
    }

    @Then("^the basket holds (\\d+) items$")
    public void theBasketHolds(int expected) {
        assertEquals(expected, items);
    }
}
