/*
 * Tells Hilt to supply `MediaPlayerManagerImpl` wherever `MediaPlayerManager` is requested.
 */
package com.draleren.app.di

import com.draleren.app.service.MediaPlayerManager
import com.draleren.app.service.MediaPlayerManagerImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class MediaPlayerModule {
    @Binds
    abstract fun bindMediaPlayerManager(impl: MediaPlayerManagerImpl): MediaPlayerManager
}
