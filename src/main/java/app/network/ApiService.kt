/*
 * Declares the app's HTTP API as a Retrofit interface. Each suspend method maps to one relative
 * endpoint, and Retrofit generates the code that builds the request, sends it and decodes the
 * reply into an ApiResponse typed for that call. Most calls pass loose string maps, either as the
 * request body or as query parameters. A few send typed bodies or multipart forms instead. Because
 * the methods suspend and return the decoded body directly, a non-2xx status or a network failure
 * is thrown as an exception, which callers such as the viewmodel coroutines catch.
 */
package app.network

import com.prirara.wafierplus.network.models.AboutStoreModel
import com.prirara.wafierplus.network.models.AddCartModel
import com.prirara.wafierplus.network.models.AddressModel
import com.prirara.wafierplus.network.models.ApiResponse
import com.prirara.wafierplus.network.models.BestOffers
import com.prirara.wafierplus.network.models.BillModel
import com.prirara.wafierplus.network.models.ChechStatusModel
import com.prirara.wafierplus.network.models.CreateModel
import com.prirara.wafierplus.network.models.DiscountObject
import com.prirara.wafierplus.network.models.FavModel
import com.prirara.wafierplus.network.models.FavouriteModel
import com.prirara.wafierplus.network.models.GetCartModel
import com.prirara.wafierplus.network.models.HomeModel
import com.prirara.wafierplus.network.models.HomeStore
import com.prirara.wafierplus.network.models.NotoficationModel
import com.prirara.wafierplus.network.models.OfferDriver
import com.prirara.wafierplus.network.models.OrdersModel
import com.prirara.wafierplus.network.models.ProductDetailsModel
import com.prirara.wafierplus.network.models.Products
import com.prirara.wafierplus.network.models.RecharchCardModel
import com.prirara.wafierplus.network.models.ReviewsModel
import com.prirara.wafierplus.network.models.SendListPrice
import com.prirara.wafierplus.network.models.SettingModel
import com.prirara.wafierplus.network.models.StoreDetailsModel
import com.prirara.wafierplus.network.models.StoreModel
import com.prirara.wafierplus.network.models.UserModel
import com.prirara.wafierplus.network.models.WalletActivityModel
import com.prirara.wafierplus.network.models.cart_list_size

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.util.HashMap

/**
 * The paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it.
 */
interface ApiService {
    /**
     * Body maps go through the configured converter, so the field names the server sees are
     * exactly the keys the caller puts in the map.
     */
    @POST("user/login")
    suspend fun login( @Body params: HashMap<String, String>): ApiResponse<UserModel>

    @POST("user/update-profile")
    suspend fun updateProfile( @Body params: HashMap<String, String>): ApiResponse<UserModel>

    @POST("user/update-address")
    suspend fun updateAddress( @Body params: HashMap<String, String>): ApiResponse<String>

    @GET("user/cart")
    suspend fun getCart(): ApiResponse<GetCartModel.CartUser>

    @GET("user/notifications")
    suspend fun getNotification(): ApiResponse<List<NotoficationModel>>

    @POST("user/change-password")
    suspend fun changePassword( @Body params: HashMap<String, String>): ApiResponse<Any>

    @POST("user/update-payment")
    suspend fun updatePayment( @Body params: HashMap<String, String>): ApiResponse<Any>

    @POST("user/favourite-action")
    suspend fun actionFavourite( @Body params: HashMap<String, String>): ApiResponse<FavouriteModel>

    @POST("user/delete-address")
    suspend fun deleteAddress( @Body params: HashMap<String, String>): ApiResponse<String>

    /**
     * This is a POST, but the map goes into the URL query string, percent-encoded. Nothing is
     * written to the body.
     */
    @POST("send-contact")
    suspend fun submitContact(
         @QueryMap params: HashMap<String, String>
    ): ApiResponse<Any>

    @GET("user/get-favourites")
    suspend fun getFavourites(): ApiResponse<List<FavModel>>

    @POST("user/home")
    suspend fun getHome( @Body params: HashMap<String, String>): ApiResponse<HomeModel>

    @POST("user/send-code")
    suspend fun sendCode( @Body params: HashMap<String, String>): ApiResponse<Any>

    @POST("user/verify-code")
    suspend fun verifyCode( @Body params: HashMap<String, String>): ApiResponse<UserModel>

    @POST("user/register")
    suspend fun register( @Body params: HashMap<String, String>): ApiResponse<Any>

    @POST("user/create-order")
    suspend fun createOrder( @Body params: HashMap<String, String>): ApiResponse<CreateModel>

    /**
     * Each PartMap entry becomes a form part named by its key. Each prebuilt MultipartBody.Part in
     * the list is appended as it is, so an empty list adds no extra parts.
     */
    @POST("user/create-magic-order")
    @Multipart
    suspend fun createMagicOrder(
        @PartMap order: HashMap<String, RequestBody>,
        @Part list: List<MultipartBody.Part>
    ): ApiResponse<CreateModel>

    /**
     * Overloads the JSON updateProfile on the same path. Retrofit leaves out a null file part, so
     * this form can update fields without uploading a file.
     */
    @POST("user/update-profile")
    @Multipart
    suspend fun updateProfile(
             @PartMap params: HashMap<String, RequestBody>,
             @Part file: MultipartBody.Part?
    ): ApiResponse<UserModel>

