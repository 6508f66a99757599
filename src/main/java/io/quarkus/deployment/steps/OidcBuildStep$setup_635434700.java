/*
 * Sets up OIDC at startup. The OIDC and TLS config roots go into slots 1 and 2. OidcRecorder.setup
 * gets them together with a Supplier read from the context under proxykey55, and its result is
 * stored under proxykey65. Whatever task stores proxykey55 therefore has to run before this one in
 * doStart.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$setup_635434700 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        Object[] results = new Object[3];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        {
            results[1] = Config.OidcConfig;
        }
        {
            results[2] = Config.TlsConfig;
        }
        {
            results[0] = new OidcRecorder();
        }
        {
            Object result = ((OidcRecorder) results[0]).setup((OidcConfig) results[1], (Supplier) context.getValue("proxykey55"), (TlsConfig) results[2]);
            context.putValue("proxykey65", result);
        }
    }
}
