/*
 * Runs the coupon value lookup as a suspend block over a LiveDataScope. It emits a LOADING
 * resource before the network call, then exactly one success or error resource, so observers
 * always see loading first.
 */
package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

class CouponValueRequest(
    private val viewModel: MainViewModel,
    private val params: HashMap<String, String>
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    /**
     * The params map is handed unchanged to getCouponValue.
     */
    override suspend fun invoke(collector: LiveDataScope<Resource<Any?>>) {
        collector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.emit(Resource.success(viewModel.repository.apiRepository.apiService.getCouponValue(params)))
        } catch (exception: Exception) {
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
