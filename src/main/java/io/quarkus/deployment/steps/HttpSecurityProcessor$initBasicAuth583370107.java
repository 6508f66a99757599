/*
 * Sets up basic authentication at startup. deploy_0 puts the HTTP build-time config root that
 * Config.readConfig filled into slot 1 and a new HttpSecurityRecorder into slot 0. It then stores
 * the value setupBasicAuth returns under context key proxykey36. ApplicationImpl runs it in
 * doStart, after static initialization has filled Config.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initBasicAuth583370107 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        {
            results[1] = Config.HttpBuildTimeConfig;
        }
        {
            results[0] = new HttpSecurityRecorder();
        }
        {
            Object result = ((HttpSecurityRecorder) results[0]).setupBasicAuth((HttpBuildTimeConfig) results[1]);
            context.putValue("proxykey36", result);
        }
    }
}
