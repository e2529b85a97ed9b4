/*
 * Lets a caller inject a SeleniumService into transformers that resolve element names.
 */
package com.zaldaza.genie.module.selenium.glue.transformer;

import com.zaldaza.genie.module.selenium.core.SeleniumService;

public interface SeleniumServiceAware {
    void setSeleniumService(SeleniumService seleniumService);
}
