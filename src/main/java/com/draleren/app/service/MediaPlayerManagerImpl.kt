/*
 * Wraps a single Android `MediaPlayer` that is replaced on each `setSound` and freed by `clear`.
 * Callers load a resource with `setSound` and then start it with `play` or `togglePlayPause`.
 * Progress is collected while playback runs, and the completion callback fires when playback
 * finishes. All of these calls act on the shared `mediaPlayer` field.
 */
package com.draleren.app.service

import android.content.Context
import android.media.MediaPlayer

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

@Singleton
class MediaPlayerManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : MediaPlayerManager {

    private var mediaPlayer: MediaPlayer? = null
    private var onSoundCompleteListener: (() -> Unit)? = null

    override fun setSound(mediaResId: Int) {
        // The old player is released first so its native resources are freed before a new one is
        // created.
        mediaPlayer?.release()
        mediaPlayer = null

        mediaPlayer = MediaPlayer.create(context, mediaResId).apply {
            // The listener field is read when completion happens, so a listener set after
            // `setSound` still takes effect.
            setOnCompletionListener {
                onSoundCompleteListener?.invoke()
            }
        }
    }

    override fun togglePlayPause(): Boolean {
        // Returns true when playback is now running. It returns false when it just paused or when
        // no sound is loaded.
        return synchronized(this) {
            mediaPlayer?.let { mediaPlayer ->
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                    false
                } else {
                    mediaPlayer.start()
                    true
                }
            } ?: false
        }
    }

    private fun calculateProgress(): Float {
        val player = mediaPlayer ?: return 0f
        val total = player.duration
        val current = player.currentPosition
        // The result is a fraction from 0 to 1, for example 50000 ms played of 200000 ms gives
        // 0.25. A duration of 0 or less, such as -1 when the length is unknown, yields 0.
        return if (total > 0) current.toFloat() / total else 0f
    }

    // Emits the playback position every 100 ms until playback stops
    override val progress: Flow<Float> = flow {
        // This is a cold flow, so each collector runs its own loop. Collection must start after
        // playback begins, because a paused or missing player ends the flow at once, and it does
        // not resume on its own.
        while (coroutineContext.isActive) {
            if (mediaPlayer == null) break

            if (mediaPlayer?.isPlaying == true) {
                val progress = calculateProgress()
                emit(progress)
            } else {
                break
            }
            delay(100)
        }
    }

    override fun setOnSoundCompleteListener(listener: () -> Unit) {
        onSoundCompleteListener = listener
    }

    override fun play() {
        mediaPlayer?.start()
    }

    override fun clear() {
        // After this, `play` and `togglePlayPause` do nothing until `setSound` loads a new
        // resource.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
