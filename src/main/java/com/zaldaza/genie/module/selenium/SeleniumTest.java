/*
 * Declares SeleniumTest, an interface with no members.
 */
package com.zaldaza.genie.module.selenium;

public interface SeleniumTest {
}
