/*
 * Declares a media player contract: setting the data source, prepare and playback control,
 * position and video-size queries, track and metadata access, and one nested callback interface
 * per event. Listeners are registered through the setters, and every callback receives the player
 * as its first argument. The int constants form action, error, info and state groups. Most groups
 * are told apart only by value range, and some values are shared across groups.
 */
package media;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

import mediainfo.MetadataListener;
import mediainfo.TrackInfo;

public abstract interface MediaPlayerApi
{
  /**
   * ACTION codes run from 1 to 3, and ACTION_STOP has the same value as ERROR_UNKNOWN, 1, so a
   * value can only be read against the group it came from.
   */
  public static final int ACTION_PAUSE = 2;
  public static final int ACTION_RESUME = 3;
  public static final int ACTION_STOP = 1;

  /**
   * Every error code except ERROR_UNKNOWN is negative, which keeps them apart from the positive
   * info and state codes.
   */
  public static final int ERROR_IO = -1004;

  public static final int ERROR_MALFORMED = -1007;

  public static final int ERROR_TIMED_OUT = -110;

  public static final int ERROR_UNKNOWN = 1;

  public static final int ERROR_UNSUPPORTED = -1010;

  /**
   * Info codes fall in two bands, 701 to 902 and 10001 to 10100, and none of them repeats a state
   * value.
   */
  public static final int INFO_AUDIO_START = 10006;

  public static final int INFO_AUDIO_UPDATE = 10008;

  public static final int INFO_BAD_INTERLEAVING = 800;

  public static final int INFO_BANDWIDTH = 703;

  public static final int INFO_BUFFERING_END = 702;

  public static final int INFO_BUFFERING_START = 701;

  public static final int INFO_METADATA_UPDATE = 802;

  public static final int INFO_NOT_SEEKABLE = 801;

  public static final int INFO_PLAYBACK_COMPLETE = 10100;

  public static final int INFO_SEEK_DONE = 10002;

  public static final int INFO_SUBTITLE_START = 10001;

  public static final int INFO_SUBTITLE_TIMED_OUT = 900;

  public static final int INFO_SUBTITLE_UPDATE = 10009;

  public static final int INFO_TIMED_OUT_SUBTITLE = 902;

  public static final int INFO_TIMED_TEXT_UPDATE = 10004;

  public static final int INFO_TRACK_CHANGE = 10005;

  public static final int INFO_VIDEO_LAGGING = 10003;

  public static final int INFO_VIDEO_ROTATION = 10007;

  /**
   * State values sit between the info values: STATE_BUFFERING, 700, comes just before
   * INFO_BUFFERING_START, 701, and STATE_PLAYING, 901, lies between the subtitle time-out codes
   * 900 and 902. Tests must therefore compare exact values, not ranges.
   */
  public static final int STATE_BUFFERING = 700;

  public static final int STATE_PLAYING = 901;

  public static final int STATE_PREPARED = 200;

  public static final int STATE_RELEASED = 100;

  /**
   * TargetApi(14) only tells lint to check this method against API level 14; it adds no runtime
   * version check.
   */
  @TargetApi(14)
  public abstract void setDataSource(Context paramContext, Uri paramUri, Map<String, String> paramMap)
    throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

  @Deprecated
  public abstract void setLooping(boolean paramBoolean);

  public abstract void setMuted(boolean paramBoolean);

  public abstract void setOnBufferingUpdateListener(OnBufferingUpdateListener paramOnBufferingUpdateListener);

  public abstract void setOnErrorListener(OnErrorListener paramOnErrorListener);

  public abstract void setCacheEnabled(boolean paramBoolean);

  public abstract void setOnSeekCompleteListener(OnSeekCompleteListener paramOnSeekCompleteListener);

  /**
   * Media can be supplied as a string, as a Uri with or without a header map, or as a file
   * descriptor; each overload declares IOException along with the unchecked exceptions.
   */
  public abstract void setDataSource(String paramString)
    throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

