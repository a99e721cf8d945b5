/*
 * A single stateless instance writes a Handler into the given map. Each entry is passed to
 * registry.encode, and the maps it returns are stored under "entries", in the handler's order,
 * beside "name".
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import encoder.RegistryEncoder;
import encoder.TypeEncoder;
import model.Handler;
import model.HandlerEntry;

/**
 * Encodes a Handler as its name and its encoded entries.
 */
public final class HandlerEncoder implements TypeEncoder {
    public static final HandlerEncoder INSTANCE = new HandlerEncoder();

    @Override
    public void encode(Object value, Map<String, Object> out, RegistryEncoder registry) {
        // Any value that is not a Handler throws ClassCastException here.
        Handler handler = (Handler) value;
        List<Map<String, Object>> entries = new ArrayList<>();
        for (HandlerEntry entry : handler.entries) {
            entries.add(registry.encode(entry));
        }
        out.put("name", handler.name);
        out.put("entries", entries);
    }
}
