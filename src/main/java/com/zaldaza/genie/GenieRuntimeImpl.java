/*
 * Runs Cucumber features as a subclass of the Cucumber runtime, adding listener events, pluggable
 * modules, feature and step enrichment, and a shared attribute map. Construction registers an
 * event formatter, loads modules and hands the runtime to runtime-aware plugins. run() fires a run
 * event and loads features from the first feature-loading module, or else from the Gherkin paths.
 * It enriches them, then runs each feature between feature events and prints the summary. Steps
 * and hooks pass through a ReporterInterceptor, so hook results can be timed and reported to
 * listeners, and several base-class fields and private methods are reached by reflection under
 * fixed Cucumber names.
 */
package com.zaldaza.genie;

import com.zaldaza.genie.enrich.EnrichmentService;
import com.zaldaza.genie.exception.GenieException;
import com.zaldaza.genie.model.GenieBackground;
import com.zaldaza.genie.model.GenieFeature;
import com.zaldaza.genie.model.GenieHookDefinition;
import com.zaldaza.genie.model.GenieMatch;
import com.zaldaza.genie.model.GenieResult;
import com.zaldaza.genie.model.GenieScenario;
import com.zaldaza.genie.module.FeatureLoaderModule;
import com.zaldaza.genie.module.GenieListener;
import com.zaldaza.genie.module.GenieModule;
import com.zaldaza.genie.type.GenericType;
import com.zaldaza.genie.util.ReflectionUtils;

import cucumber.api.StepDefinitionReporter;
import cucumber.runtime.Backend;
import cucumber.runtime.HookDefinition;
import cucumber.runtime.RuntimeOptions;
import cucumber.runtime.ScenarioImpl;
import cucumber.runtime.io.ResourceLoader;
import cucumber.runtime.model.CucumberFeature;

import gherkin.I18n;
import gherkin.formatter.Formatter;
import gherkin.formatter.Reporter;
import gherkin.formatter.model.Result;
import gherkin.formatter.model.Scenario;
import gherkin.formatter.model.Step;
import gherkin.formatter.model.Tag;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * The type Genie runtime.
 */
public class GenieRuntimeImpl extends cucumber.runtime.Runtime implements GenieRuntime, GenieRuntimeEvents {

    /**
     * Fixed for the runtime's lifetime: either taken from the options or generated in the
     * constructor.
     */
    private final String runIdentifier;

    /**
     * Registration order matters: before-events go to listeners first to last and after-events
     * last to first, so the first listener added wraps all the others.
     */
    private final List<GenieListener> listeners;

    private final ResourceLoader resourceLoader;
    
    private final ClassLoader classLoader;
    
    private final GenieRuntimeOptions runtimeOptions;

    private final GenieGlue glue;

    private final EnrichmentService enrichmentService;

    private final GenieModuleLoader genieModuleLoader;

    /**
     * Named values shared through the runtime; a plain HashMap with no synchronization, where
     * setting a name again replaces its previous value.
     */
    private final Map<String, Object> attributes;
    
    /**
     * Built with this runtime so it can forward Cucumber formatter callbacks back to it; the
     * constructor adds it to the plugin list.
     */
    private final GenieEventFormatter formatter;

    /**
     * @param resourceLoader     the resource loader
     * @param classLoader        the class loader
     * @param backends           the backends
     * @param runtimeOptions     the runtime options
     * @param glue               the glue
     * @param enrichmentService  the enrichment service to use
     */
    public GenieRuntimeImpl(ResourceLoader resourceLoader, ClassLoader classLoader, Collection<Backend> backends, GenieRuntimeOptions runtimeOptions, GenieGlue glue, EnrichmentService enrichmentService) {
        // The base runtime receives the wrapped Cucumber options and this same glue object, so
        // getGlue later returns the GenieGlue and the cast in getGenieGlue holds.
        super(resourceLoader, classLoader, backends, runtimeOptions.getRuntimeOptions(), glue);
        // A given run identifier wins; otherwise a fresh random UUID is created per runtime
        // instance, so each run gets its own identifier.
        this.runIdentifier = runtimeOptions.getRunIdentifier() != null ? runtimeOptions.getRunIdentifier() : UUID.randomUUID().toString();
        this.listeners = new ArrayList<>();
        this.attributes = new HashMap<>();
        this.formatter = new GenieEventFormatter(this);
        this.resourceLoader = resourceLoader;
        this.classLoader = classLoader;
        this.runtimeOptions = runtimeOptions;
        this.glue = glue;
        this.enrichmentService = enrichmentService;
        // Must follow the field assignments because addPlugin reads runtimeOptions; the formatter
        // goes straight into the plugin list rather than being registered by name.
        addPlugin(this.formatter);
        genieModuleLoader = new GenieModuleLoader(this);
        // Modules load before the display check and before enableRuntimeAware, so the loop below
        // sees all of them.
        genieModuleLoader.load();
        if (runtimeOptions.isDisplayModules()) {
            for (GenieModule module : getLoadedModules()) {
                System.out.println("Genie module loaded: " + module.getName());
            }
        }
        // Runs last so that every plugin present at this point, including the formatter added
        // above, is given this runtime.
        enableRuntimeAware();
    }

