package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class GetCouponValueSuspendLambda(
    private val viewModel: MainViewModel,
    private val params: HashMap<String, String>
) {

    /**
     * params goes straight to getCouponValue; the response is wrapped as success without being
     * inspected.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) {
        collector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.emit(Resource.success(data = viewModel.repository.apiHelper.apiService.getCouponValue(params)))
        } catch (exception: Exception) {
            // ERROR holds null data and the exception message or the fallback text.
            collector.emit(
                Resource(
                    LoadStatus.ERROR,
                    null,
                    exception.message ?: "Error Occurred!"
                )
            )
        }
    }
}
