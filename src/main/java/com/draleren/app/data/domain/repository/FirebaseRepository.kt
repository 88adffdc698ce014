/*
 * Mixes two calling styles: checkout, user creation and problem reports answer through callbacks,
 * while campaign info and the banner check are suspending calls returning Result.
 */
package com.draleren.app.data.domain.repository

import com.draleren.app.data.domain.model.StripePaymentData
import com.draleren.app.data.domain.model.UserInfo
import com.draleren.app.data.remote.dto.UserInfoDto
import com.draleren.app.data.remote.network.Result

interface FirebaseRepository {

    fun createStripeCheckoutSession(amount: Int, onSuccess: (StripePaymentData)-> Unit, onError: (Throwable) -> Unit)

    /**
     * Takes the remote DTO, not the domain UserInfo; the Boolean given to onComplete is its only
     * outcome.
     */
    fun createUserAfterPayment(userInfo: UserInfoDto, onComplete: (Boolean) -> Unit)

    fun reportProblem(description: String, onComplete: (Boolean) -> Unit)

    suspend fun getCampaignInfo() : Result<List<UserInfo>>

    suspend fun shouldShowReportPaymentBanner(): Result<Boolean>
}
