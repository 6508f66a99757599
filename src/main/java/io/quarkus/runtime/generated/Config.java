/*
 * Reads each config root once at startup. readConfig builds a SmallRyeConfig, installs it through
 * QuarkusConfigFactory and fills the static fields that startup tasks read. readRoot derives a
 * root's prefix, and read creates the object reflectively and walks its fields using fields and
 * key. Nested groups recurse, Map fields go through readMap, and other fields are converted from
 * the property value or the ConfigItem default. readMap uses keys to decide which properties under
 * a map's key form an entry, and converter picks a converter from the field's generic type.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.util.StringUtil;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * The config roots that the startup tasks read, filled from the configuration (application.properties, system
 * properties, the environment) and the {@link ConfigItem} defaults, as Quarkus's generated Config does.
 */
public class Config {

    /**
     * Null until readConfig runs; volatile, so threads started later see the roots it set.
     */
    public static volatile io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;
    public static volatile io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration;
    public static volatile io.quarkus.jackson.runtime.JacksonBuildTimeConfig JacksonBuildTimeConfig;
    public static volatile io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig;
    public static volatile io.quarkus.oidc.runtime.OidcConfig OidcConfig;
    public static volatile io.quarkus.runtime.TlsConfig TlsConfig;
    public static volatile io.quarkus.runtime.logging.LogConfig LogConfig;
    public static volatile io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig;
    public static volatile io.quarkus.runtime.console.ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static volatile io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig;

    public static void readConfig() {
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build();
        QuarkusConfigFactory.setConfig(config);
        ThreadPoolConfig = readRoot(config, io.quarkus.runtime.ThreadPoolConfig.class);
        VertxConfiguration = readRoot(config, io.quarkus.vertx.core.runtime.config.VertxConfiguration.class);
        JacksonBuildTimeConfig = readRoot(config, io.quarkus.jackson.runtime.JacksonBuildTimeConfig.class);
        HttpBuildTimeConfig = readRoot(config, io.quarkus.vertx.http.runtime.HttpBuildTimeConfig.class);
        OidcConfig = readRoot(config, io.quarkus.oidc.runtime.OidcConfig.class);
        TlsConfig = readRoot(config, io.quarkus.runtime.TlsConfig.class);
        LogConfig = readRoot(config, io.quarkus.runtime.logging.LogConfig.class);
        LogBuildTimeConfig = readRoot(config, io.quarkus.runtime.logging.LogBuildTimeConfig.class);
        ConsoleRuntimeConfig = readRoot(config, io.quarkus.runtime.console.ConsoleRuntimeConfig.class);
        ShutdownConfig = readRoot(config, io.quarkus.runtime.shutdown.ShutdownConfig.class);
    }

