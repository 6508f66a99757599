/*
 * Configures Vert.x at startup and publishes three results to the StartupContext: the
 * configureVertx result under proxykey55, and the mainSupplier and bossSupplier results under
 * proxykey59 and proxykey60. configureVertx takes the executor stored under proxykey52 by
 * ThreadPoolSetup$createExecutor, so that task must run first. SyntheticBeansProcessor$initRuntime
 * later reads all three keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] results = new Object[4];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        {
            results[1] = Config.VertxConfiguration;
        }
        {
            // An empty list passed to configureVertx. Nothing is added to it in this task.
            results[2] = new ArrayList();
        }
        {
            results[3] = results[2];
        }
        {
            results[0] = new VertxCoreRecorder();
        }
        {
            Object result = ((VertxCoreRecorder) results[0]).configureVertx((VertxConfiguration) results[1], LaunchMode.valueOf("NORMAL"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (List) results[3], (ExecutorService) context.getValue("proxykey52"));
            context.putValue("proxykey55", result);
        }
        {
            // mainSupplier and bossSupplier are called on the same recorder instance, after
            // configureVertx.
            Object result = ((VertxCoreRecorder) results[0]).mainSupplier();
            context.putValue("proxykey59", result);
        }
        {
            Object result = ((VertxCoreRecorder) results[0]).bossSupplier();
            context.putValue("proxykey60", result);
        }
    }
}
