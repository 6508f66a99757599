/*
 * Gives ShutdownRecorder.setListeners an empty list of listeners and the shutdown config root that
 * Config.readConfig filled. It puts nothing into the context. ApplicationImpl runs it in doStart,
 * after the OIDC setup and before the synthetic-bean runtime task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] results = new Object[3];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        {
            results[1] = new ArrayList();
        }
        {
            results[2] = Config.ShutdownConfig;
        }
        {
            results[0] = new ShutdownRecorder();
        }
        {
            ((ShutdownRecorder) results[0]).setListeners((List) results[1], (ShutdownConfig) results[2]);
        }
    }
}
