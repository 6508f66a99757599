/*
 * Wires the reactive-messaging mediators at runtime. It fetches the messaging context from Arc's
 * supplier map and builds the four beans by hand. For each mediator configuration it then creates
 * a mediator, gives it its bean and an invoker, and attaches it to an in-memory channel. Outgoing
 * mediators push their stream into the connector's subscriber, and the rest subscribe to the
 * connector's publisher. This task is last in doStart.
 */
package io.quarkus.runner;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.reactive.messaging.AbstractMediator;
import io.smallrye.reactive.messaging.Invoker;
import io.smallrye.reactive.messaging.PublisherDecorator;
import io.smallrye.reactive.messaging.PublisherMediator;
import io.smallrye.reactive.messaging.Shape;
import io.smallrye.reactive.messaging.SubscriberMediator;
import io.smallrye.reactive.messaging.connectors.InMemoryConnector;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;

import javax.enterprise.inject.Instance;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.reactive.streams.operators.SubscriberBuilder;
import org.kie.kogito.trusty.service.common.messaging.incoming.ExplainabilityResultConsumer;
import org.kie.kogito.trusty.service.common.messaging.incoming.ModelEventConsumer;
import org.kie.kogito.trusty.service.common.messaging.incoming.TraceEventConsumer;
import org.kie.kogito.trusty.service.common.messaging.outgoing.ExplainabilityRequestProducer;

/**
 * Connects the mediators of the reactive messaging context to their beans and channels, as Arc's beans and
 * SmallRye's MediatorManager do in a full Quarkus build. The channels run on SmallRye's {@link InMemoryConnector},
 * the stand-in for the broker: {@link #connector} sends to the incoming channels and reads the outgoing one.
 */
public class ReactiveMessagingStartup implements StartupTask {

    /**
     * Null until deploy has wired every mediator; it is volatile, so other threads that read it
     * see the connector only after the wiring is done.
     */
    public static volatile InMemoryConnector connector;

    /**
     * An Instance that iterates as empty, so the mediators get no decorators; any method other
     * than iterator throws UnsupportedOperationException naming that method.
     */
    @SuppressWarnings("unchecked")
    private static final Instance<PublisherDecorator> NO_DECORATORS = (Instance<PublisherDecorator>) Proxy.newProxyInstance(
            Instance.class.getClassLoader(), new Class<?>[] { Instance.class }, (proxy, method, args) -> {
                if (method.getName().equals("iterator")) {
                    return Collections.emptyIterator();
                }
                throw new UnsupportedOperationException(method.getName());
            });

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ReactiveMessagingStartup.deploy");
        // The supplier is called at once, so its entry has to be in the map by the time this task
        // runs.
        SmallRyeReactiveMessagingContext messaging = (SmallRyeReactiveMessagingContext) ArcRecorder.supplierMap.get(
                "io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c")
                .get();
        // A single producer is used both by the trace consumer and as its own mediator's bean, so
        // both work on the same instance.
        ExplainabilityRequestProducer explainabilityRequestProducer = new ExplainabilityRequestProducer();
        Map<String, Object> beans = Map.of(
                "a0c0f1303713ffd281f8a2d8a46c975c029b128d", new TraceEventConsumer(explainabilityRequestProducer),
                "821fe9de39832d938f5db20c8694cc5abedf9860", new ExplainabilityResultConsumer(),
                "87bc26cca917bdd58e7cd0c6d2287f576076307b", new ModelEventConsumer(),
                "5f7226188a0ab485cf6c7173e969c9ecff5f85f3", explainabilityRequestProducer);
        InMemoryConnector inMemory = new InMemoryConnector();
        try {
            for (QuarkusMediatorConfiguration configuration : messaging.getMediatorConfigurations()) {
                Object bean = beans.get(configuration.getBeanId());
                // A PUBLISHER shape gets a PublisherMediator, and every other shape is treated as
                // a subscriber.
                AbstractMediator mediator = configuration.shape() == Shape.PUBLISHER ? new PublisherMediator(configuration)
                        : new SubscriberMediator(configuration);
                mediator.setDecorators(NO_DECORATORS);
                // Builds the invoker through its one-argument Object constructor, passing the
                // bean; any reflective failure ends up in the IllegalStateException below.
                mediator.setInvoker((Invoker) configuration.getInvokerClass().getConstructor(Object.class).newInstance(bean));
                mediator.initialize(bean);
                if (configuration.getOutgoing() != null) {
                    // run starts the flow at once, so the mediator's output goes into the outgoing
                    // channel from here on.
                    mediator.getStream().to((SubscriberBuilder) inMemory.getSubscriberBuilder(channel(configuration.getOutgoing()))).run();
                } else {
                    // A mediator without an outgoing channel is fed from the publisher of the
                    // first incoming channel name, then started.
                    mediator.connectToUpstream(inMemory.getPublisherBuilder(channel(configuration.getIncoming().get(0))));
                    mediator.run();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create a messaging invoker", e);
        }
        connector = inMemory;
    }

    /**
     * Builds a config holding only channel-name, which the InMemoryConnector reads to choose the
     * channel.
     */
    private static Config channel(String name) {
        return new SmallRyeConfigBuilder().withDefaultValue("channel-name", name).build();
    }
}
