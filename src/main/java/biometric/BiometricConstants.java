/*
 * Biometric constants: integer type codes, where face is 0 and fingerprint 1, plus two string key
 * names.
 */
package biometric;

public class BiometricConstants {
    public static final int TYPE_2 = 2;
    public static final String BIOMETRIC_SECRET = "didi_security_biometric_secret";
    public static final String BIOMETRIC_INFO = "biometric_info";
    public static final int TYPE_FACE = 0;
    public static final int TYPE_FINGERPRINT = 1;
}
