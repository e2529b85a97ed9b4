/*
 * Creates a report Hook from a hook definition's location and order, with an empty mutable list
 * and a null last argument.
 */
package com.zaldaza.genie.module.report.core.converter;

import com.google.common.collect.Lists;
import com.zaldaza.genie.model.GenieHookDefinition;
import com.zaldaza.genie.report.model.fragment.Hook;

public class HookConverter {


    private HookConverter() {}


    public static Hook convert(final GenieHookDefinition genieHook) {
        // A null GenieHookDefinition or wrapped definition throws NullPointerException, since
        // nothing here checks for null.
        return new Hook(genieHook.getHookDefinition().getLocation(false), genieHook.getHookDefinition().getOrder(), Lists.newArrayList(), null);
    }


}
