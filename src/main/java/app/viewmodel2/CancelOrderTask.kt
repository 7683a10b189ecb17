/*
 * Cancels an order through the view model's API service. It emits LOADING to the LiveDataScope,
 * then either the wrapped response or an ERROR resource.
 */
package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

class CancelOrderTask(private val viewModel: MainViewModel, private val queryParams: java.util.HashMap<String, String>) : suspend (LiveDataScope<Resource<out Any>>) -> Unit {

    override suspend fun invoke(flowCollector: LiveDataScope<Resource<out Any>>) {
        flowCollector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            // queryParams is held by reference, so changes made to the map before invoke runs
            // reach the request.
            Resource.success(viewModel.repository.apiRepository.apiService.cancelOrder(queryParams))
                .let {
                    flowCollector.emit(it)
                }
        } catch (ex: Exception) {
            flowCollector.emit(
                Resource(
                    LoadStatus.ERROR,
                    null,
                    ex.message ?: "Error Occurred!"
                )
            )
        }
    }

}
