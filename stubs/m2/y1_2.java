// Stand-in for an obfuscated Google library interface (m2.y1_2): a supplier of one flag value.
package m2;

public interface y1_2 {
    Object zza_4();
}
