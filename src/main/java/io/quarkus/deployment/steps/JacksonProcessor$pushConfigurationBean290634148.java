/*
 * Hands the Jackson build-time config root to JacksonRecorder.jacksonConfigSupport and stores the
 * result in the startup context under proxykey70. It runs in ApplicationImpl's static initializer
 * right after Config.readConfig, so the Config field it reads is already set.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class JacksonProcessor$pushConfigurationBean290634148 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JacksonProcessor.pushConfigurationBean");
        Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        {
            results[1] = Config.JacksonBuildTimeConfig;
        }
        {
            results[0] = new JacksonRecorder();
        }
        {
            Object result = ((JacksonRecorder) results[0]).jacksonConfigSupport((JacksonBuildTimeConfig) results[1]);
            context.putValue("proxykey70", result);
        }
    }
}
