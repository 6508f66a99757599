/*
 * Obtains the execution context handler from VertxCoreRecorder and stores it under proxykey42.
 * ThreadPoolSetup$createExecutor reads it as a ContextHandler, so this task must run before that
 * one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers_784870001 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        {
            results[0] = new VertxCoreRecorder();
        }
        {
            Object result = ((VertxCoreRecorder) results[0]).executionContextHandler();
            context.putValue("proxykey42", result);
        }
    }
}
