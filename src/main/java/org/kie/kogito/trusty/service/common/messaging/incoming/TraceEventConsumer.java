/*
 * For each decision-trace CloudEvent parsed by BaseEventConsumer, asks the injected
 * ExplainabilityRequestProducer to send a request that uses the event's id as the execution id. A
 * runtime exception from sendEvent goes to BaseEventConsumer, which logs it.
 */
package org.kie.kogito.trusty.service.common.messaging.incoming;

import io.cloudevents.CloudEvent;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.kie.kogito.trusty.service.common.messaging.outgoing.ExplainabilityRequestProducer;

/** Consumes the decision traces of channel kogito-tracing-decision and asks for their explanation. */
@ApplicationScoped
public class TraceEventConsumer extends BaseEventConsumer {

    private final ExplainabilityRequestProducer explainabilityRequestProducer;

    @Inject
    public TraceEventConsumer(ExplainabilityRequestProducer explainabilityRequestProducer) {
        this.explainabilityRequestProducer = explainabilityRequestProducer;
    }

    @Override
    protected void handleCloudEvent(CloudEvent event) {
        explainabilityRequestProducer.sendEvent(event.getId());
    }
}
