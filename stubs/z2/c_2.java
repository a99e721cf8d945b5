// Stand-in for an obfuscated Firebase-components class (z2.c_2, a component): the interface it
// provides, its dependencies, its kind (0 a single value, 1 a member of a set) and its factory.
// a(type) starts a builder: set d (kind) and e (factory), add dependencies with a(o_2), build
// with b().
package z2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c_2<T> {
    public final Class<T> anInterface;
    public final List<o_2> dependencies;
    public final int kind;
    public final f_2 factory;

    private c_2(Class<T> anInterface, List<o_2> dependencies, int kind, f_2 factory) {
        this.anInterface = anInterface;
        this.dependencies = Collections.unmodifiableList(new ArrayList<>(dependencies));
        this.kind = kind;
        this.factory = factory;
    }

    public static <T> a_2<T> a(Class<T> anInterface) {
        return new a_2<>(anInterface);
    }

    /** Builder of a component. */
    public static final class a_2<T> {
        private final Class<T> anInterface;
        private final List<o_2> dependencies = new ArrayList<>();
        public int d;
        public f_2 e;

        a_2(Class<T> anInterface) {
            this.anInterface = anInterface;
        }

        /** Adds a dependency; a component may not depend on the interface it provides. */
        public a_2<T> a(o_2 dependency) {
            if (dependency.anInterface == anInterface) {
                throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
            }
            dependencies.add(dependency);
            return this;
        }

        /** Builds the component; it must have a factory. */
        public c_2<T> b() {
            if (e == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new c_2<>(anInterface, dependencies, d, e);
        }
    }
}
