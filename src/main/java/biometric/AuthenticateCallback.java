/*
 * Receives the outcome of a biometric authentication check through onResult.
 */
package biometric;

import com.didi.safety.onesdk.biometric.CheckBiometricAuthenticateResult;

public interface AuthenticateCallback {
    void onResult(CheckBiometricAuthenticateResult checkBiometricAuthenticateResult);
}
