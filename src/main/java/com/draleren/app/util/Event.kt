package com.draleren.app.util

/** A value handed out once: observers that see it again after it was handled get null. */
class Event<T>(private val content: T) {
    private var handled = false

    /**
     * The first call returns the content and marks it handled. Every later call returns null.
     */
    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}
