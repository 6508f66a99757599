package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Duration;
import java.time.ZoneId;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void rootsAreReadFromTheConfigurationAndTheDefaults() {
        // These properties must be set before readConfig, or they are not part of what it reads.
        System.setProperty("quarkus.thread-pool.max-threads", "7");
        System.setProperty("quarkus.vertx.eventbus.connect-timeout", "5s");
        // The quotes keep "a.b" as one tenant name, so the dot is not read as a path separator.
        System.setProperty("quarkus.oidc.\"a.b\".auth-server-url", "http://localhost:8180");
        System.setProperty("quarkus.log.category.\"org.kie\".level", "DEBUG");
        Config.readConfig();
        // application.properties, through a PARENT group
        assertEquals(false, Config.OidcConfig.defaultTenant.tenantEnabled);
        // system properties, under a derived root name and a nested group
        assertEquals(OptionalInt.of(7), Config.ThreadPoolConfig.maxThreads);
        assertEquals(Duration.ofSeconds(5), Config.VertxConfiguration.eventbus.connectTimeout);
        // a PARENT map's entry, quoted, with an item of a superclass
        assertEquals(Set.of("a.b"), Config.OidcConfig.namedTenants.keySet());
        assertEquals(Optional.of("http://localhost:8180"), Config.OidcConfig.namedTenants.get("a.b").authServerUrl);
        // no entry where the value lacks the item (level)
        assertEquals(Set.of(), Config.LogBuildTimeConfig.categories.keySet());
        // defaults
        assertEquals(20, Config.VertxConfiguration.workerPoolSize);
        assertEquals(Optional.of(ZoneId.of("UTC")), Config.JacksonBuildTimeConfig.timezone);
        assertEquals(Optional.empty(), Config.ShutdownConfig.timeout);
    }
}
