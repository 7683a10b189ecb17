package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.resource.LoadStatus
import app.network.resource.Resource
import app.repository.AppRepository
import com.prirara.wafierplus.network.models.ApiResponse
import com.prirara.wafierplus.network.models.ChechStatusModel
import com.prirara.wafierplus.network.models.FavouriteModel
import kotlinx.coroutines.Dispatchers

/**
 * Each method returns a new LiveData per call, and its block runs on Dispatchers.IO once an
 * observer becomes active, so calling a method twice sends the request twice.
 */
class MainViewModel(val mainRepository: AppRepository) : ViewModel() {

    fun acceptOffer(hashMap: HashMap<String, String>): LiveData<Resource<ApiResponse<Any>>> =
        liveData(Dispatchers.IO) {
            // LOADING is emitted before the request so observers can show progress; data and
            // message are both null at this point.
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(mainRepository.apiHelper.apiService.acceptOffer(hashMap)))
            } catch (exception: Exception) {
                // exception.message can be null, so a fixed text keeps the error message non-null
                // for observers.
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    fun favouriteAction(hashMap: HashMap<String, String>): LiveData<Resource<ApiResponse<FavouriteModel>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(mainRepository.apiHelper.apiService.favouriteAction(hashMap)))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    fun sendCode(hashMap: HashMap<String, String>): LiveData<Resource<ApiResponse<Any>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(mainRepository.apiHelper.apiService.sendCode(hashMap)))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    fun checkout(hashMap: HashMap<String, String>): LiveData<Resource<ApiResponse<String>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(mainRepository.apiHelper.apiService.checkout(hashMap)))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    fun updatePayment(hashMap: HashMap<String, String>): LiveData<Resource<ApiResponse<Any>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(mainRepository.apiHelper.apiService.updatePayment(hashMap)))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Unlike the other methods, this argument is a single String passed straight through, not a
     * map of fields.
     */
    fun paymentStatus(hashMap: String): LiveData<Resource<ApiResponse<ChechStatusModel>>> =
        liveData(Dispatchers.IO) {
            emit(Resource(LoadStatus.LOADING, null, null))
            try {
                emit(Resource.success(mainRepository.apiHelper.apiService.paymentStatus(hashMap)))
            } catch (exception: Exception) {
                emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
            }
        }
}
