/*
 * Exposes the app's network requests to the UI as LiveData streams of Resource values, each built
 * with the liveData builder on the IO dispatcher so the work runs off the main thread once an
 * observer is active. Most methods follow one pattern: emit a LOADING resource, call a method on
 * repository.apiRepository.apiService, then emit either a success wrapping the response or an
 * ERROR carrying the exception message. The rest pass this view model, and sometimes the builder
 * scope, to separate helpers and let them produce the values. Every call builds a new LiveData, so
 * calling a method twice sends its request twice.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.resource.LoadStatus
import app.network.resource.Resource
import app.repository.AppRepository
import com.prirara.wafierplus.network.models.AddCartModel
import com.prirara.wafierplus.network.models.ApiResponse
import com.prirara.wafierplus.network.models.BestOffers
import com.prirara.wafierplus.network.models.BillModel
import com.prirara.wafierplus.network.models.ChechStatusModel
import com.prirara.wafierplus.network.models.FavouriteModel
import com.prirara.wafierplus.network.models.NotoficationModel
import com.prirara.wafierplus.network.models.OfferDriver
import com.prirara.wafierplus.network.models.ProductDetailsModel
import com.prirara.wafierplus.network.models.Products
import com.prirara.wafierplus.network.models.RecharchCardModel
import com.prirara.wafierplus.network.models.SendListPrice
import com.prirara.wafierplus.network.models.WalletActivityModel
import com.prirara.wafierplus.network.models.cart_list_size
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The repository is public because helpers receive this view model and reach the API through it.
 */
class MainViewModel(val repository: AppRepository) : ViewModel() {

