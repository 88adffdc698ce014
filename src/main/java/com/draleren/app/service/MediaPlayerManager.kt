/*
 * Controls playback of one sound resource at a time and exposes its progress and completion.
 */
package com.draleren.app.service

import kotlinx.coroutines.flow.Flow

interface MediaPlayerManager {
    fun setSound(mediaResId: Int)

    fun play()

    fun clear()

    fun togglePlayPause(): Boolean

    val progress: Flow<Float>

    fun setOnSoundCompleteListener(
        listener: () -> Unit
    )
}
