/*
 * Retrofit interface for account, authentication, registration, favorites and region endpoints,
 * all under the v3.4 prefix relative to the client's base URL. Every method returns an unexecuted
 * Call, so nothing is sent until the caller runs execute or enqueue on it. There are two login
 * paths. One posts credentials directly. The other first sends a phone number or email and then
 * posts the received code to new-auth/login. Both paths yield LoginResponse.
 */
package com.syvivex.b2b.network.api

import com.syvivex.b2b.network.AccountResponse
import com.syvivex.b2b.network.AnchorTokenResponse
import com.syvivex.b2b.network.AuthResponse
import com.syvivex.b2b.network.LoginBody
import com.syvivex.b2b.network.LoginEmailBody
import com.syvivex.b2b.network.LoginResponse
import com.syvivex.b2b.network.LoginSmsOrCallBody
import com.syvivex.b2b.network.LoginWithCodeBody
import com.syvivex.b2b.network.OperationalDataResponse
import com.syvivex.b2b.network.QRCodeBody
import com.syvivex.b2b.network.RegionListResponse
import com.syvivex.b2b.network.RegistrationResponse
import com.syvivex.b2b.network.RestorePasswordBody
import com.syvivex.b2b.network.RestorePasswordResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface AccountApi {

    @POST("v3.4/auth/login")
    fun login(@Body loginBody: LoginBody): Call<LoginResponse>


    @GET("v3.4/cabinet/user")
    fun getAccount(): Call<AccountResponse>


    @GET("v3.4/cabinet/operational_data")
    fun getOperationalData(): Call<OperationalDataResponse>


    @POST("v3.4/auth/register")
    @Multipart
    fun registerUser(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
                     @Part attach1: MultipartBody.Part,
                     @Part attach2: MultipartBody.Part,
                     @Part attach3: MultipartBody.Part): Call<RegistrationResponse>


    @POST("v3.4/cabinet/scan_barcode")
    fun sendQRCode(@Body qrCode: QRCodeBody): Call<RegistrationResponse>


    @GET("v3.4/cabinet/regions")
    fun getRegions(): Call<RegionListResponse>


    @GET("v3.4/favorite-products")
    fun getFavorites(): Call<List<String>>


    /**
     * Favorites are added and removed by GET, with the product ref URL-encoded into the path
     * segment.
     */
    @GET("v3.4/favorite-products/{productRef}/add")
    fun addFavorite(@Path("productRef") productRef: String): Call<ResponseBody>


    @GET("v3.4/favorite-products/{productRef}/remove")
    fun removeFavorite(@Path("productRef") productRef: String): Call<ResponseBody>


    @POST("v3.4/auth/restore_password")
    fun restorePassword(@Body restorePasswordBody: RestorePasswordBody): Call<RestorePasswordResponse>


    @POST("v3.4/new-auth/sms")
    fun sendPhoneFromSms(@Body loginSmsOrCallBody: LoginSmsOrCallBody): Call<AuthResponse>


    @POST("v3.4/new-auth/call")
    fun sendPhoneFromCall(@Body loginSmsOrCallBody: LoginSmsOrCallBody): Call<AuthResponse>


    @POST("v3.4/new-auth/email")
    fun sendEmail(@Body loginEmailBody: LoginEmailBody): Call<AuthResponse>


    @POST("v3.4/new-auth/login")
    fun loginWithCode(@Body loginBody: LoginWithCodeBody): Call<LoginResponse>

    @GET("v3.4/get-anchor-token")
    fun getAnchorToken(): Call<AnchorTokenResponse>
}
