/*
 * Creates an order from params through the API service, emitting a loading state and then either a
 * success holding the response or an error state.
 */
package app.viewmodel2

import androidx.lifecycle.LiveDataScope
import app.network.resource.LoadStatus
import app.network.resource.Resource

class CreateOrderCoroutine(private val viewModel: MainViewModel, private val params: HashMap<String, String>) : suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        // Loading is emitted before the call, so observers can react while the request is pending.
        collector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.emit(Resource.success(viewModel.repository.apiRepository.apiService.createOrder(params)))
        } catch (exception: Exception) {
            collector.emit(Resource(
                    LoadStatus.ERROR,
                    null,
                    exception.message ?: "Error Occurred!"
            ))
        }
    }
}
