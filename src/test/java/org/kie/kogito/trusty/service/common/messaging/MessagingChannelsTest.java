/*
 * Drives the application's messaging channels through the in-memory connector. Payloads go into
 * source channels, and explainability requests are read back from the
 * trusty-explainability-request sink. One application is started before all tests and stopped
 * after them. Each send waits for the message's acknowledgement, so the sink assertions run only
 * once the channel has handled it. The tests expect one request per decision trace event, none for
 * model events or results, and no stall after malformed input.
 */
package org.kie.kogito.trusty.service.common.messaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runner.ApplicationImpl;
import io.quarkus.runner.ReactiveMessagingStartup;
import io.smallrye.reactive.messaging.connectors.InMemorySink;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.eclipse.microprofile.reactive.messaging.Message;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MessagingChannelsTest {

    private static final ApplicationImpl APPLICATION = new ApplicationImpl();

    private InMemorySink<String> requests;

    @BeforeAll
    static void start() {
        APPLICATION.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        APPLICATION.stop();
    }

    @BeforeEach
    void clearRequests() {
        // The sink is emptied before each test, so each test counts only the requests produced by
        // its own messages.
        requests = ReactiveMessagingStartup.connector.sink("trusty-explainability-request");
        requests.clear();
    }

    private static String event(String id, String type) {
        // Builds a minimal CloudEvents 1.0 JSON envelope with empty data; event("execution-1",
        // "DecisionTraceEvent") puts execution-1 in the id field.
        return "{\"specversion\":\"1.0\",\"id\":\"" + id + "\",\"source\":\"/test\",\"type\":\"" + type + "\",\"data\":{}}";
    }

    private static void sendAndAwaitAck(String channel, String payload) throws Exception {
        CompletableFuture<Void> acked = new CompletableFuture<>();
        // The ack callback completes the future and hands it back as the acknowledgement's
        // CompletionStage, which releases the wait below.
        ReactiveMessagingStartup.connector.source(channel).send(Message.of(payload, () -> {
            acked.complete(null);
            return acked;
        }));
        acked.get(10, TimeUnit.SECONDS);
    }

    private String requestedExecutions() {
        return requests.received().stream().map(Message::getPayload).collect(Collectors.joining("\n"));
    }

    @Test
    void traceEventYieldsOneExplainabilityRequestForItsExecution() throws Exception {
        sendAndAwaitAck("kogito-tracing-decision", event("execution-1", "DecisionTraceEvent"));
        assertEquals(1, requests.received().size());
        assertTrue(requestedExecutions().contains("\"executionId\":\"execution-1\""), requestedExecutions());
    }

    @Test
    void modelEventAndExplainabilityResultAreAcked() throws Exception {
        sendAndAwaitAck("kogito-tracing-model", event("model-1", "DecisionModelEvent"));
        sendAndAwaitAck("trusty-explainability-result", event("result-1", "ExplainabilityResult"));
        assertEquals(0, requests.received().size());
    }

    @Test
    void malformedPayloadIsAckedAndTheChannelGoesOn() throws Exception {
        sendAndAwaitAck("kogito-tracing-decision", "not a cloud event");
        // This second payload lacks an id field, so it is also expected to yield no request.
        sendAndAwaitAck("kogito-tracing-decision", "{\"specversion\":\"1.0\",\"source\":\"/test\",\"type\":\"DecisionTraceEvent\"}");
        assertEquals(0, requests.received().size());
        sendAndAwaitAck("kogito-tracing-decision", event("execution-2", "DecisionTraceEvent"));
        assertEquals(1, requests.received().size());
        assertTrue(requestedExecutions().contains("\"executionId\":\"execution-2\""), requestedExecutions());
    }
}
