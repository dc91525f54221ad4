package dev.pribevia.v2box.box

import com.google.gson.Gson
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This is a form-encoded POST. Returning Response means non-2xx replies come back as values
 * instead of exceptions.
 */
interface BoxApiServer {
    @Headers("Cache-Control: no-cache", "Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("verify-subscription")
    suspend fun verifySubscriptionByToken(
        @Field("item_id") itemId: String?,
        @Field("purchase_token") purchaseToken: String?,
        @Field("package_name") packageName: String?
    ): Response<BoxPurchaseResponseModel>

    companion object {
        private val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("https://services.example/payment/api/")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()

        // A single shared client is built when the companion object is first used.
        val instance: BoxApiServer = retrofit.create(BoxApiServer::class.java)
    }
}
