/*
 * Starts the application and checks three things: that startup registered the expected suppliers
 * in ArcRecorder.supplierMap, that the Vert.x instance runs tasks on its own context, and that
 * ReactiveMessagingStartup.connector was set. The finally block stops the application even when an
 * assertion fails. The last assertion checks that stop reset the started state.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import io.quarkus.arc.runtime.ArcRecorder;
import io.vertx.core.Vertx;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class ApplicationImplTest {

    @Test
    void startRunsEveryTaskAndStopEndsIt() throws Exception {
        ApplicationImpl application = new ApplicationImpl();
        application.start(new String[] { "--flag" });
        try {
            // The key doubles as the assertion message, so a failure names the missing entry.
            for (String key : List.of(
                    "io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                    "io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                    "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
                    "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                    "io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c")) {
                assertNotNull(ArcRecorder.supplierMap.get(key), key);
            }
            // The supplier builds or returns the Vertx instance on get(); the cast relies on that
            // supplier producing a Vertx.
            Vertx vertx = (Vertx) ArcRecorder.supplierMap.get("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c").get();
            CompletableFuture<Boolean> ran = new CompletableFuture<>();
            // Vertx.currentContext() is non-null only on a thread running a Vert.x context, so
            // true proves the task ran on one.
            vertx.runOnContext(ignored -> ran.complete(Vertx.currentContext() != null));
            // Waits at most ten seconds, so a task that never runs fails with TimeoutException
            // rather than hanging the test.
            assertEquals(true, ran.get(10, TimeUnit.SECONDS));
            assertNotNull(ReactiveMessagingStartup.connector);
        } finally {
            application.stop();
        }
        // Sits outside the try, so it runs only after stop has returned.
        assertEquals(false, application.isStarted());
    }
}
