// Stand-in for an obfuscated protocol-buffer class (app.util.ed2): the checked exception thrown
// for malformed input; b() builds the one for invalid UTF-8.
package app.util;

import java.io.IOException;

public class ed2 extends IOException {
    public ed2(String message) {
        super(message);
    }

    public static ed2 b() {
        return new ed2("Protocol message had invalid UTF-8.");
    }
}
