// Stand-in for the maker's voice-collection recorder: tracks whether a collection is recording and
// tells the finish listeners, once each, when it stops. The microphone itself is the device's.
package voicecollect;

import java.util.ArrayList;
import java.util.List;

public class VoiceCollectRecorder {
    private static boolean recording;
    private static final List<Runnable> FINISH_LISTENERS = new ArrayList<>();

    public static synchronized boolean isRecording() {
        return recording;
    }

    public static synchronized void start() {
        recording = true;
    }

    public static void stop() {
        List<Runnable> listeners;
        synchronized (VoiceCollectRecorder.class) {
            recording = false;
            listeners = new ArrayList<>(FINISH_LISTENERS);
            FINISH_LISTENERS.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    public static synchronized void addFinishListener(Runnable listener) {
        FINISH_LISTENERS.add(listener);
    }
}
