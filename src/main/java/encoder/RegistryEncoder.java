package encoder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Encodes objects into field maps, with the encoder registered for each object's class (an object
 * encoder first, then a value encoder), or the fallback for any other class.
 */
public final class RegistryEncoder {
    private final Map<Class<?>, TypeEncoder> encoders;
    private final Map<Class<?>, TypeEncoder> valueEncoders;
    private final TypeEncoder fallback;

    public RegistryEncoder(Map<Class<?>, TypeEncoder> encoders, Map<Class<?>, TypeEncoder> valueEncoders, TypeEncoder fallback) {
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }

    /** The encoder registered for type or, failing that, for its nearest superclass. */
    public TypeEncoder encoderFor(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            TypeEncoder encoder = encoders.get(c);
            if (encoder == null) {
                encoder = valueEncoders.get(c);
            }
            if (encoder != null) {
                return encoder;
            }
        }
        return fallback;
    }

    /** The value's fields, in the order its encoder writes them. */
    public Map<String, Object> encode(Object value) {
        Map<String, Object> out = new LinkedHashMap<>();
        encoderFor(value.getClass()).encode(value, out, this);
        return out;
    }

    public static final class Builder {
        /** Used for a class with no encoder: it refuses the object. */
        public static final TypeEncoder defaultFallback = new TypeEncoder() {
            @Override
            public void encode(Object value, Map<String, Object> out, RegistryEncoder registry) {
                throw new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
        };

        private Builder() {
        }
    }
}
