/*
 * Turns an execution id into a CloudEvent and pushes its JSON text into the processor that
 * getEventPublisher exposes as the outgoing stream. sendEvent builds the data object
 * {"executionId": id} and wraps it in a version 1 event with a fresh random UUID as id, the fixed
 * SOURCE and type ExplainabilityRequest. It then serializes the event and decodes the bytes as
 * UTF-8.
 */
package org.kie.kogito.trusty.service.common.messaging.outgoing;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;

import io.cloudevents.core.builder.CloudEventBuilder;
import io.cloudevents.jackson.JsonFormat;
import io.smallrye.mutiny.operators.multi.processors.SerializedProcessor;
import io.smallrye.mutiny.operators.multi.processors.UnicastProcessor;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.enterprise.context.ApplicationScoped;

import org.reactivestreams.Publisher;

/** Publishes the explainability requests, CloudEvents as JSON, on channel trusty-explainability-request. */
@ApplicationScoped
public class ExplainabilityRequestProducer {

    private static final URI SOURCE = URI.create("trusty-service");
    private static final JsonFormat FORMAT = new JsonFormat();

    /**
     * Unicast, so it serves a single subscriber; serialized, so onNext calls made from several
     * threads reach it one at a time.
     */
    private final SerializedProcessor<String, String> eventSubject = UnicastProcessor.<String> create().serialized();

    public Publisher<String> getEventPublisher() {
        return eventSubject;
    }

    public void sendEvent(String executionId) {
        byte[] data = JsonNodeFactory.instance.objectNode().put("executionId", executionId).toString()
                .getBytes(StandardCharsets.UTF_8);
        eventSubject.onNext(new String(FORMAT.serialize(CloudEventBuilder.v1().withId(UUID.randomUUID().toString())
                .withSource(SOURCE).withType("ExplainabilityRequest").withData("application/json", data).build()),
                StandardCharsets.UTF_8));
    }
}
