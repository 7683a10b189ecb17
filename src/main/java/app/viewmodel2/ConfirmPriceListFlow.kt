/*
 * Sends a price list confirmation and emits loading, then either success with the API response or
 * an error carrying the exception message.
 */
package app.viewmodel2

import app.network.resource.Resource
import com.prirara.wafierplus.network.models.SendListPrice
import androidx.lifecycle.LiveDataScope

/**
 * The class implements the suspend function type directly, so an instance can be passed anywhere a
 * LiveData builder block of this shape is expected.
 */
internal class ConfirmPriceListFlow(private val viewModel: MainViewModel, private val
priceList: SendListPrice): suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        collector.emit(Resource.loading(null))
        try {
            collector.emit(Resource.success(viewModel.repository.apiRepository.apiService.confirmPriceList(priceList
             )))
        } catch (exception: Exception) {
            collector.emit(Resource.error(exception.message ?: "Error Occurred!", null))
        }
    }
}
