/*
 * Fixed set of recitation navigation targets, with OTHER following the named ones.
 */
package com.draleren.app.data.domain.model

enum class RecitationNavigation {
    DUA,
    ATTAHIYYAT,

    AWUDH,
    FATIHAH,
    FALAQ,
    IKHlAS,
    KAWTHAR,
    NASR,
    MASAD,
    KAFIRUN,
    NAS,
    SALAWAT,
    SUBHANEKE,

    OTHER
}
