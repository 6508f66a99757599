/*
 * Handles an explainability-result CloudEvent, once BaseEventConsumer has parsed it, by logging
 * its id, type and source at info level; it keeps no state and sends nothing on.
 */
package org.kie.kogito.trusty.service.common.messaging.incoming;

import io.cloudevents.CloudEvent;

import javax.enterprise.context.ApplicationScoped;

import org.jboss.logging.Logger;

/** Consumes the explainability results of channel trusty-explainability-result. */
@ApplicationScoped
public class ExplainabilityResultConsumer extends BaseEventConsumer {

    private static final Logger LOG = Logger.getLogger(ExplainabilityResultConsumer.class);

    @Override
    protected void handleCloudEvent(CloudEvent event) {
        LOG.infof("Explainability result %s of type %s received from %s", event.getId(), event.getType(), event.getSource());
    }
}
