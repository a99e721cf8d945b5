/*
 * A single stateless instance copies a HandlerEntry's key and value into the map unchanged,
 * without passing them back through the registry.
 */
package app.registry;

import java.util.Map;

import encoder.RegistryEncoder;
import encoder.TypeEncoder;
import model.HandlerEntry;

/**
 * Encodes a HandlerEntry as its key and value.
 */
public final class HandlerEntryEncoder implements TypeEncoder {
    public static final HandlerEntryEncoder INSTANCE = new HandlerEntryEncoder();

    @Override
    public void encode(Object value, Map<String, Object> out, RegistryEncoder registry) {
        HandlerEntry entry = (HandlerEntry) value;
        out.put("key", entry.key);
        out.put("value", entry.value);
    }
}
