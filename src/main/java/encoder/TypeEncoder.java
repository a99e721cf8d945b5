package encoder;

import java.util.Map;

/**
 * Writes one object's fields into out, encoding nested objects through the registry.
 */
public interface TypeEncoder {
    void encode(Object value, Map<String, Object> out, RegistryEncoder registry);
}