    private static <T> T readRoot(SmallRyeConfig config, Class<T> root) {
        // Each root class must carry a ConfigRoot annotation, because getAnnotation returns null
        // otherwise.
        String name = root.getAnnotation(ConfigRoot.class).name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            // When the name is HYPHENATED_ELEMENT_NAME, a trailing Config or Configuration is
            // stripped, along with an optional BuildTime, RunTime or Runtime before it, and the
            // rest is hyphenated. For example, LogBuildTimeConfig becomes Log and then log, giving
            // quarkus.log, and VertxConfiguration gives quarkus.vertx.
            name = StringUtil.hyphenate(root.getSimpleName().replaceFirst("(BuildTime|RunTime|Runtime)?Config(uration)?$", ""));
        }
        return read(config, root, "quarkus." + name);
    }

    private static <T> T read(SmallRyeConfig config, Class<T> type, String prefix) {
        try {
            // The type needs a no-argument constructor, which may be private because it is made
            // accessible.
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Field field : fields(type)) {
                field.setAccessible(true);
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                String key = key(field, prefix);
                if (field.getType().isAnnotationPresent(ConfigGroup.class)) {
                    field.set(object, read(config, field.getType(), key));
                } else if (field.getType() == Map.class) {
                    field.set(object, readMap(config, field, key));
                } else {
                    String value = config.getConfigValue(key).getValue();
                    if (value == null) {
                        // With no property set, the ConfigItem default is used; a field without
                        // ConfigItem, or whose default is NO_DEFAULT, gets an empty string.
                        value = item == null || item.defaultValue().equals(ConfigItem.NO_DEFAULT) ? "" : item.defaultValue();
                    }
                    // an empty value leaves a plain field as it is and an Optional one empty
                    Object converted = value.isEmpty() && !field.getType().getSimpleName().startsWith("Optional") ? null
                            : converter(config, field.getGenericType()).convert(value);
                    if (converted != null) {
                        field.set(object, converted);
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            // A nested group's failure arrives here as an IllegalStateException and passes through
            // unchanged, so the message names the innermost group and prefix.
            throw new IllegalStateException("Cannot read the config group " + type.getName() + " at " + prefix, e);
        }
    }

    /**
     * Collects the instance fields of the class and of each superclass up to Object, subclass
     * fields first, skipping static and synthetic fields.
     */
    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * PARENT reuses the prefix itself, and HYPHENATED_ELEMENT_NAME, also used when ConfigItem is
     * absent, hyphenates the field name. ELEMENT_NAME keeps the name as declared, and any other
     * name is used as written. For example, a field maxLevel under quarkus.log gives
     * quarkus.log.max-level.
     */
    private static String key(Field field, String prefix) {
        ConfigItem item = field.getAnnotation(ConfigItem.class);
        String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
        return name.equals(ConfigItem.PARENT) ? prefix
                : prefix + "." + (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? StringUtil.hyphenate(field.getName())
                        : name.equals(ConfigItem.ELEMENT_NAME) ? field.getName() : name);
    }

    // a group's item keys under the prefix, a map's ending in a dot
    private static Set<String> keys(Class<?> type, String prefix) {
        Set<String> keys = new HashSet<>();
        for (Field field : fields(type)) {
            String key = key(field, prefix);
            if (field.getType().isAnnotationPresent(ConfigGroup.class)) {
                keys.addAll(keys(field.getType(), key));
            } else {
                keys.add(field.getType() == Map.class ? key + "." : key);
            }
        }
        return keys;
    }

    // an entry for each first segment under the key (quoted if it holds dots) followed by an item of the value
    private static Map<String, Object> readMap(SmallRyeConfig config, Field field, String key) {
        // The value type is the second type argument, and it decides whether entries are read as
        // groups or converted as plain values.
        Type value = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[1];
        boolean group = value instanceof Class && ((Class<?>) value).isAnnotationPresent(ConfigGroup.class);
        // A group's item keys are built with an empty prefix, so each starts with a dot and lines
        // up with item below. A plain map uses only the empty key, so it matches just the exact
        // key plus one segment.
        Set<String> keys = group ? keys((Class<?>) value, "") : Set.of("");
        Map<String, Object> map = new HashMap<>();
        for (String property : config.getPropertyNames()) {
            if (property.startsWith(key + ".")) {
                String rest = property.substring(key.length() + 1);
                // For a map at key x.m, property x.m."a.b".level gives segment "a.b" with its
                // quotes and item .level, while x.m.c.level gives segment c and the same item.
                String segment = rest.startsWith("\"") ? rest.substring(0, rest.indexOf('"', 1) + 1) : rest.split("\\.")[0];
                String item = rest.substring(segment.length());
                if (keys.stream().anyMatch(k -> k.endsWith(".") ? item.startsWith(k) : item.equals(k))) {
                    // computeIfAbsent reads a group entry only once, although each of its
                    // properties matches. The quotes are dropped from the map key but kept in the
                    // prefix passed to read, so the group's own keys still resolve.
                    map.computeIfAbsent(segment.replace("\"", ""), name -> group ? read(config, (Class<?>) value, key + "." + segment)
                            : converter(config, value).convert(config.getConfigValue(property).getValue()));
                }
            }
        }
        return map;
    }

    private static Converter<?> converter(SmallRyeConfig config, Type type) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        Type argument = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
        // Optional and List wrap the converter of their element type recursively, so
        // Optional<List<String>> becomes an optional converter around a collection converter
        // around the String one. OptionalInt uses the Integer converter and enums use
        // HyphenateEnumConverter. Any other class needs a converter registered in the config.
        if (raw == Optional.class) {
            return Converters.newOptionalConverter(converter(config, argument));
        } else if (raw == List.class) {
            return Converters.newCollectionConverter(converter(config, argument), ArrayList::new);
        } else if (raw == OptionalInt.class) {
            return Converters.newOptionalIntConverter(config.requireConverter(Integer.class));
        } else if (raw.isEnum()) {
            return new HyphenateEnumConverter(raw);
        }
        return config.requireConverter(raw);
    }
}
