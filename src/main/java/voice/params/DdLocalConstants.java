/*
 * Names of local voice components and the c++_shared runtime, plus a fixed sample rate of 32000.
 */
package voice.params;

public interface DdLocalConstants {
    String DD_LOCAL_WAKE = "DDLocalWAKE";
    String DD_LOCAL_OFFLINE_ASR = "DDLocalOfflineAsr";
    String DD_LOCAL_ALG = "DDLocalALG";
    String CPP_SHARED = "c++_shared";
    String DD_LOCAL_COMPRESSION ="DDLocalCompression";
    String DD_LOCAL_DNN_VAD = "DDLocalDnnVAD";
    int SAMPLE_RATE = 32000;


}
