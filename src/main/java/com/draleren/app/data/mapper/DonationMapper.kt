/*
 * Builds a UserInfo from the DTO, defaulting a missing name and contribution, and marks the entry
 * as the caller's own when userId equals id.
 */
package com.draleren.app.data.mapper

import com.draleren.app.data.domain.model.UserInfo
import com.draleren.app.data.remote.dto.UserInfoDto

fun UserInfoDto.toDomainModel(id: String): UserInfo {
    return UserInfo(
        name = this.name ?: "Anonymous",
        message = this.message,
        contribution = this.contribution ?: 0,
        contributionFormatted = "€" + (this.contribution ?: 0).toString(),
        isUser = this.userId == id,
        countryCode = this.countryCode,
    )
}
