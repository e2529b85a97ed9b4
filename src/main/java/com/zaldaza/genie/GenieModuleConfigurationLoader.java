/*
 * Resolves configuration descriptors from every supplied module against a flat map of property
 * strings keyed by each descriptor's full name. Plain descriptors take their value from that map,
 * while read-only descriptors are bound to another already-resolved descriptor named as their
 * delegate. Resolution runs in repeated passes, so a delegate may appear after the descriptor that
 * points to it. Every resolved descriptor is kept in the configurations map, where later delegate
 * lookups find it.
 */
package com.zaldaza.genie;

import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.module.GenieModule;
import com.zaldaza.genie.module.configuration.ConfigurationDescriptor;
import com.zaldaza.genie.module.configuration.ReadOnlyConfigurationDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GenieModuleConfigurationLoader {

    /**
     * Resolved descriptors by full name; a later descriptor with the same full name replaces the
     * earlier entry.
     */
    private final Map<String, ConfigurationDescriptor<?>> configurations = new HashMap<>();
    private final Map<String, String> allModuleProperties;

    public GenieModuleConfigurationLoader( Map<String, String> allModuleProperties ) {
        this.allModuleProperties = allModuleProperties;
    }

    public void loadModuleConfigurations( Set<GenieModule> modules ) {
        List<ConfigurationDescriptor> configurationDescriptors = new ArrayList<>();
        for( GenieModule module : modules ) {
            configurationDescriptors.addAll( module.getConfiguration().getConfigurationDescriptors() );
        }
        processConfigurationDescriptors( configurationDescriptors );
    }

    /**
     * Each pass drains the list from the front, and descriptors that cannot resolve yet go to a
     * new list that the next recursive call retries. Example: read-only A delegates to plain B,
     * listed after it; the first pass defers A and resolves B, and the second pass binds A to B. A
     * pass that resolves nothing ends the run with a GenieException.
     */
    private void processConfigurationDescriptors( List<ConfigurationDescriptor> unprocessedConfigurationDescriptors ) {

        if( !unprocessedConfigurationDescriptors.isEmpty() ) {

            List<ConfigurationDescriptor> stillUnprocessedConfigurationDescriptors = new ArrayList<>();
            final int countBeforePass = unprocessedConfigurationDescriptors.size();

            while( !unprocessedConfigurationDescriptors.isEmpty() ) {
                ConfigurationDescriptor configurationDescriptor = unprocessedConfigurationDescriptors.remove( 0 );

                if( loadConfigurationDescriptor( configurationDescriptor ) ) {
                    configurations.put( configurationDescriptor.getFullName(), configurationDescriptor );
                } else {
                    stillUnprocessedConfigurationDescriptors.add( configurationDescriptor );
                }
            }

            // no progress in this pass means some delegates can never be resolved
            if( stillUnprocessedConfigurationDescriptors.size() == countBeforePass ) {
                throw new GenieException( "Cannot find all of the " + "parameters." );
            }

            processConfigurationDescriptors( stillUnprocessedConfigurationDescriptors );
        }
    }

    private boolean loadConfigurationDescriptor( ConfigurationDescriptor configurationDescriptor ) {

        if( configurationDescriptor instanceof ReadOnlyConfigurationDescriptor ) {

            ReadOnlyConfigurationDescriptor readOnlyConfigurationDescriptor = (ReadOnlyConfigurationDescriptor) configurationDescriptor;

            ConfigurationDescriptor<?> delegate = configurations.get( readOnlyConfigurationDescriptor.getDelegateName() );
            if( delegate != null ) {
                readOnlyConfigurationDescriptor.setDelegate( delegate );
                return true;
            }

        } else {

            // A missing property leaves the descriptor's value untouched, yet the descriptor still
            // counts as resolved, so only read-only descriptors can ever be deferred to a later
            // pass.
            String value = allModuleProperties.get( configurationDescriptor.getFullName() );
            if( value != null ) {
                configurationDescriptor.setValueString( value );
            }
            return true;
        }

        return false;
    }

}
