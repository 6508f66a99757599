/*
 * Configures context propagation during static initialization. Slot 1 gets a list holding one
 * ArcContextProvider and slot 2 a list holding one MutinyContextManagerExtension. Both lists go to
 * SmallRyeContextPropagationRecorder.configureStaticInit. ApplicationImpl's static initializer
 * runs this task, so it always runs before the runtime task in
 * SmallRyeContextPropagationProcessor$build1300494616, which makes its own recorder instance.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        Object[] results = new Object[3];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        {
            results[1] = new ArrayList();
        }
        {
            ((Collection) results[1]).add(new ArcContextProvider());
        }
        {
            results[2] = new ArrayList();
        }
        {
            ((Collection) results[2]).add(new MutinyContextManagerExtension());
        }
        {
            results[0] = new SmallRyeContextPropagationRecorder();
        }
        {
            ((SmallRyeContextPropagationRecorder) results[0]).configureStaticInit((List) results[1], (List) results[2]);
        }
    }
}
