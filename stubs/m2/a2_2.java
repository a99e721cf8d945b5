// Stand-in for an obfuscated Google library class (m2.a2_2): the list of flag holders in use;
// reading it makes sure they are set up.
package m2;

import h2.na;

import java.util.Collections;
import java.util.List;

public final class a2_2 {
    public static final List<na> a = Collections.singletonList(na.r);
}
