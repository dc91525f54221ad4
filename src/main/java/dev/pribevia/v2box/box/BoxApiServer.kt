package dev.pribevia.v2box.box

import com.google.gson.Gson
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ServerStorage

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
        // The base URL is read from the settings on each use (default: the service's own URL), so
        // a run or test can point the verification at a server on this machine.
        private val retrofit: Retrofit
            get() = Retrofit.Builder()
                .baseUrl(ServerStorage.getSettingsKv().decodeString("pref_verify_base_url", "https://services.example/payment/api/")!!)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()

        val instance: BoxApiServer
            get() = retrofit.create(BoxApiServer::class.java)
    }
}