    /**
     * The returned LiveData emits at most two values, LOADING and then success or ERROR. The block
     * starts only when the LiveData gains an active observer. The androidx builder cancels an
     * unfinished block after its inactive timeout and reruns it on reactivation, which sends the
     * request again.
     */
    fun acceptOffer(params: HashMap<String, String>): LiveData<Resource<ApiResponse<Any>>> =
        liveData(Dispatchers.IO) {
            // LOADING carries null data and a null message so observers can show progress before
            // the response arrives.
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                // Any exception thrown by the service call skips this emit and goes to the catch
                // below, so no success follows a failure.
                emit(Resource.success(repository.apiRepository.apiService.acceptOffer(params)))
            } catch (exception: Exception) {
                // Exceptions without a message fall back to the fixed text, so observers always
                // get a non-null error string.
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Same LOADING, success or ERROR sequence, with a FavouriteModel payload.
     */
    fun favouriteAction(params: HashMap<String, String>): LiveData<Resource<ApiResponse<FavouriteModel>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(repository.apiRepository.apiService.actionFavourite(params)))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Same sequence; the payload type is Any, so observers cast or ignore it.
     */
    fun sendCode(params: HashMap<String, String>): LiveData<Resource<ApiResponse<Any>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(repository.apiRepository.apiService.sendCode(params)))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * The success payload is a String, unlike the other calls here.
     */
    fun checkout(params: HashMap<String, String>): LiveData<Resource<ApiResponse<String>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(repository.apiRepository.apiService.checkout(params)))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Both addTransaction and postWalletResult route here, so all three send the same
     * updatePayment request.
     */
    fun updatePayment(params: HashMap<String, String>): LiveData<Resource<ApiResponse<Any>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(repository.apiRepository.apiService.updatePayment(params)))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Takes one userId string instead of a parameter map; the payload is a ChechStatusModel.
     */
    fun paymentStatus(userId: String): LiveData<Resource<ApiResponse<ChechStatusModel>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(repository.apiRepository.apiService.getCheckStatus(userId)))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    // The same two requests under the names that RechargeWallet, OffersStatusObserver and
    // RechargeStatusObserver call.
    fun paymentstatus(userId: String): LiveData<Resource<ApiResponse<ChechStatusModel>>> = paymentStatus(userId)

    /**
     * Delegates unchanged, so params must contain the keys updatePayment expects.
     */
    fun addTransaction(params: HashMap<String, String>): LiveData<Resource<ApiResponse<Any>>> = updatePayment(params)

    /**
     * Also delegates to updatePayment, and each call produces its own LiveData and request.
     */
    fun postWalletResult(params: HashMap<String, String>): LiveData<Resource<ApiResponse<Any>>> = updatePayment(params)

    /**
     * HomeCoroutine is created and invoked with this view model and params; each value it yields
     * is collected and re-emitted in the same order.
     */
    fun fetchHome(params: HashMap<String, String>): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO) { HomeCoroutine()(this@MainViewModel, params).collect { emit(it) } }

    /**
     * A getter, not a stored field: each read builds a new LiveData and a new request, so
     * observers should keep the reference they got.
     */
    val orders: LiveData<Resource<Any>>
        get() = liveData(Dispatchers.IO) { OrdersCoroutine()(this@MainViewModel).collect { emit(it) } }

    /**
     * Forwards every value from FavouritesCoroutine, one by one, as it is collected.
     */
    fun favourites(): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO) { FavouritesCoroutine()(this@MainViewModel).collect { emit(it) } }

    fun updateProfile(params: HashMap<String, String>): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO) { UpdateProfileCoroutine()(this@MainViewModel, params).collect { emit(it) } }

    /**
     * The multipart parts and the file go unchanged to UpdateProfileImageCoroutine, whose values
     * are collected and re-emitted.
     */
    fun updateProfileImage(parts: HashMap<String, RequestBody>, file: MultipartBody.Part): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO) { UpdateProfileImageCoroutine()(this@MainViewModel, parts, file).collect { emit(it) } }

    /**
     * The StoreDetailsCoroutine object is passed as the builder block itself, so it runs with the
     * LiveDataScope as its receiver and emits directly.
     */
    fun fetchStoreDetails(params: HashMap<String, String>): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO, block = StoreDetailsCoroutine(this, params))

    fun storeInfo(params: HashMap<String, String>): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO, block = StoreInfoCoroutine(this, params))

    /**
     * Inside the block, this is the LiveDataScope, passed so storesByCategory can emit; the view
     * model goes in through this@MainViewModel.
     */
    fun storeByCat(params: HashMap<String, String>): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { storesByCategory(this@MainViewModel, params, this) }

    /**
     * The inner call takes two arguments, so it resolves to a separate addToCart function rather
     * than recursing into this method.
     */
    fun addToCart(cart: AddCartModel.AddProductToCart): LiveData<Resource<ApiResponse<cart_list_size>>> =
        liveData(Dispatchers.IO) { addToCart(this@MainViewModel, cart) }

    /**
     * The inner call passes the view model, so it resolves to a separate rechargingCards function,
     * not this one.
     */
    fun rechargingCards(): LiveData<Resource<ApiResponse<RecharchCardModel.GetCards>>> =
        liveData(Dispatchers.IO) { rechargingCards(this@MainViewModel) }

    /**
     * TryAgainRequest is handed over as the whole builder block, as with the store-details
     * request.
     */
    fun tryAgain(params: HashMap<String, String>): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO, block = TryAgainRequest(this, params))

    /**
     * The price list object goes unchanged to ConfirmPriceListFlow, which runs as the builder
     * block.
     */
    fun priceListFlow(priceList: SendListPrice): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO, block = ConfirmPriceListFlow(this, priceList))

    fun cancelOrder(params: HashMap<String, String>): LiveData<Resource<out Any>> =
        liveData(Dispatchers.IO, block = CancelOrderTask(this, params))

    /**
     * HashMap(params) copies the map, so the helper gets the HashMap it needs and later changes to
     * the caller's map do not reach it.
     */
    fun currentOffer(params: Map<String, String>): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { currentOffer(this@MainViewModel, HashMap(params), this) }

    /**
     * Takes no parameters; SettingsFlow gets only this view model.
     */
    fun settings(): LiveData<Resource<Any>> = liveData(Dispatchers.IO, block = SettingsFlow(this))

    fun searchByCategory(params: HashMap<String, String>): LiveData<Resource<out Any>> =
        liveData(Dispatchers.IO, block = SearchByCategoryTask(this, params))

    /**
     * The scope is passed on as with storeByCat, so deleteAddress emits its own values.
     */
    fun deleteAddress(params: HashMap<String, String>): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { deleteAddress(this@MainViewModel, params, this) }

    fun transferBalance(params: HashMap<String, String>): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { transferBalance(this@MainViewModel, params, this) }

    /**
     * No scope is passed here; whatever reaches observers comes from the resetWalletPin helper.
     */
    fun resetWalletPin(params: HashMap<String, String>): LiveData<Resource<ApiResponse<Any>>> =
        liveData(Dispatchers.IO) { resetWalletPin(this@MainViewModel, params) }

    /**
     * The form fields as RequestBody values and the item parts are passed unchanged with the
     * scope.
     */
    fun createOrderMagic(params: HashMap<String, RequestBody>, items: List<MultipartBody.Part>): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { createOrderMagic(this@MainViewModel, params, items, this) }

    /**
     * Same LOADING, success or ERROR sequence, returning a list of BestOffers.
     */
    fun bestOffers(params: HashMap<String, String>): LiveData<Resource<ApiResponse<List<BestOffers>>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(repository.apiRepository.apiService.getOffers(params)))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Same sequence; the subcategory filter comes entirely from params.
     */
    fun productsBySubCategory(params: HashMap<String, String>): LiveData<Resource<ApiResponse<List<Products>>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(repository.apiRepository.apiService.getProductsBySubCat(params)))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Same sequence, with a ProductDetailsModel payload.
     */
    fun productDetails(params: HashMap<String, String>): LiveData<Resource<ApiResponse<ProductDetailsModel>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(repository.apiRepository.apiService.getProductDetails(params)))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Same sequence, returning the OfferDriver list for the order named in params.
     */
    fun offersByOrder(params: HashMap<String, String>): LiveData<Resource<ApiResponse<List<OfferDriver>>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(repository.apiRepository.apiService.getOffersList(params)))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Same sequence, with a BillModel.GetOrderDetails payload.
     */
    fun orderDetails(params: HashMap<String, String>): LiveData<Resource<ApiResponse<BillModel.GetOrderDetails>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(repository.apiRepository.apiService.getOrderDetails(params)))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Takes no parameters; the service call decides whose wallet activity is returned.
     */
    fun walletActivities(): LiveData<Resource<ApiResponse<WalletActivityModel>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(repository.apiRepository.apiService.getWalletActivities()))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Calls rateDriver on the service, with the same emit sequence.
     */
    fun submitRate(params: HashMap<String, String>): LiveData<Resource<ApiResponse<Any>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(repository.apiRepository.apiService.rateDriver(params)))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Takes no parameters and returns the notification list with the same three-state sequence.
     */
    fun notifications(): LiveData<Resource<ApiResponse<List<NotoficationModel>>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(repository.apiRepository.apiService.getNotification()))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }
}
