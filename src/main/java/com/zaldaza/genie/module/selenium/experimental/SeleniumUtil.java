/*
 * Computes an element's XPath in the browser by loading a classpath JavaScript resource, appending
 * a return of its call function, and running it with the element as argument.
 */
package com.zaldaza.genie.module.selenium.experimental;

import com.zaldaza.genie.exception.GenieException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class SeleniumUtil {

    private SeleniumUtil() {
    }

    public static String getElementXPath(WebElement element, WebDriver driver) {
        JavascriptExecutor jsExecutor = (JavascriptExecutor) driver;
        // The driver must implement JavascriptExecutor; the element becomes arguments[0], which
        // reaches the script's call function.
        Object result = jsExecutor.executeScript(loadScript("getXPath"), element);
        return result.toString();
    }

    private static String loadScript(String name) {
        // Names map to js/<name>.js, so "getXPath" reads js/getXPath.js.
        try (InputStream in = SeleniumUtil.class.getClassLoader().getResourceAsStream("js/" + name + ".js");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            StringBuilder builder = new StringBuilder();
            String line = reader.readLine();
            while (line != null) {
                builder.append(line).append("\n");
                line = reader.readLine();
            }
            // The resource must define a function named call, whose value this return passes back
            // to executeScript.
            builder.append("return call(arguments);");
            return builder.toString();
        } catch (IOException e) {
            throw new GenieException(e);
        }
    }
}
