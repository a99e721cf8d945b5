// Stand-in for an obfuscated Firebase-components interface (z2.f_2, a component factory): c()
// builds the component's instance, reading what it needs from the container.
package z2;

public interface f_2 {
    Object c(a0_2 container);
}