  public abstract void setDataSource(Context paramContext, Uri paramUri)
    throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

  @Deprecated
  public abstract void setScreenOnWhilePlaying(boolean paramBoolean);

  public abstract int getVideoWidth();

  public abstract MediaMetadata getMetadata();

  public abstract void prepare()
    throws IllegalStateException;

  public abstract boolean isLooping();

  public abstract void setOnInfoListener(OnInfoListener paramOnInfoListener);

  public abstract TrackInfo[] getTrackInfo();

  public abstract void setOnMetadataListener(MetadataListener paramMetadataListener);

  @Deprecated
  public abstract boolean isSeekable();

  public abstract int getVideoHeight();

  public abstract void setOnVideoSizeChangedListener(OnVideoSizeChangedListener paramOnVideoSizeChangedListener);

  public abstract int getVideoSarNum();

  public abstract void setVolume(float paramFloat1, float paramFloat2);

  public abstract void setAudioStreamType(int paramInt);

  public abstract void setDisplay(SurfaceHolder paramSurfaceHolder);

  public abstract int getVideoSarDen();

  public abstract void setDataSourceFd(FileDescriptor paramFileDescriptor)
    throws IOException, IllegalArgumentException, IllegalStateException;

  public abstract void setOnTimedTextListener(OnTimedTextListener paramOnTimedTextListener);

  public abstract void setSurface(Surface paramSurface);

  public abstract void setOnPreparedListener(OnPreparedListener paramOnPreparedListener);

  @Deprecated
  public abstract void setWakeMode(Context paramContext, int paramInt);

  public abstract void setOnCompletionListener(OnCompletionListener paramOnCompletionListener);

  public abstract int getAudioSessionId();

  /**
   * Position, duration and seekTo use long, while video dimensions and the sample-aspect parts are
   * returned as int.
   */
  public abstract long getCurrentPosition();

  public abstract String getDataSource();

  public abstract long getDuration();

  public abstract boolean isPlaying();

  public abstract void pause()
    throws IllegalStateException;

  public abstract void release();

  public abstract void reset();

  public abstract void seekTo(long paramLong)
    throws IllegalStateException;

  public abstract void start()
    throws IllegalStateException;

  public abstract void stop()
    throws IllegalStateException;

  public static abstract interface OnBufferingUpdateListener
  {
    public abstract void onBufferingUpdate(MediaPlayerApi paramMediaPlayerApi, int paramInt);
  }

  public static abstract interface OnCompletionListener
  {
    public abstract void onCompletion(MediaPlayerApi paramMediaPlayerApi);
  }

  public static abstract interface OnErrorListener
  {
    /**
     * Only onError and onInfo return a value; what the player does with that boolean depends on
     * the implementation.
     */
    public abstract boolean onError(MediaPlayerApi paramMediaPlayerApi, int paramInt1, int paramInt2);
  }

  public static abstract interface OnInfoListener
  {
    public abstract boolean onInfo(MediaPlayerApi paramMediaPlayerApi, int paramInt1, int paramInt2);
  }

  public static abstract interface OnPreparedListener
  {
    public abstract void onPrepared(MediaPlayerApi paramMediaPlayerApi);
  }

  public static abstract interface OnSeekCompleteListener
  {
    public abstract void onSeekComplete(MediaPlayerApi paramMediaPlayerApi);
  }

  public static abstract interface OnTimedTextListener
  {
    public abstract void onTimedText(MediaPlayerApi paramMediaPlayerApi, TimedText paramTimedText);
  }

  public static abstract interface OnVideoSizeChangedListener
  {
    /**
     * This callback takes four int values after the player, more than any other listener here.
     */
    public abstract void onVideoSizeChanged(MediaPlayerApi paramMediaPlayerApi, int paramInt1, int paramInt2, int paramInt3, int paramInt4);
  }
}
