/*
 * Builds, at startup, the descriptions of four reactive messaging mediator methods and passes them
 * to SmallRyeReactiveMessagingRecorder.createContext. The returned context is stored under
 * proxykey117 in the StartupContext. deploy names the step and allocates a 21-slot results array,
 * and deploy_0 fills the slots in a fixed order. Each QuarkusMediatorConfiguration is created,
 * filled through setters, aliased into another slot and finally added to one list. Three
 * configurations describe subscribers that each consume whole messages from one incoming channel,
 * and the fourth describes a publisher that emits a payload stream to one outgoing channel.
 * SyntheticBeansProcessor$initStatic reads proxykey117, so this task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;
import io.smallrye.reactive.messaging.MediatorConfiguration;
import io.smallrye.reactive.messaging.Shape;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.microprofile.reactive.messaging.Acknowledgment;

public class SmallRyeReactiveMessagingProcessor$build_1403496486 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        // Every index from 0 to 20 is written by deploy_0. Slot 0 holds the recorder, and slots 1
        // to 20 hold the arguments and intermediate objects, so the size must grow if a step is
        // added.
        Object[] results = new Object[21];
        deploy_0(context, results);
    }

    /**
     * Reads nothing from the context; its only effect on shared state is the single putValue at
     * the end.
     */
    public void deploy_0(StartupContext context, Object[] results) {
        // Any Throwable thrown below is rethrown unchanged through sneakyThrow, without wrapping,
        // so the method needs no throws clause. Examples are ClassNotFoundException from a
        // Class.forName lookup and IllegalArgumentException from an enum valueOf.
        try {
            {
                // The initial capacity of 4 matches the four configurations added near the end.
                // Through slot 14, this list becomes the first argument of createContext.
                results[13] = new ArrayList(4);
            }
            {
                // First mediator, a subscriber on one incoming channel. The setter blocks that
                // follow configure the object in slot 2, and it is then aliased to slot 3.
                results[2] = new QuarkusMediatorConfiguration();
            }
            {
                Class[] result = new Class[1];
                // Resolves the class through the current thread's context class loader with
                // initialization enabled, so application classes are visible. The one-element
                // array declares a single Message parameter for the mediator method.
                result[0] = Class.forName("org.eclipse.microprofile.reactive.messaging.Message", true, Thread.currentThread().getContextClassLoader());
                results[1] = result;
            }
            {
                ((QuarkusMediatorConfiguration) results[2]).getIncoming().add("kogito-tracing-decision");
            }
            {
                ((QuarkusMediatorConfiguration) results[2]).setParameterTypes((Class[]) results[1]);
            }
            {
                // Enum constants are looked up by name. A name with no matching constant throws
                // IllegalArgumentException, which the catch block rethrows.
                Shape result = Shape.valueOf("SUBSCRIBER");
                ((QuarkusMediatorConfiguration) results[2]).setShape(result);
            }
            {
                // NONE because a subscriber produces no output, which is consistent with the
                // SUBSCRIBER shape set just above.
                MediatorConfiguration.Production result = MediatorConfiguration.Production.valueOf("NONE");
                ((QuarkusMediatorConfiguration) results[2]).setProduction(result);
            }
            {
                // The payload inside each Message is a String, while the declared parameter type
                // stays Message.
                Type result = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
                ((QuarkusMediatorConfiguration) results[2]).setIngestedPayloadType(result);
            }
            {
                ((QuarkusMediatorConfiguration) results[2]).setMethodName("handleMessage");
            }
            {
                // MESSAGE consumption means the method receives the whole Message, which agrees
                // with the Message parameter type set earlier.
                MediatorConfiguration.Consumption result = MediatorConfiguration.Consumption.valueOf("MESSAGE");
                ((QuarkusMediatorConfiguration) results[2]).setConsumption(result);
            }
            {
                Boolean result = false;
                ((QuarkusMediatorConfiguration) results[2]).setUseBuilderTypes(result);
            }
            {
                Boolean result = false;
                ((QuarkusMediatorConfiguration) results[2]).setBlocking(result);
            }
            {
                // The invoker class must be loadable by the context class loader; otherwise
                // Class.forName throws and startup of this step fails.
                Class result = Class.forName("org.kie.kogito.trusty.service.common.messaging.incoming.TraceEventConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e", true, Thread.currentThread().getContextClassLoader());
                ((QuarkusMediatorConfiguration) results[2]).setInvokerClass(result);
            }
            {
                Boolean result = false;
                ((QuarkusMediatorConfiguration) results[2]).setBlockingExecutionOrdered(result);
            }
            {
                ((QuarkusMediatorConfiguration) results[2]).setBeanId("a0c0f1303713ffd281f8a2d8a46c975c029b128d");
            }
            {
                // The method returns a CompletionStage. With the MANUAL acknowledgment set next,
                // acknowledging each message is left to the method's own code.
                Class result = Class.forName("java.util.concurrent.CompletionStage", true, Thread.currentThread().getContextClassLoader());
                ((QuarkusMediatorConfiguration) results[2]).setReturnType(result);
            }
            {
                Acknowledgment.Strategy result = Acknowledgment.Strategy.valueOf("MANUAL");
                ((QuarkusMediatorConfiguration) results[2]).setAcknowledgment(result);
            }
            {
                // Slot 3 refers to the same object as slot 2, and slot 3 is what goes into the
                // list, so the list holds the configured instance itself.
                results[3] = results[2];
            }
            {
                // Second mediator, built exactly like the first but with a different incoming
                // channel, invoker class and bean id. Slots 4 to 6 mirror slots 1 to 3.
                results[5] = new QuarkusMediatorConfiguration();
            }
            {
                Class[] result = new Class[1];
                result[0] = Class.forName("org.eclipse.microprofile.reactive.messaging.Message", true, Thread.currentThread().getContextClassLoader());
                results[4] = result;
            }
            {
                ((QuarkusMediatorConfiguration) results[5]).getIncoming().add("trusty-explainability-result");
            }
            {
                ((QuarkusMediatorConfiguration) results[5]).setParameterTypes((Class[]) results[4]);
            }
            {
                Shape result = Shape.valueOf("SUBSCRIBER");
                ((QuarkusMediatorConfiguration) results[5]).setShape(result);
            }
            {
                MediatorConfiguration.Production result = MediatorConfiguration.Production.valueOf("NONE");
                ((QuarkusMediatorConfiguration) results[5]).setProduction(result);
            }
            {
                Type result = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
                ((QuarkusMediatorConfiguration) results[5]).setIngestedPayloadType(result);
            }
            {
                ((QuarkusMediatorConfiguration) results[5]).setMethodName("handleMessage");
            }
            {
                MediatorConfiguration.Consumption result = MediatorConfiguration.Consumption.valueOf("MESSAGE");
                ((QuarkusMediatorConfiguration) results[5]).setConsumption(result);
            }
            {
                Boolean result = false;
                ((QuarkusMediatorConfiguration) results[5]).setUseBuilderTypes(result);
            }
            {
                Boolean result = false;
                ((QuarkusMediatorConfiguration) results[5]).setBlocking(result);
            }
            {
                Class result = Class.forName("org.kie.kogito.trusty.service.common.messaging.incoming.ExplainabilityResultConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e", true, Thread.currentThread().getContextClassLoader());
                ((QuarkusMediatorConfiguration) results[5]).setInvokerClass(result);
            }
            {
                Boolean result = false;
                ((QuarkusMediatorConfiguration) results[5]).setBlockingExecutionOrdered(result);
            }
            {
                ((QuarkusMediatorConfiguration) results[5]).setBeanId("821fe9de39832d938f5db20c8694cc5abedf9860");
            }
            {
                Class result = Class.forName("java.util.concurrent.CompletionStage", true, Thread.currentThread().getContextClassLoader());
                ((QuarkusMediatorConfiguration) results[5]).setReturnType(result);
            }
            {
                Acknowledgment.Strategy result = Acknowledgment.Strategy.valueOf("MANUAL");
                ((QuarkusMediatorConfiguration) results[5]).setAcknowledgment(result);
            }
            {
                results[6] = results[5];
            }
            {
                // Third mediator, a publisher. It takes no parameters (the empty Class array in
                // slot 7), and it sets an outgoing channel instead of adding an incoming one.
                results[8] = new QuarkusMediatorConfiguration();
            }
            {
                results[7] = new Class[0];
            }
            {
                ((QuarkusMediatorConfiguration) results[8]).setOutgoing("trusty-explainability-request");
            }
            {
                ((QuarkusMediatorConfiguration) results[8]).setParameterTypes((Class[]) results[7]);
            }
            {
                Shape result = Shape.valueOf("PUBLISHER");
                ((QuarkusMediatorConfiguration) results[8]).setShape(result);
            }
            {
                // STREAM_OF_PAYLOAD together with consumption NONE: the method is called without
                // input and returns a stream of payloads, which matches the Publisher return type
                // set below.
                MediatorConfiguration.Production result = MediatorConfiguration.Production.valueOf("STREAM_OF_PAYLOAD");
                ((QuarkusMediatorConfiguration) results[8]).setProduction(result);
            }
            {
                ((QuarkusMediatorConfiguration) results[8]).setMethodName("getEventPublisher");
            }
            {
                MediatorConfiguration.Consumption result = MediatorConfiguration.Consumption.valueOf("NONE");
                ((QuarkusMediatorConfiguration) results[8]).setConsumption(result);
            }
            {
                Boolean result = false;
                ((QuarkusMediatorConfiguration) results[8]).setUseBuilderTypes(result);
            }
            {
                Boolean result = false;
                ((QuarkusMediatorConfiguration) results[8]).setBlocking(result);
            }
            {
                Class result = Class.forName("org.kie.kogito.trusty.service.common.messaging.outgoing.ExplainabilityRequestProducer_SmallRyeMessagingInvoker_getEventPublisher_900018c9df90a8fd0913296f1e6ec84b55d4844e", true, Thread.currentThread().getContextClassLoader());
                ((QuarkusMediatorConfiguration) results[8]).setInvokerClass(result);
            }
            {
                Boolean result = false;
                ((QuarkusMediatorConfiguration) results[8]).setBlockingExecutionOrdered(result);
            }
            {
                ((QuarkusMediatorConfiguration) results[8]).setBeanId("5f7226188a0ab485cf6c7173e969c9ecff5f85f3");
            }
            {
                Class result = Class.forName("org.reactivestreams.Publisher", true, Thread.currentThread().getContextClassLoader());
                ((QuarkusMediatorConfiguration) results[8]).setReturnType(result);
            }
            {
                // POST_PROCESSING, unlike the MANUAL strategy used by the three subscribers.
                Acknowledgment.Strategy result = Acknowledgment.Strategy.valueOf("POST_PROCESSING");
                ((QuarkusMediatorConfiguration) results[8]).setAcknowledgment(result);
            }
            {
                results[9] = results[8];
            }
            {
                // Fourth mediator, another subscriber following the first two, on its own incoming
                // channel. It uses slots 10 to 12.
                results[11] = new QuarkusMediatorConfiguration();
            }
            {
                Class[] result = new Class[1];
                result[0] = Class.forName("org.eclipse.microprofile.reactive.messaging.Message", true, Thread.currentThread().getContextClassLoader());
                results[10] = result;
            }
            {
                ((QuarkusMediatorConfiguration) results[11]).getIncoming().add("kogito-tracing-model");
            }
            {
                ((QuarkusMediatorConfiguration) results[11]).setParameterTypes((Class[]) results[10]);
            }
            {
                Shape result = Shape.valueOf("SUBSCRIBER");
                ((QuarkusMediatorConfiguration) results[11]).setShape(result);
            }
            {
                MediatorConfiguration.Production result = MediatorConfiguration.Production.valueOf("NONE");
                ((QuarkusMediatorConfiguration) results[11]).setProduction(result);
            }
            {
                Type result = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
                ((QuarkusMediatorConfiguration) results[11]).setIngestedPayloadType(result);
            }
            {
                ((QuarkusMediatorConfiguration) results[11]).setMethodName("handleMessage");
            }
            {
                MediatorConfiguration.Consumption result = MediatorConfiguration.Consumption.valueOf("MESSAGE");
                ((QuarkusMediatorConfiguration) results[11]).setConsumption(result);
            }
            {
                Boolean result = false;
                ((QuarkusMediatorConfiguration) results[11]).setUseBuilderTypes(result);
            }
            {
                Boolean result = false;
                ((QuarkusMediatorConfiguration) results[11]).setBlocking(result);
            }
            {
                Class result = Class.forName("org.kie.kogito.trusty.service.common.messaging.incoming.ModelEventConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e", true, Thread.currentThread().getContextClassLoader());
                ((QuarkusMediatorConfiguration) results[11]).setInvokerClass(result);
            }
            {
                Boolean result = false;
                ((QuarkusMediatorConfiguration) results[11]).setBlockingExecutionOrdered(result);
            }
            {
                ((QuarkusMediatorConfiguration) results[11]).setBeanId("87bc26cca917bdd58e7cd0c6d2287f576076307b");
            }
            {
                Class result = Class.forName("java.util.concurrent.CompletionStage", true, Thread.currentThread().getContextClassLoader());
                ((QuarkusMediatorConfiguration) results[11]).setReturnType(result);
            }
            {
                Acknowledgment.Strategy result = Acknowledgment.Strategy.valueOf("MANUAL");
                ((QuarkusMediatorConfiguration) results[11]).setAcknowledgment(result);
            }
            {
                results[12] = results[11];
            }
            {
                ((Collection) results[13]).add(results[3]);
            }
            {
                ((Collection) results[13]).add(results[6]);
            }
            {
                ((Collection) results[13]).add(results[9]);
            }
            {
                ((Collection) results[13]).add(results[12]);
            }
            {
                // The four adds above insert the configurations in the order first, second,
                // publisher, fourth. The list in slot 14 therefore holds exactly four entries in
                // that order.
                results[14] = results[13];
            }
            {
                // Slots 15 to 20 carry three empty lists as the remaining createContext arguments.
                // Nothing is added to them in this task.
                results[15] = new ArrayList();
            }
            {
                results[16] = results[15];
            }
            {
                results[17] = new ArrayList();
            }
            {
                results[18] = results[17];
            }
            {
                results[19] = new ArrayList();
            }
            {
                results[20] = results[19];
            }
            {
                results[0] = new SmallRyeReactiveMessagingRecorder();
            }
            {
                // createContext receives the four-element mediator list and the three empty lists.
                // Its result is stored under proxykey117, and SyntheticBeansProcessor$initStatic
                // reads it back later.
                Object result = ((SmallRyeReactiveMessagingRecorder) results[0]).createContext((List) results[14], (List) results[16], (List) results[18], (List) results[20]);
                context.putValue("proxykey117", result);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    /**
     * The cast to the type variable T is unchecked and erased, so any Throwable, checked or not,
     * escapes unchanged. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
