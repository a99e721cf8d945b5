package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A named handler and its entries, in order.
 */
public final class Handler {
    public final String name;
    public final List<HandlerEntry> entries;

    public Handler(String name, List<HandlerEntry> entries) {
        this.name = name;
        this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
    }
}
