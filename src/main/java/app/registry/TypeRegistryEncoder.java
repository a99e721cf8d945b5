/*
 * A shared instance writes a TypeRegistry as one "handler" field: the map registry.encode returns
 * for the resolved handler.
 */
package app.registry;

import java.util.Map;

import encoder.RegistryEncoder;
import encoder.TypeEncoder;

/**
 * Encodes a TypeRegistry as the handler it resolves.
 */
public final class TypeRegistryEncoder implements TypeEncoder {
    public static final TypeRegistryEncoder INSTANCE = new TypeRegistryEncoder();

    @Override
    public void encode(Object value, Map<String, Object> out, RegistryEncoder registry) {
        out.put("handler", registry.encode(((TypeRegistry) value).resolveHandler()));
    }
}
