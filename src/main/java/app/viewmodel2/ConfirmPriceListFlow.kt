package app.viewmodel2

import app.network.resource.Resource
import com.prirara.wafierplus.network.models.SendListPrice
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmPriceListFlow(private val viewModel: MainViewModel, private val
priceList: SendListPrice): suspend (FlowCollector<Resource<Any>>) -> Unit {
    /**
     * Loading is emitted before the priceList request to confirmPriceList starts.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<Any>>) {
        collector.emit(Resource.loading(data = null))
        try {
            collector.emit(Resource.success(data = viewModel.repository.apiHelper.apiService.confirmPriceList(priceList
             )))
        } catch (exception: Exception) {
            // Failures become an error result with null data instead of propagating out of the
            // flow.
            collector.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
