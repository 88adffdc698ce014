/*
 * Reads and writes Firestore data for donations, problem reports and payment sessions on behalf of
 * the signed-in Firebase user. The suspend reads await their Tasks inside safeApiCall and return
 * Result values, while the writes report back through Boolean or error callbacks attached to the
 * Task. Donation users and feedback lists sit under one shared donation document. A checkout
 * session is created under the user's customer document and then watched through
 * observeCheckoutSession until its payment fields arrive.
 */
package com.draleren.app.data.repository

import android.os.Build
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.draleren.app.data.domain.model.FeedbackUser
import com.draleren.app.data.domain.model.StripePaymentData
import com.draleren.app.data.domain.model.UserInfo
import com.draleren.app.data.domain.repository.CacheRepository
import com.draleren.app.data.domain.repository.FirebaseRepository
import com.draleren.app.data.mapper.toDomainModel
import com.draleren.app.data.remote.dto.UserInfoDto
import com.draleren.app.data.remote.network.Result
import com.draleren.app.data.remote.network.safeApiCall
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

@Singleton
class FirebaseRepositoryImpl @Inject constructor(
    private val cacheRepository: CacheRepository
) : FirebaseRepository {
    /**
     * The users and feedback-users subcollections both hang off this shared parent document.
     */
    private val donationDoc = Firebase.firestore
        .collection("donation_data")
        .document("main_state")
    private val reportedProblemDoc = Firebase.firestore.collection("reported_problems")

    override suspend fun getCampaignInfo(): Result<List<UserInfo>> {
        return safeApiCall {
            val auth = Firebase.auth.currentUser
            val response = donationDoc
                .collection("users")
                .get()
                .await()
            // mapNotNull drops any document whose conversion yields null.
            val dtoList = response.documents.mapNotNull {
                it.toObject<UserInfoDto>()
            }

            dtoList.map {
                // A signed-out caller passes an empty id to the mapper.
                it.toDomainModel(auth?.uid.orEmpty())
            }
        }
    }

    override fun createUserAfterPayment(userInfo: UserInfoDto, onComplete: (Boolean) -> Unit) {

        val auth = Firebase.auth.currentUser

        val donationData = mapOf(
            "name" to userInfo.name,
            "contribution" to userInfo.contribution,
            "message" to userInfo.message,
            "userId" to auth?.uid,
            "countryCode" to userInfo.countryCode
        )

        donationDoc
            .collection("users")
            .document()
            .set(donationData)
            .addOnSuccessListener {
                onComplete(true)
            }
            .addOnFailureListener { e ->
                onComplete(false)
            }
    }

    override fun reportProblem(description: String, onComplete: (Boolean) -> Unit) {

        val auth = Firebase.auth.currentUser
        // This blocks the calling thread until the cached language is read, because this method is
        // not suspending.
        val language = runBlocking { cacheRepository.getLanguage() }

        val brand = Build.BRAND
        val model = Build.MODEL
        val androidVersion = Build.VERSION.RELEASE
        val sdkVersion = Build.VERSION.SDK_INT
        val currentTimeMillis = System.currentTimeMillis()
        val locale = Locale.getDefault()
        // reportDate is stored as display text in the device locale and default time zone, not as
        // a numeric timestamp.
        val formatter = SimpleDateFormat("dd MMM yyyy, HH:mm", locale)
        val date = Date(currentTimeMillis)
        val formattedDate = formatter.format(date)

        val reportData = mapOf(
            "userId" to (auth?.uid ?: "anonymous"),
            "description" to description,
            "deviceBrand" to brand,
            "deviceModel" to model,
            "androidVersion" to androidVersion,
            "sdkVersion" to sdkVersion,
            "language" to language,
            "reportDate" to formattedDate,
        )

        reportedProblemDoc
            .document()
            .set(reportData)
            .addOnSuccessListener { onComplete(true) }
            .addOnFailureListener { onComplete(false) }
    }

    override suspend fun shouldShowReportPaymentBanner(): Result<Boolean> {
        return safeApiCall {
            val auth = Firebase.auth.currentUser
            // Only the first feedback-users document is read. The result is true only if its
            // userIds list contains the current uid, and a missing document, field or conversion
            // gives false.
            donationDoc
                .collection("feedback-users")
                .limit(1)
                .get()
                .await()
                .documents.firstOrNull()
                ?.toObject<FeedbackUser>()
                ?.userIds
                ?.contains(auth?.uid)
                ?: false
        }
    }

    override fun createStripeCheckoutSession(
        amount: Int,
        onSuccess: (StripePaymentData) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // With no signed-in user the method returns at once, and neither callback runs.
        val auth = Firebase.auth.currentUser ?: return
        val document = Firebase.firestore
            .collection("customers")
            .document(auth.uid)
            .collection("checkout_sessions")
            .document()

        document
            .set(
                mapOf(
                    "client" to "mobile",
                    "mode" to "payment",
                    "currency" to "eur",
                    "amount" to amount,
                    "success_url" to "https://example.com/success",
                    "cancel_url" to "https://example.com/cancel",
                    "payment_method_types" to listOf("card", "paypal", "link")
                )
            )
            .addOnSuccessListener {
                // Listening starts only after the session write succeeds, so the observer watches
                // a document that already exists. A failed write goes straight to onError.
                observeCheckoutSession(
                    ref = document,
                    onSuccess = onSuccess,
                    onError = onError,
                )
            }
            .addOnFailureListener {
                onError(it)
            }
    }
}
