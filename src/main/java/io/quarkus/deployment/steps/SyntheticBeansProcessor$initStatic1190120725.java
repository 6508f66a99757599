/*
 * Gathers three objects from the StartupContext into a map and passes it to
 * ArcRecorder.initStaticSupplierBeans. The value under proxykey117 is the messaging context stored
 * by SmallRyeReactiveMessagingProcessor$build, so that task must run first. The other two keys
 * must likewise already be filled.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        Object[] results = new Object[3];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        {
            // Each put uses a distinct key, so the map ends with three entries.
            results[1] = new HashMap();
        }
        {
            Object result = context.getValue("proxykey117");
            ((Map) results[1]).put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", result);
        }
        {
            Object result = context.getValue("proxykey70");
            ((Map) results[1]).put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", result);
        }
        {
            Object result = context.getValue("proxykey47");
            ((Map) results[1]).put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", result);
        }
        {
            // The map is aliased into slot 2 and handed to the recorder only after all three puts.
            results[2] = results[1];
        }
        {
            results[0] = new ArcRecorder();
        }
        {
            ((ArcRecorder) results[0]).initStaticSupplierBeans((Map) results[2]);
        }
    }
}
