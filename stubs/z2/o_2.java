// Stand-in for an obfuscated Firebase-components class (z2.o_2, a dependency): the type of
// dependency (0 optional, 1 required, 2 set), how it is injected (0 direct, 1 provider) and the
// class depended on.
package z2;

public final class o_2 {
    public final int type;
    public final int injection;
    public final Class<?> anInterface;

    public o_2(int type, int injection, Class<?> anInterface) {
        this.type = type;
        this.injection = injection;
        this.anInterface = anInterface;
    }
}
