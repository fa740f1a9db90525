/*
 * Contracts for frame-based audio handling: a processor takes byte buffers and manages frame
 * listeners, with separate init and error callbacks.
 */
package voice.params;

public interface VoiceProcessor {

    interface FrameProcessor {
        /**
         * Fields in an interface are implicitly static, so each of these 320-byte arrays is a
         * single buffer shared by every implementation.
         */
        byte[] INPUT_BUFFER = new byte[FRAME_SIZE];
        byte[] OUTPUT_BUFFER = new byte[FRAME_SIZE];

        void process(byte[] buf, int len);

        void addFrameListener(FrameListener listener);

        void removeFrameListener(FrameListener listener);
    }

    interface FrameListener {
        void onFrame(byte[] buf, int len);
    }


    interface InitListener {
        void onInit(ErrorListener errorListener);
    }

    interface ErrorListener {
        void onError(int code, String msg);
    }

    int FRAME_SIZE = 320;
}
