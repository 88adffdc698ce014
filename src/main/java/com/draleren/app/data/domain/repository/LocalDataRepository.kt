/*
 * Serves content synchronously: ablution steps, the recitation list, and each recitation's parts
 * and title, keyed by RecitationNavigation.
 */
package com.draleren.app.data.domain.repository

import com.draleren.app.data.domain.model.RecitationItem
import com.draleren.app.data.domain.model.RecitationNavigation
import com.draleren.app.data.domain.model.RecitationPart
import com.draleren.app.data.domain.model.WudhuStep

interface LocalDataRepository {
    fun getWudhuSteps(): List<WudhuStep>
    fun getRecitation(id: RecitationNavigation): List<RecitationPart>
    /**
     * Returns an Int, not text, so callers resolve the title themselves.
     */
    fun getRecitationTitle(id: RecitationNavigation): Int
    fun getRecitationList(): List<RecitationItem>
}
