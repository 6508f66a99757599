/*
 * Starts the application in two phases over one shared StartupContext. The static initializer
 * reads the config into Config's fields, creates the context and runs the static-init tasks.
 * doStart stores the command-line arguments, runs the runtime tasks ending with
 * ReactiveMessagingStartup, then prints the startup time, and doStop closes the context. Tasks run
 * one after another in the listed order and pass values only through context keys, so a task
 * reading a key must come after the task that puts it.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ApplicationImpl extends Application {

    static final StartupContext STARTUP_CONTEXT;

    static {
        Timing.staticInitStarted(false);
        // Must come before any task runs, since the tasks read the config roots that readConfig
        // sets.
        Config.readConfig();
        STARTUP_CONTEXT = new StartupContext();
        deploy(new SmallRyeReactiveMessagingProcessor$build_1403496486(),
                new JacksonProcessor$pushConfigurationBean290634148(),
                new HibernateValidatorProcessor$build539888978(),
                new SmallRyeContextPropagationProcessor$buildStatic_850855720(),
                new SyntheticBeansProcessor$initStatic1190120725());
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Runs each task on the single shared context; an exception thrown by a task stops every task
     * after it.
     */
    private static void deploy(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStart(String[] args) {
        STARTUP_CONTEXT.setCommandLineArguments(args);
        deploy(new LoggingResourceProcessor$setupLoggingRuntimeInit_1822882448(),
                new VertxCoreProcessor$createVertxThreadFactory_1222111958(),
                new VertxCoreProcessor$createVertxContextHandlers_784870001(),
                new ThreadPoolSetup$createExecutor_1937095500(),
                new SmallRyeContextPropagationProcessor$build1300494616(),
                new VertxCoreProcessor$build_1776260624(),
                new HttpSecurityProcessor$initBasicAuth583370107(),
                new OidcBuildStep$setup_635434700(),
                new ShutdownListenerBuildStep$setupShutdown24485890(),
                new SyntheticBeansProcessor$initRuntime_975230615(),
                new ReactiveMessagingStartup());
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.1.4.Final", "cdi, jackson, oidc, smallrye-context-propagation, smallrye-reactive-messaging, vertx", "prod", false, false);
    }

    @Override
    protected void doStop() {
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "trusty-service";
    }
}
