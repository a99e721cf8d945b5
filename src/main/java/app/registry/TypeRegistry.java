/*
 * Builds one shared RegistryEncoder when the class loads, mapping TypeRegistry, Handler and
 * HandlerEntry to their encoder singletons with an empty value-encoder map and the builder's
 * default fallback; subclasses only supply resolveHandler.
 */
package app.registry;

import java.util.HashMap;

import encoder.RegistryEncoder;
import encoder.TypeEncoder;
import model.Handler;
import model.HandlerEntry;

public abstract class TypeRegistry {
	public static final RegistryEncoder registry;

	static {
		// Encoders keyed by the type they handle; the second map drops any value encoder for that type.
		HashMap encoders = new HashMap<>();
		HashMap valueEncoders = new HashMap<>();
		TypeEncoder fallback = RegistryEncoder.Builder.defaultFallback;
		encoders.put(TypeRegistry.class, TypeRegistryEncoder.INSTANCE);
		valueEncoders.remove(TypeRegistry.class);
		encoders.put(Handler.class, HandlerEncoder.INSTANCE);
		valueEncoders.remove(Handler.class);
		encoders.put(HandlerEntry.class, HandlerEntryEncoder.INSTANCE);
		valueEncoders.remove(HandlerEntry.class);
		// Both maps are copied into new HashMaps, so the registry gets its own maps, separate from
		// the local builders.
		registry = new RegistryEncoder(new HashMap<>(encoders), new HashMap<>(valueEncoders), fallback);
	}

	public abstract Handler resolveHandler();
}
