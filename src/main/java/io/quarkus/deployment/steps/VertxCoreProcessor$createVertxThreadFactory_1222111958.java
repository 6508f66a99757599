/*
 * Creates a thread factory through VertxCoreRecorder and stores it under proxykey40.
 * ThreadPoolSetup$createExecutor reads it as its ThreadFactory, so this task must run before that
 * one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory_1222111958 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        {
            results[0] = new VertxCoreRecorder();
        }
        {
            Object result = ((VertxCoreRecorder) results[0]).createThreadFactory();
            context.putValue("proxykey40", result);
        }
    }
}
