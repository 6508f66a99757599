/*
 * Lets a mediator call ExplainabilityResultConsumer.handleMessage. The bean is fixed at
 * construction, and invoke casts it and the first argument to a Message, then returns the
 * completion stage from handleMessage.
 */
package org.kie.kogito.trusty.service.common.messaging.incoming;

import io.smallrye.reactive.messaging.Invoker;

import org.eclipse.microprofile.reactive.messaging.Message;

public class ExplainabilityResultConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e implements Invoker {

    private final Object beanInstance;

    public ExplainabilityResultConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e(Object beanInstance) {
        this.beanInstance = beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        return ((ExplainabilityResultConsumer) beanInstance).handleMessage((Message) args[0]);
    }
}
