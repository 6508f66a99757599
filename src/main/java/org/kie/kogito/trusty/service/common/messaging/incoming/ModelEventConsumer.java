/*
 * Handles a model CloudEvent parsed by BaseEventConsumer by logging its id, type and source at
 * info level, with no other effect.
 */
package org.kie.kogito.trusty.service.common.messaging.incoming;

import io.cloudevents.CloudEvent;

import javax.enterprise.context.ApplicationScoped;

import org.jboss.logging.Logger;

/** Consumes the model events of channel kogito-tracing-model. */
@ApplicationScoped
public class ModelEventConsumer extends BaseEventConsumer {

    private static final Logger LOG = Logger.getLogger(ModelEventConsumer.class);

    @Override
    protected void handleCloudEvent(CloudEvent event) {
        LOG.infof("Model event %s of type %s received from %s", event.getId(), event.getType(), event.getSource());
    }
}
