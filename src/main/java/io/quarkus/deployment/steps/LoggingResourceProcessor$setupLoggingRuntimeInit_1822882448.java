/*
 * Initializes logging when the application starts. deploy_0 fills slots 1 to 7 with the log, log
 * build-time and console config roots from Config, three lists and an empty RuntimeValue. It then
 * passes them all, with launch mode NORMAL, to LoggingSetupRecorder.initializeLogging in slot 0.
 * It puts nothing into the context. It comes first in doStart's list, so logging is initialized
 * before the other runtime tasks run.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class LoggingResourceProcessor$setupLoggingRuntimeInit_1822882448 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        Object[] results = new Object[8];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        {
            results[1] = Config.LogConfig;
        }
        {
            results[2] = Config.LogBuildTimeConfig;
        }
        {
            results[3] = Config.ConsoleRuntimeConfig;
        }
        {
            // Each of the three lists is passed empty; nothing adds to them before the call.
            results[4] = new ArrayList();
        }
        {
            results[5] = new ArrayList();
        }
        {
            results[6] = new ArrayList();
        }
        {
            results[7] = new RuntimeValue(Optional.empty());
        }
        {
            results[0] = new LoggingSetupRecorder();
        }
        {
            ((LoggingSetupRecorder) results[0]).initializeLogging((LogConfig) results[1], (LogBuildTimeConfig) results[2], (ConsoleRuntimeConfig) results[3], (List) results[4], (List) results[5], (List) results[6], (RuntimeValue) results[7], LaunchMode.valueOf("NORMAL"));
        }
    }
}
