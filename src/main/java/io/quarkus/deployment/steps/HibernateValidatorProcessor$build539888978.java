/*
 * Builds a HibernateValidatorRecorder and stores the value returned by its
 * resteasyConfigSupportSupplier(true) in the shared startup context under the key proxykey47,
 * where later tasks can read it. ApplicationImpl runs this task in its static initializer.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateValidatorProcessor$build539888978 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        {
            results[0] = new HibernateValidatorRecorder();
        }
        {
            Object result = ((HibernateValidatorRecorder) results[0]).resteasyConfigSupportSupplier(true);
            context.putValue("proxykey47", result);
        }
    }
}
