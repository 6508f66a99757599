/*
 * Creates an executor at startup from the thread pool configuration, the shutdown context, the
 * NORMAL launch mode, a thread factory and a context handler, and stores it under proxykey52. The
 * factory and the handler come from proxykey40 and proxykey42, stored by the two small
 * VertxCoreProcessor tasks, so those tasks must run first. VertxCoreProcessor$build then reads
 * proxykey52 as its ExecutorService.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        {
            results[1] = Config.ThreadPoolConfig;
        }
        {
            results[0] = new ExecutorRecorder();
        }
        {
            // Each context value is cast to the parameter type. A value of another type throws
            // ClassCastException, which propagates because this method has no catch block.
            Object result = ((ExecutorRecorder) results[0]).setupRunTime((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (ThreadPoolConfig) results[1], LaunchMode.valueOf("NORMAL"), (ThreadFactory) context.getValue("proxykey40"), (ContextHandler) context.getValue("proxykey42"));
            context.putValue("proxykey52", result);
        }
    }
}