    @SuppressWarnings("unchecked")
    private void enableRuntimeAware() {
        // getPlugins is called reflectively on the Cucumber options; each element implementing
        // RuntimeAware gets setGenieRuntime, and other plugins are left alone.
        List<Object> plugins = (List<Object>) ReflectionUtils.invokeMethod(getRuntimeOptions(), "getPlugins", List.class, new Object[0]);
        for (Object plugin : plugins) {
            if (plugin instanceof RuntimeAware) {
                ((RuntimeAware) plugin).setGenieRuntime(this);
            }
        }
    }

    /**
     * @param plugin the plugin to register
     */
    @Override
    public void registerPlugin(String plugin) {
        // Registers a plugin by name after construction by driving Cucumber's nested
        // ParsedPluginData class. It adds the name to a new instance, then passes the options'
        // formatter, step-definition reporter and summary printer name lists to that instance's
        // update methods. Any reflective failure is rethrown as GenieException.
        try {
            Class<?>[] declaredClasses = RuntimeOptions.class.getDeclaredClasses();
            Class<?> innerClass = null;
            for (Class<?> declaredClass : declaredClasses) {
                if (isParsedPlugin(declaredClass.getName())) {
                    innerClass = declaredClass;
                    break;
                }
            }
            if (innerClass != null) {
                // The nested class is non-static, so its first declared constructor takes the
                // enclosing RuntimeOptions as its argument.
                Constructor<?> constructor = innerClass.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                Object instance = constructor.newInstance(getRuntimeOptions());
                Method method = innerClass.getDeclaredMethod("addPluginName", String.class, boolean.class);
                method.setAccessible(true);
                method.invoke(instance, plugin, true);
                updatePluginFormatterNames(innerClass, instance);
                updatePluginStepDefinitionReporterNames(innerClass, instance);
                updatePluginSummaryPrinterNames(innerClass, instance);
            } else {
                // Reached only when RuntimeOptions declares no class with exactly that binary
                // name.
                throw new GenieException("Could not instantiate class cucumber.runtime.RuntimeOptions.ParsedPluginData whilst loading plugin " + plugin);
            }
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            throw new GenieException(e);
        }
    }

    /**
     * Compared by binary name, where a dollar sign separates the nested class from RuntimeOptions.
     */
    private static boolean isParsedPlugin(String className) {
        return "cucumber.runtime.RuntimeOptions$ParsedPluginData".equals(className);
    }

