package com.draleren.app.util

import com.google.gson.Gson

data class Wudhu(
    val list: List<WudhuModel>
) {
    companion object {
        /**
         * Gson fills fields by reflection, so a JSON string missing "list" leaves it null despite
         * the non-null type.
         */
        fun from(data: String): Wudhu =
            Gson().fromJson(data, Wudhu::class.java)
    }
}
