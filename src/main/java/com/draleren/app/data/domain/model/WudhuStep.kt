package com.draleren.app.data.domain.model

// Wudhu adımları için data model
data class WudhuStep(val titleResId: Int, val descriptionResId: Int, val imageResId: Int)
