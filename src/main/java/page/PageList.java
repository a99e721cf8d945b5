package page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pages of a slideshow, in show order: the image paths picked for it.
 */
public final class PageList {
    private final List<String> pages;

    public PageList(List<String> pages) {
        this.pages = Collections.unmodifiableList(new ArrayList<>(pages));
    }

    /** The number of pages in the slideshow. */
    public int size() {
        return pages.size();
    }
}
