package com.draleren.app.ui.design.typography

/**
 * The app's text roles. Each role's sizes are composables declared on it (Body.kt, Title.kt,
 * Label.kt, Headline.kt, Button.kt), so callers write Text.Title.M(...).
 */
object Text {
    /**
     * Stateless markers that serve only as receivers for the size extensions.
     */
    object Body
    object Title
    object Label
    object Headline
    object Button
}
