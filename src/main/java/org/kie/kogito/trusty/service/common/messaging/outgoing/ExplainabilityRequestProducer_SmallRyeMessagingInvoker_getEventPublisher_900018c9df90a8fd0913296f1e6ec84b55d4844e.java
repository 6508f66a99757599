/*
 * Turns a call through the Invoker interface into a call of getEventPublisher on the held bean,
 * returning that method's result and ignoring every argument passed to invoke.
 */
package org.kie.kogito.trusty.service.common.messaging.outgoing;

import io.smallrye.reactive.messaging.Invoker;

public class ExplainabilityRequestProducer_SmallRyeMessagingInvoker_getEventPublisher_900018c9df90a8fd0913296f1e6ec84b55d4844e implements Invoker {

    private final Object beanInstance;

    public ExplainabilityRequestProducer_SmallRyeMessagingInvoker_getEventPublisher_900018c9df90a8fd0913296f1e6ec84b55d4844e(Object beanInstance) {
        this.beanInstance = beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        // The cast throws ClassCastException if the constructor was given anything other than an
        // ExplainabilityRequestProducer.
        return ((ExplainabilityRequestProducer) beanInstance).getEventPublisher();
    }
}
