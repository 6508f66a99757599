/*
 * Gathers seven objects from the StartupContext into a map keyed by the strings below and hands
 * the map to ArcRecorder.initRuntimeSupplierBeans. VertxCoreProcessor$build stores proxykey55,
 * proxykey59 and proxykey60. Every key read here must already be filled, so this task has to run
 * after the tasks that store them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        Object[] results = new Object[3];
        deploy_0(context, results);
    }

    /**
     * There is no try/catch, so any exception from getValue, put or the recorder propagates
     * directly to the caller.
     */
    public void deploy_0(StartupContext context, Object[] results) {
        {
            // The seven keys put below are all distinct, so no entry overwrites another and the
            // map ends with seven entries.
            results[1] = new HashMap();
        }
        {
            Object result = context.getValue("proxykey60");
            ((Map) results[1]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", result);
        }
        {
            Object result = context.getValue("proxykey55");
            ((Map) results[1]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", result);
        }
        {
            Object result = context.getValue("proxykey58");
            ((Map) results[1]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", result);
        }
        {
            Object result = context.getValue("proxykey36");
            ((Map) results[1]).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", result);
        }
        {
            // Unlike the other six values, this one is read under the fixed StartupContext key for
            // the raw command-line arguments rather than a proxy key.
            Object result = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
            ((Map) results[1]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", result);
        }
        {
            Object result = context.getValue("proxykey59");
            ((Map) results[1]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", result);
        }
        {
            Object result = context.getValue("proxykey65");
            ((Map) results[1]).put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", result);
        }
        {
            // Slot 2 aliases the same map object, so the recorder receives the filled map itself.
            results[2] = results[1];
        }
        {
            results[0] = new ArcRecorder();
        }
        {
            ((ArcRecorder) results[0]).initRuntimeSupplierBeans((Map) results[2]);
        }
    }
}
