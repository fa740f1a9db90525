// Stand-in for the maker's safety SDK: the outcome of a biometric check.
package com.didi.safety.onesdk.biometric;

public class CheckBiometricAuthenticateResult {
}
