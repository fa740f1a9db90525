/*
 * Creates AMR encoders in two ways. createEncoder returns a new AmrEncoderV2. createSystemEncoder
 * looks up a platform encoder for the format from createFormat and configures it to encode. It
 * returns null if no encoder matches, or if creating or configuring one throws.
 */
package zf;

import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;

import androidx.annotation.RequiresApi;

import log.DebugLog;

/**
 * amr编码器创建器
 */
public class AmrEncoderFactory {

    /**
     * 日志输出
     */
    public static final String TAG = "AmrEncoderFactory -> ";

    public static final String DRIVER_AMR_ENCODER_CONTROL_V3 = "driver_amr_encoder_control_V3";

    /**
     * 创建amr编码器
     */
    public AmrEncoderFactory.AmrEncoderBase createEncoder() {
        DebugLog.log(TAG, "create AmrEncoderWithDiAmrLibV2");
        return new AmrEncoderV2();
    }
    /**
     * 创建amr编码器的媒体格式 (AMR-NB, 8000Hz, 单声道)
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final MediaFormat createFormat() {
        // audio/3gpp is the AMR-NB MIME type; 8000 Hz and one channel are that codec's fixed
        // parameters.
        MediaFormat mediaFormat = MediaFormat.createAudioFormat("audio/3gpp", 8000,
                1);
        // 12200 bps is AMR-NB's highest mode, 12.2 kbit/s.
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 12200);
        return mediaFormat;
    }
    /**
     * 完全复用系统编码器的能力
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final MediaCodec createSystemEncoder() {
        MediaFormat mediaFormat = createFormat();
        // A null name means that no regular codec can encode this format, which skips straight to
        // returning null.
        String encoderName = new MediaCodecList(MediaCodecList.REGULAR_CODECS).findEncoderForFormat(mediaFormat);
        if (encoderName != null) {
            try {
                MediaCodec encoder = MediaCodec.createByCodecName(encoderName);
                // Null surface and crypto suit a plain audio encoder; the flag selects encode
                // mode.
                encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                return encoder;
            } catch (Exception e) {
                DebugLog.log(TAG, "Failed to createSystemAmrEncoder. ", e.getLocalizedMessage());
            }
        }
        return null;

    }
    /**
     * amr编码器的抽象基类
     */
    public static abstract class AmrEncoderBase extends codec.BaseCodec implements codec.Codec.Encoder, codec.Codec.Configurable {}
}
