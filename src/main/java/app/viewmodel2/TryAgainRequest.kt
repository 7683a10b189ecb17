/*
 * Sends the given parameters to the service's tryAgain call and reports each attempt through the
 * collector. Every invocation restarts with a LOADING emission, so running the same instance twice
 * repeats the request with the same map.
 */
package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

class TryAgainRequest(
    private val viewModel: MainViewModel,
    private val params: HashMap<String, String>
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    override suspend fun invoke(collector: LiveDataScope<Resource<Any?>>) {
        collector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.emit(Resource.success(viewModel.repository.apiRepository.apiService.tryAgain(params)))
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
