/*
 * Provides one-call factories for a codec encryption pattern, media metrics event builders and a
 * class loader. Each passes its arguments straight to the framework constructor and keeps no
 * state. Each of the two empty functions only makes the holding class load.
 */
package coil3.size

import android.media.MediaCodec
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import dalvik.system.DelegateLastClassLoader

fun newCryptoInfoPattern(blocksToEncrypt: Int, blocksToSkip: Int): MediaCodec.CryptoInfo.Pattern =
  MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip)

fun newNetworkEventBuilder(): NetworkEvent.Builder = NetworkEvent.Builder()

fun newPlaybackErrorEventBuilder(): PlaybackErrorEvent.Builder = PlaybackErrorEvent.Builder()

fun newPlaybackMetricsBuilder(): PlaybackMetrics.Builder = PlaybackMetrics.Builder()

fun newPlaybackStateEventBuilder(): PlaybackStateEvent.Builder = PlaybackStateEvent.Builder()

fun newTrackChangeEventBuilder(trackType: Int): TrackChangeEvent.Builder = TrackChangeEvent.Builder(trackType)

/**
 * The returned loader searches dexPath before it asks parent, which reverses the usual
 * parent-first lookup.
 */
fun newDelegateLastClassLoader(dexPath: String?, parent: ClassLoader?): DelegateLastClassLoader =
  DelegateLastClassLoader(dexPath, parent)

public fun warmUpMetricsApi() {}

public fun ensureClassLoaded() {}
