package com.zaldaza.genie.module.selenium.core.glueutil;

import cucumber.api.Scenario;

import org.openqa.selenium.Dimension;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

/**
 * @description Glue Util class for interactions on tests such as clicking a link
 */
public class SeleniumGlueInteractionUtil {

  public void clickWebElement(WebElement element) {
    element.click();
  }

  public void clearWebElement(WebElement element) {
    element.clear();
  }

  public void typeStringIntoWebElement(WebElement element, String input) {
    element.sendKeys(input);
  }

  public void dismissAlertBox(WebDriver webDriver) {
    webDriver.switchTo().alert().dismiss();
  }

  public void acceptAlertBox(WebDriver webDriver) {
    webDriver.switchTo().alert().accept();
  }

  public void getScreenshot(WebDriver webDriver, Scenario scenario) {
    byte[] imageInBytes = ((TakesScreenshot) webDriver).getScreenshotAs(OutputType.BYTES);
    scenario.embed(imageInBytes, "image/png");
  }

  public void selectVisibleText(Select elementSelection, String optionText) {
    elementSelection.selectByVisibleText(optionText);
  }

  /**
   * @description updates the width of the currently opened browser
   *
   * @param webDriver the web browser we are setting the width of
   * @param targetWidth width that we want to set the browser window to
   */
  public void setWindowWidth(WebDriver webDriver, int targetWidth) {
    Dimension currentDimension = webDriver.manage().window().getSize();
    setWindowSize(webDriver, targetWidth, currentDimension.getHeight());
  }

  /**
   * @description updates the height of the currently opened browser
   *
   * @param webDriver the web browser we are setting the height of
   * @param targetHeight height that we want to set the browser window to
   */
  public void setWindowHeight(WebDriver webDriver, int targetHeight) {
    Dimension currentDimension = webDriver.manage().window().getSize();
    setWindowSize(webDriver, currentDimension.getWidth(), targetHeight);
  }

  /**
   * @description updates the width AND height of the currently opened browser
   *
   * @param webDriver the web browser we are setting the size of
   * @param width width that we want to set the browser window to
   * @param height height that we want to set the browser window to
   */
  public void setWindowSize(WebDriver webDriver, int width, int height) {
    webDriver.manage().window().setSize(new Dimension(width, height));
  }

  public void switchToFrame(WebDriver webDriver, WebElement element) {
    webDriver.switchTo().frame(element);
  }

  public void switchToFrame(WebDriver webDriver, String frameName) {
    webDriver.switchTo().frame(frameName);
  }

  public void switchToWindow(WebDriver webDriver, String windowName) {
    webDriver.switchTo().window(windowName);
  }
}
