// Stand-in for the maker's speech synthesizer error: a code and what went wrong.
package com.didi.speechsynthesizer.publicutility;

public class SpeechError {
    public final int errorCode;
    public final String errorDescription;

    public SpeechError(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return "SpeechError(" + errorCode + ", " + errorDescription + ")";
    }
}
