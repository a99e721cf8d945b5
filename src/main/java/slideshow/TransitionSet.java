package slideshow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import page.PageList;

/**
 * A slideshow's pages with the transitions that play over them, in order.
 */
public final class TransitionSet {
    public final PageList pages;
    public final List transitions;

    public TransitionSet(PageList pages, List transitions) {
        this.pages = pages;
        this.transitions = Collections.unmodifiableList(new ArrayList<>(transitions));
    }
}
