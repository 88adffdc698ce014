package com.draleren.app.util

import android.content.Context
import android.content.res.Resources
import com.draleren.app.R
import com.google.gson.Gson

/**
 * One page of PrayerActivity. An empty text marks a heading page; image is a drawable name, sound
 * an asset path, rekat the page's rakah (0 for none).
 */
data class PrayerModel(
    val title: String,
    val text: String,
    val image: String?,
    val sound: String?,
    val rekat: Int
)

/**
 * The pages of one prayer from assets/prayers.json: index 0 is the preparation, 1 to 5 the five
 * prayers. The file names string resources for title and text, so the pages follow the language.
 */
fun getPrayersList(context: Context, resources: Resources, prayerIndex: Int): List<PrayerModel> {
    /**
     * The whole file is read and parsed on every call. use closes the reader.
     */
    val data = context.assets.open("prayers.json").bufferedReader().use { it.readText() }
    /**
     * A prayerIndex outside the top-level array throws.
     */
    return Gson().fromJson(data, Array<Array<PrayerModel>>::class.java)[prayerIndex].map {
        // title and text hold resource names. An unknown name makes getIdentifier return 0, and
        // getString then throws.
        it.copy(title = resources.getStringNamed(it.title, context), text = resources.getStringNamed(it.text, context))
    }
}

/** The string resource of that name in the app's package; an empty name gives "". */
fun Resources.getStringNamed(name: String, context: Context): String =
    if (name.isEmpty()) "" else getString(getIdentifier(name, "string", context.packageName))

/** Title and subtitle shown above a page: its own title and its rakah. */
fun getInfo(model: PrayerModel, context: Context): Pair<String, String> {
    val rekats = listOf(R.string.first_rekat, R.string.second_rekat, R.string.third_rekat, R.string.fourth_rekat)
    // rekat 1 to 4 picks a rakah string, so rekat 3 gives third_rekat. A value of 0, a negative or
    // anything above 4 gives "".
    return model.title to (rekats.getOrNull(model.rekat - 1)?.let { context.getString(it) } ?: "")
}
