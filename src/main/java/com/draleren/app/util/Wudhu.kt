/*
 * Parses the wudhu.json asset with Gson into a Wudhu, then copies each step, swapping title and
 * description for getStringNamed's results.
 */
package com.draleren.app.util

import android.content.Context
import android.content.res.Resources
import com.google.gson.Gson

data class Wudhu(
    val list: List<WudhuModel>
) {
    companion object {
        /**
         * Gson fills list from a top-level JSON key named list.
         */
        fun from(data: String): Wudhu =
            Gson().fromJson(data, Wudhu::class.java)
    }
}

/** The wudhu steps from assets/wudhu.json, which names string resources for title and description. */
fun getAbdestList(context: Context, resources: Resources): List<WudhuModel> =
    Wudhu.from(context.assets.open("wudhu.json").bufferedReader().use { it.readText() }).list.map {
        it.copy(title = resources.getStringNamed(it.title, context), description = resources.getStringNamed(it.description, context))
    }
