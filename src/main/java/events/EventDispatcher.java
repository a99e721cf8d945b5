package events;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide event hub: listeners register and unregister, and every posted event reaches each
 * registered listener at once.
 */
public final class EventDispatcher {
    private static EventDispatcher instance;

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onEvent(Object event);
    }

    public static synchronized EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    public void register(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Delivers at once; every post comes from the main thread.
     */
    public void post(Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
