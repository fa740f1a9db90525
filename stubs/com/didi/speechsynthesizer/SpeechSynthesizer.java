// Stand-in for the maker's speech synthesizer type: the engine a synthesizer listener hears from.
// The app's engine is TextToSpeechSynthesizer, on Android's TextToSpeech.
package com.didi.speechsynthesizer;

public interface SpeechSynthesizer {
}
