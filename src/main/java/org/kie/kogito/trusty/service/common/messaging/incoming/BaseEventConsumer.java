/*
 * Common handling for the incoming channels. handleMessage encodes the String payload as UTF-8,
 * parses it with the CloudEvents JSON format and passes the event to the subclass's
 * handleCloudEvent. A runtime failure in parsing or handling is logged together with the payload
 * instead of being thrown.
 */
package org.kie.kogito.trusty.service.common.messaging.incoming;

import io.cloudevents.CloudEvent;
import io.cloudevents.jackson.JsonFormat;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletionStage;

import org.eclipse.microprofile.reactive.messaging.Message;
import org.jboss.logging.Logger;

public abstract class BaseEventConsumer {

    private static final Logger LOG = Logger.getLogger(BaseEventConsumer.class);
    private static final JsonFormat FORMAT = new JsonFormat();

    public CompletionStage<Void> handleMessage(Message<String> message) {
        try {
            handleCloudEvent(FORMAT.deserialize(message.getPayload().getBytes(StandardCharsets.UTF_8)));
        } catch (RuntimeException e) {
            // acked all the same: a failed stage would end the channel's stream
            LOG.errorf(e, "%s could not handle the message %s", getClass().getSimpleName(), message.getPayload());
        }
        return message.ack();
    }

    protected abstract void handleCloudEvent(CloudEvent event);
}
