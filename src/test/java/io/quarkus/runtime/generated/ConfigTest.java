package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.time.ZoneId;
import java.util.Optional;
import java.util.OptionalInt;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void rootsAreReadFromTheConfigurationAndTheDefaults() {
        System.setProperty("quarkus.thread-pool.max-threads", "7");
        System.setProperty("quarkus.vertx.eventbus.connect-timeout", "5s");
        Config.readConfig();
        // application.properties, through a PARENT group
        assertEquals(false, Config.OidcConfig.defaultTenant.tenantEnabled);
        // system properties, under a derived root name and a nested group
        assertEquals(OptionalInt.of(7), Config.ThreadPoolConfig.maxThreads);
        assertEquals(Duration.ofSeconds(5), Config.VertxConfiguration.eventbus.connectTimeout);
        // defaults
        assertEquals(20, Config.VertxConfiguration.workerPoolSize);
        assertEquals(Optional.of(ZoneId.of("UTC")), Config.JacksonBuildTimeConfig.timezone);
        assertEquals("q", Config.HttpBuildTimeConfig.nonApplicationRootPath);
        assertEquals(Optional.empty(), Config.ShutdownConfig.timeout);
        assertTrue(Config.OidcConfig.namedTenants.isEmpty());
    }
}
