/*
 * Configures context propagation at runtime. configureRuntime gets the ExecutorService stored
 * under proxykey52 and the ShutdownContext stored under its class name. initializeManagedExecutor
 * is then given the same executor on the same recorder, and its result goes to proxykey58.
 * ThreadPoolSetup's createExecutor task comes before this one in doStart's list.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        {
            results[0] = new SmallRyeContextPropagationRecorder();
        }
        {
            ((SmallRyeContextPropagationRecorder) results[0]).configureRuntime((ExecutorService) context.getValue("proxykey52"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        }
        {
            Object result = ((SmallRyeContextPropagationRecorder) results[0]).initializeManagedExecutor((ExecutorService) context.getValue("proxykey52"));
            context.putValue("proxykey58", result);
        }
    }
}