    /**
     * Hands the options' private pluginSummaryPrinterNames list to the parsed data's update
     * method; the two sibling methods below do the same for the formatter and step-definition
     * reporter name lists.
     */
    private void updatePluginSummaryPrinterNames(Class<?> innerClass, Object instance) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Method updatePluginSummaryPrinterNamesMethod = innerClass.getDeclaredMethod("updatePluginSummaryPrinterNames", List.class);
        updatePluginSummaryPrinterNamesMethod.setAccessible(true);
        updatePluginSummaryPrinterNamesMethod.invoke(instance, ReflectionUtils.getDeclaredFieldValue(getRuntimeOptions(), "pluginSummaryPrinterNames", List.class));
    }

    private void updatePluginStepDefinitionReporterNames(Class<?> innerClass, Object instance) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Method updatePluginStepDefinitionReporterNamesMethod = innerClass.getDeclaredMethod("updatePluginStepDefinitionReporterNames", List.class);
        updatePluginStepDefinitionReporterNamesMethod.setAccessible(true);
        updatePluginStepDefinitionReporterNamesMethod.invoke(instance, ReflectionUtils.getDeclaredFieldValue(getRuntimeOptions(), "pluginStepDefinitionReporterNames", List.class));
    }

    private void updatePluginFormatterNames(Class<?> innerClass, Object instance) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Method updatePluginFormatterNamesMethod = innerClass.getDeclaredMethod("updatePluginFormatterNames", List.class);
        updatePluginFormatterNamesMethod.setAccessible(true);
        updatePluginFormatterNamesMethod.invoke(instance, ReflectionUtils.getDeclaredFieldValue(getRuntimeOptions(), "pluginFormatterNames", List.class));
    }

    /**
     * @param paths the paths to glue to this runtime
     */
    @Override
    public void addGluePaths(List<String> paths) {
        // Each backend loads the same paths into the shared glue through the two-argument
        // overload.
        for (Backend backend : getBackends()) {
            addGluePaths(backend, paths);
        }
    }

    /**
     * @return the backends
     */
    @SuppressWarnings("unchecked")
    public Collection<Backend> getBackends() {
        // Reads the base class's private backends field by reflection, so it depends on that field
        // keeping this name.
        return (Collection<Backend>) ReflectionUtils.getDeclaredFieldValue(this, "backends", Collection.class);
    }

    /**
     * Fire before run.
     */
    @Override
    public void fireBeforeRun() {
        // With listeners A then B, beforeRun reaches A then B, while afterRun below reaches B then
        // A, so listener callbacks nest.
        for (GenieListener listener : listeners) {
            listener.beforeRun();
        }
    }

    /**
     * Fire after run.
     */
    @Override
    public void fireAfterRun() {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).afterRun();
        }
    }

    @Override
    public void fireBeforeFeature(GenieFeature genieFeature) {
        for (GenieListener listener : listeners) {
            listener.beforeFeature(genieFeature);
        }
    }

    @Override
    public void fireAfterFeature(GenieFeature genieFeature) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).afterFeature(genieFeature);
        }
    }

    @Override
    public void fireBeforeHook(GenieHookDefinition hook, boolean isBefore) {
        for (GenieListener listener : listeners) {
            listener.beforeHook(hook, isBefore);
        }
    }

    @Override
    public void fireAfterHook(GenieHookDefinition hook, GenieResult result, boolean isBefore) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).afterHook(hook, result, isBefore);
        }
    }

    @Override
    public void fireBeforeBackground(GenieBackground background) {
        for (GenieListener listener : listeners) {
            listener.beforeBackground(background);
        }
    }

    @Override
    public void fireAfterBackground(GenieBackground background) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).afterBackground(background);
        }
    }

    @Override
    public void fireBeforeScenario(Scenario scenario) {
        // Each listener gets the Gherkin scenario and then the GenieScenario that
        // buildBackendWorlds stored, so buildBackendWorlds must already have run for this
        // scenario.
        for (GenieListener listener : listeners) {
            listener.beforeScenario(scenario);
            listener.beforeScenario(getGenieScenario());
        }
    }

    @Override
    public void fireAfterScenario(Scenario scenario) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            // Mirrors fireBeforeScenario in reverse listener order, calling both overloads for
            // each listener.
            listeners.get(i).afterScenario(scenario);
            listeners.get(i).afterScenario(getGenieScenario());
        }
    }

     @Override
    @Deprecated
    public void fireBeforeStep(Step step) {
        // Step event based on the raw Gherkin step, kept alongside the match-based overload below.
        for (GenieListener listener : listeners) {
            listener.beforeStep(step);
        }
    }

    @Override
    @Deprecated
    public void fireAfterStep(Step step, Result result) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).afterStep(step, result);
        }
    }

    @Override
    public void fireBeforeStep(GenieMatch match) {
        for (GenieListener listener : listeners) {
            listener.beforeStep(match);
        }
    }

    @Override
    public void fireAfterStep(GenieMatch match, GenieResult result) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).afterStep(match, result);
        }
    }

    /**
     * @param backend the backend to load the glue paths into
     * @param paths   the paths
     */
    @Override
    public void addGluePaths(Backend backend, List<String> paths) {
        // getGlue returns the glue given to the base constructor, so the backend loads into the
        // GenieGlue.
        backend.loadGlue(getGlue(), paths);
    }

    /**
     * @param formatter the formatter to use
     */
    @Override
    @SuppressWarnings("unchecked")
    public void addPlugin(Formatter formatter) {
        // Appends to the private plugins list of the Cucumber options with no duplicate check, so
        // adding the same formatter twice lists it twice.
        List<Object> plugins = (List<Object>) ReflectionUtils.getDeclaredFieldValue(runtimeOptions.getRuntimeOptions(), "plugins", List.class);
        plugins.add(formatter);
    }

    /**
     * @return the enrichment service
     */
    @Override
    public EnrichmentService getEnrichmentService() {
        return enrichmentService;
    }

    /**
     *
     * @param <T>          the type parameter of the backend
     * @param backendClazz the class of the backend
     * @return the backend instance
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Backend> T getBackend(Class<T> backendClazz) {
        // Returns the first backend that is an instance of the class, so a superclass or interface
        // matches the first assignable backend; throws GenieException when none match.
        for (Backend backend : getBackends()) {
            if (backendClazz.isInstance(backend)) {
                return (T) backend;
            }
        }
        throw new GenieException(backendClazz.getName() + " is not currently loaded");
    }

    /**
     * @return the genie glue
     */
    @Override
    public GenieGlue getGenieGlue() {
        return (GenieGlue) getGlue();
    }

    /**
     * @return the loaded features
     */
    @Override
    public List<CucumberFeature> getCucumberFeatures() {
        // Only the first loaded FeatureLoaderModule supplies features and any later ones are
        // ignored; with none loaded, features come from the Gherkin paths in the runtime options.
        List<CucumberFeature> features = null;
        for (GenieModule module : getLoadedModules()) {
            if (module instanceof FeatureLoaderModule) {
                features = getFeaturesFromModule((FeatureLoaderModule) module);
                break;
            }
        }
        if (features == null) {
            features = getFeaturesFromGherkin();
        }

        // Enrichment runs on every call, including the call from exitStatus, which loads the
        // features again.
        this.enrichmentService.enrichFeatures(features);

        return features;
    }

    @Override
    public void fireFeaturesLoaded(List<CucumberFeature> features) {
        for (GenieListener listener : listeners) {
            listener.featuresLoaded(features);
        }
    }

    /**
     * Gets cucumber runtime.
     *
     * @return the cucumber runtime
     */
    @Override
    public cucumber.runtime.Runtime getCucumberRuntime() {
        return this;
    }

    @Override
    public ResourceLoader getResourceLoader() {
        return resourceLoader;
    }

    /**
     * @return the genie runtime options
     */
    @Override
    public GenieRuntimeOptions getGenieRuntimeOptions() {
        return this.runtimeOptions;
    }

    @Override
    public List<GenieModule> getLoadedModules() {
        return genieModuleLoader.getModules();
    }

    @Override
    public GenieModule getModule(String name) {
        // Linear search in module order that returns the first module whose name equals the
        // argument, or null when none does; name must not be null because equals is called on it.
        for (GenieModule genieModule : getLoadedModules()) {
            if (name.equals(genieModule.getName())) {
                return genieModule;
            }
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends GenieModule> T getModule(Class<T> clazz) {
        // Matches by instance rather than name, so a supertype finds the first assignable module;
        // returns null when none matches.
        for (GenieModule genieModule : getLoadedModules()) {
            if (clazz.isInstance(genieModule)) {
                return (T) genieModule;
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getAttribute(String attributeName) {
        // Returns null both for a name never set and for a name stored with a null value.
        return attributes.get(attributeName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T> T getAttribute(String attributeName, Class<T> type) {
        Object object = this.getAttribute(attributeName);
        // A null value casts to null, while a value of another type throws ClassCastException.
        return type.cast(object);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T> T getAttribute(String attributeName, GenericType<T> type) {
        Object object = this.getAttribute(attributeName);
        // Only the raw type is checked, so a stored List of Integer passes a cast for a
        // GenericType of List of String and fails only later, when its elements are used.
        return type.getRawType().cast(object);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAttribute(String attributeName, Object attributeValue) {
        // Replaces any earlier value stored under the same name.
        attributes.put(attributeName, attributeValue);
    }

    @Override
    public void fireEmbed(String mimeType, String dataAsLexicalBase64Binary) {
        // Embeds go to listeners in registration order.
        for (GenieListener listener : listeners) {
            listener.embed(mimeType, dataAsLexicalBase64Binary);
        }
    }

    @Override
    public void addListener(GenieListener genieListener) {
        // There is no duplicate check, so a listener added twice receives every event twice.
        listeners.add(genieListener);
    }

    private List<CucumberFeature> getFeaturesFromModule(FeatureLoaderModule module) {
        return module.loadFeatures();
    }

    private List<CucumberFeature> getFeaturesFromGherkin() {
        return getRuntimeOptions().cucumberFeatures(this.resourceLoader);
    }

    /**
     * Gets runtime options.
     *
     * @return the runtime options
     */
    public RuntimeOptions getRuntimeOptions() {
        return this.runtimeOptions.getRuntimeOptions();
    }

    @Override
    public void run() {
        // fireBeforeRun sits outside the try, so if it throws, afterRun is never fired; once it
        // returns, afterRun fires even when loading or running features throws.
        fireBeforeRun();
        try {
            List<CucumberFeature> features = getCucumberFeatures();
            fireFeaturesLoaded(features);
            runFeatures(features);
        } finally {
            fireAfterRun();
        }
    }

    /**
     * Build backend worlds.
     *
     * @param reporter       the reporter
     * @param tags           the tags
     * @param gherkinScenario the scenario
     */
    @Override
    public void buildBackendWorlds(Reporter reporter, Set<Tag> tags, Scenario gherkinScenario) {
        // The base method builds its own scenario first; the field is then replaced with a
        // GenieScenario so getGenieScenario and the scenario events see the Genie version.
        super.buildBackendWorlds(reporter, tags, gherkinScenario);
        GenieScenario scenario = new GenieScenario(reporter, tags, gherkinScenario, this);
        ReflectionUtils.setDeclaredFieldValue(this, "scenarioResult", scenario);
    }

    /**
     * @return the exit status of the Genie runtime
     */
    @Override
    public byte exitStatus() {
        // Loads and enriches the features again rather than reusing those from run; an empty list
        // returns -1 without consulting the base status.
        if (this.getCucumberFeatures().isEmpty()) {
            System.err.println("No features found.");
            return -1;
        } else {
            return super.exitStatus();
        }
    }

    /**
     * Run before hooks.
     *
     * @param reporter the reporter
     * @param tags     the tags
     */
    public void runBeforeHooks(Reporter reporter, Set<Tag> tags) {
        // Wraps the reporter in an interceptor so runHookIfTagsMatch can read each hook's result
        // from it.
        runHooks(this.glue.getBeforeHooks(), createReporterInterceptor(reporter), tags, true);
    }

    /**
     * Run after hooks.
     *
     * @param reporter the reporter
     * @param tags     the tags
     */
    public void runAfterHooks(Reporter reporter, Set<Tag> tags) {
        runHooks(this.glue.getAfterHooks(), createReporterInterceptor(reporter), tags, false);
    }

    /**
     * Run step.
     *
     * @param featurePath the feature path
     * @param step        the step
     * @param reporter    the reporter
     * @param i18n        the i18n
     */
    @Override
    public void runStep(String featurePath, Step step, Reporter reporter, I18n i18n) {
        // The step is enriched before the base runtime handles it, so the base runtime sees the
        // step as enrichment leaves it.
        enrichmentService.enrichStep(step);
        // The step-aware interceptor receives the base runtime's reports for this step.
        ReporterInterceptor reporterInterceptor = createReporterInterceptor(reporter, step);
        superRunStep(featurePath, step, reporterInterceptor, i18n);
    }

    /**
     *
     * @param reporter the reporter
     * @return the reporter interceptor
     */
    ReporterInterceptor createReporterInterceptor(Reporter reporter) {
        return new ReporterInterceptor(reporter, this);
    }

    /**
     * Create reporter interceptor.
     *
     * @param reporter the reporter
     * @param step     the step
     * @return the reporter interceptor
     */
    ReporterInterceptor createReporterInterceptor(Reporter reporter, Step step) {
        return new ReporterInterceptor(reporter, this, step);
    }

    /**
     * Calls the base runStep directly, without the enrichment and interceptor wrapping that
     * runStep adds.
     */
    public void superRunStep(String featurePath, Step step, Reporter reporter, I18n i18n) {
        super.runStep(featurePath, step, reporter, i18n);
    }

    /**
     * Super run hook if tags match.
     *
     * @param reporter the reporter
     * @param tags     the tags
     * @param isBefore the is before
     * @param hook     the hook
     */
    void superRunHookIfTagsMatch(Reporter reporter, Set<Tag> tags, boolean isBefore, HookDefinition hook) {
        // The base class's runHookIfTagsMatch is private, so it is invoked reflectively. Its
        // argument order is hook, reporter, tags, isBefore, which differs from this method's
        // order.
        ReflectionUtils.invokeMethod(this, cucumber.runtime.Runtime.class, "runHookIfTagsMatch", new Class[] {HookDefinition.class, Reporter.class, Set.class, boolean.class}, new Object[] {hook, reporter, tags, isBefore});
    }

    /**
     * Gets genie scenario.
     *
     * @return the genie scenario
     */
    GenieScenario getGenieScenario() {
        // The cast succeeds only after buildBackendWorlds has stored a GenieScenario in the field.
        return (GenieScenario) ReflectionUtils.getDeclaredFieldValue(this, "scenarioResult", ScenarioImpl.class);
    }

    /**
     * Run hooks.
     *
     * @param hooks    the hooks
     * @param reporter the reporter
     * @param tags     the tags
     * @param isBefore the is before
     */
    private void runHooks(List<HookDefinition> hooks, Reporter reporter, Set<Tag> tags, boolean isBefore) {
        // In a dry run no hook runs and no hook events are fired.
        if (!runtimeOptions.getRuntimeOptions().isDryRun()) {
            for (HookDefinition hook : hooks) {
                runHookIfTagsMatch(reporter, tags, isBefore, hook);
            }
        }
    }

    /**
     * Run hook if tags match.
     *
     * @param reporter the reporter
     * @param tags     the tags
     * @param isBefore the is before
     * @param hook     the hook
     */
    private void runHookIfTagsMatch(Reporter reporter, Set<Tag> tags, boolean isBefore, HookDefinition hook) {
        // A hook whose tag expression does not match the tags fires no events.
        if (hook.matches(tags)) {
            // Taken before fireBeforeHook, so the recorded duration includes the time before-hook
            // listeners take; the end time is taken before after-hook listeners run.
            DateTime startDate = new DateTime();
            GenieHookDefinition genieHook = new GenieHookDefinition(hook);
            fireBeforeHook(genieHook, isBefore);
            superRunHookIfTagsMatch(reporter, tags, isBefore, hook);
            // The cast holds because runBeforeHooks and runAfterHooks always pass an interceptor;
            // its result after the hook, with the two times, becomes the GenieResult.
            fireAfterHook(genieHook, GenieResult.createResult(((ReporterInterceptor) reporter).getResult(), startDate, new DateTime()), isBefore);
        }
    }


    /**
     * Run features.
     *
     * @param features the features
     */
    private void runFeatures(List<CucumberFeature> features) {
        // The formatter, reporter and step-definition reporter come from the Genie options using
        // this class loader; step definitions are reported once, before any feature runs.
        Formatter formatter = runtimeOptions.formatter(classLoader);
        Reporter reporter = runtimeOptions.reporter(classLoader);
        StepDefinitionReporter stepDefinitionReporter = runtimeOptions.stepDefinitionReporter(classLoader);
        getGlue().reportStepDefinitions(stepDefinitionReporter);

        for (CucumberFeature cucumberFeature : features) {
            // A GenieFeature is obtained from the Cucumber feature for each event. If a feature's
            // run throws, its afterFeature event is skipped and the formatter is neither finished
            // nor closed.
            fireBeforeFeature(GenieFeature.getGenieFeature(cucumberFeature));
            cucumberFeature.run(formatter, reporter, this);
            fireAfterFeature(GenieFeature.getGenieFeature(cucumberFeature));
        }
        // The formatter is finished and then closed after the last feature, and the summary is
        // printed last.
        formatter.done();
        formatter.close();

        printSummary();
    }

    /**
     * @return the genie module loader
     */
    GenieModuleLoader getGenieModuleLoader() {
        return genieModuleLoader;
    }

    /**
     *
     * @return the run identifier
     */
    @Override
    public String getRunIdentifier() {
        return this.runIdentifier;
    }
}