    @POST("user/create-address")
    suspend fun createAddress( @Body params: HashMap<String, String>): ApiResponse<String>

    @GET("user/addresses")
    suspend fun getAddresses(): ApiResponse<List<AddressModel>>

    /**
     * Declares no body, so Retrofit sends this POST with an empty request body. The same holds for
     * getRechargingCards and getWalletActivities.
     */
    @POST("user/forgetWalletPin")
    suspend fun forgetWalletPin(): ApiResponse<WalletActivityModel>

    @POST("user/createWalletPin")
    suspend fun createWalletPin( @Body params: HashMap<String, String>): ApiResponse<Any>

    @POST("user/transfer-balance")
    suspend fun transferBalance( @Body params: HashMap<String, String>): ApiResponse<Any>

    @POST("user/resetWalletPin")
    suspend fun resetWalletPin( @Body params: HashMap<String, String>): ApiResponse<Any>

    /**
     * The cart item here is a typed model serialized whole, not a string map. Both cart calls
     * answer with cart_list_size.
     */
    @POST("user/add-to-cart")
    suspend fun addToCart( @Body cart: AddCartModel.AddProductToCart): ApiResponse<cart_list_size>

    @POST("user/remove-from-cart")
    suspend fun removeFromCart( @Body params: HashMap<String, String>): ApiResponse<cart_list_size>

    @GET("user/get-orders")
    suspend fun getOrders(): ApiResponse<List<OrdersModel>>

    @POST("user/try-again")
    suspend fun tryAgain(@Body params: HashMap<String, String>): ApiResponse<Any>

    @POST("user/cancel-order")
    suspend fun cancelOrder(@Body params: HashMap<String, String>): ApiResponse<Any>

    @POST("user/current-offer")
    suspend fun getCurrentOffer(
         @Body params: HashMap<String, String>
    ): ApiResponse<OfferDriver>

    /**
     * A GET cannot carry a body, so these filters travel as QueryMap entries, with each key and
     * value URL-encoded into the query string.
     */
    @GET("user/offers")
    suspend fun getOffers(
         @QueryMap params: HashMap<String, String>
    ): ApiResponse<List<BestOffers>>
    @GET("user/list-offers")
    suspend fun getOffersList(@QueryMap params: HashMap<String, String>
    ): ApiResponse<List<OfferDriver>>

    @POST("user/accept-offer")
    suspend fun acceptOffer(@Body params: HashMap<String, String>): ApiResponse<Any>

    /**
     * Takes a typed SendListPrice body rather than a string map.
     */
    @POST("user/confirm-price-list")
    suspend fun confirmPriceList(
         @Body params: SendListPrice
    ): ApiResponse<Any>

    /**
     * Along with send-contact, this is the only path outside the user/ prefix.
     */
    @GET("settings")
    suspend fun getSetting(): ApiResponse<SettingModel>

    @GET("user/stores-by-category")
    suspend fun getStoresByCategory(
         @QueryMap params: HashMap<String, String>
    ): ApiResponse<List<StoreModel>>

    @GET("user/search-products")
    suspend fun search(
         @QueryMap params: HashMap<String, String>
    ): ApiResponse<List<Products>>

    /**
     * search reads products by GET with query parameters. searchStores posts a body map and
     * returns stores.
     */
    @POST("user/search")
    suspend fun searchStores(@Body params: HashMap<String, String>): ApiResponse<List<HomeStore>>

    @GET("user/products-by-subCategory")
    suspend fun getProductsBySubCat(
         @QueryMap params: HashMap<String, String>
    ): ApiResponse<List<Products>>

    @POST("user/store-info")
    suspend fun getStoreInfo(@Body params: HashMap<String, String>): ApiResponse<AboutStoreModel.AboutStore>

    @POST("user/store-details")
    suspend fun getStoreDetails( @Body params: HashMap<String, String>): ApiResponse<StoreDetailsModel>

    /**
     * With encoded = true, userId is inserted as given, without percent-encoding. The caller must
     * pass text that is already valid in a URL path, such as a plain numeric id, because a slash
     * in it would add a path segment.
     */
    @GET("user/paymentStatus/{user_id}")
    suspend fun getCheckStatus(@Path(value = "user_id", encoded = true) userId: String): ApiResponse<ChechStatusModel>

    @POST("user/checkout")
    suspend fun checkout(@Body params: HashMap<String, String>): ApiResponse<String>

    @POST("user/store-reviews")
    suspend fun getReviews(@Body params: HashMap<String, String>): ApiResponse<ReviewsModel.getReviews>

    @POST("user/rate-driver")
    suspend fun rateDriver(@Body params: HashMap<String, String>): ApiResponse<Any>

    @GET("user/order-details")
    suspend fun getOrderDetails(@QueryMap params: HashMap<String, String>): ApiResponse<BillModel.GetOrderDetails>

    @GET("user/product-details")
    suspend fun getProductDetails(@QueryMap params: HashMap<String, String>): ApiResponse<ProductDetailsModel>

    @POST("user/recharging-cards")
    suspend fun getRechargingCards(): ApiResponse<RecharchCardModel.GetCards>

    @GET("user/getCouponValue")
    suspend fun getCouponValue(@QueryMap params: HashMap<String, String>): ApiResponse<DiscountObject>

    @POST("user/wallet-activities")
    suspend fun getWalletActivities(): ApiResponse<WalletActivityModel>


}
