/*
 * Room entity holding a city name and its country, also made java.io.Serializable.
 */
package com.draleren.app.data.domain.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
@Entity
data class City(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val country: String,
    @ColumnInfo(name = "city_name") val city: String,
):Serializable
