/*
 * Declares the contract a video player exposes: read-only properties report its playback state,
 * and the methods drive it. Because every property is a val, callers can change state only through
 * the methods. setDataSource accepts a null url and null headers, so implementations must handle
 * both.
 */
package vp

interface PlayerControl {
    val tcpSpeed: Long
    val duration: Long
    val maxVolume: Int
    val volume: Int
    val currentPosition: Long
    val bufferPercentage: Int
    val isPlaying: Boolean
    val isVideoEnabled: Boolean
    val isInitialized: Boolean
    val isBuffering: Boolean
    val isStalled: Boolean
    val isPrepared: Boolean
    val isCompleted: Boolean
    val isLive: Boolean
    val isLooping: Boolean
    val isSeekable: Boolean
    val hasError: Boolean
    val isFullscreen: Boolean
    val isSeeking: Boolean

    fun primitiveIsMuted(): Boolean


    fun start()
    fun pause()
    fun release()
    fun reset()
    fun seekTo(pos: Long)
    fun stop()
    fun isMuted(): Boolean
    fun setDataSource(url: String?, headers: Map<String, String>?)
    fun setPosition(position: Long)
    fun prepare()
    fun mute()
    fun setLooping(continueFromLastPosition: Boolean)
    fun adjustSpeed(speed: Float): Float
    fun setSpeed(speed: Float)
    fun setVolume(volume: Int)
}
