/*
 * Passes the params map to the service's removeFromCart call. The result reaches the collector as
 * LOADING followed by either a success wrapping the response or an ERROR with the exception
 * message.
 */
package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

class UpdateCartRequest(
    private val viewModel: MainViewModel,
    private val params: HashMap<String, String>
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    override suspend fun invoke(collector: LiveDataScope<Resource<Any?>>) {
        collector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            // The response is typed Any? here, so whoever reads the resource's data must cast it
            // themselves.
            collector.emit(Resource.success(viewModel.repository.apiRepository.apiService.removeFromCart(params)))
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
