/*
 * Requests a balance transfer with the given parameters and reports loading, then the wrapped
 * response or an error, through the LiveData scope.
 */
package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

suspend fun transferBalance(viewModel: MainViewModel, params: HashMap<String, String>, collector: LiveDataScope<Resource<Any?>>) {

    // Loading goes out before the request, with null data and message, so observers can show
    // progress while the transfer runs.
    collector.emit(Resource(LoadStatus.LOADING, null, null))

    try {
        val responseStatus: Resource<Any?> = Resource.success(viewModel.repository.apiRepository.apiService.transferBalance(params))
        collector.emit(responseStatus)
    } catch (e: Exception) {
        collector.emit(Resource(LoadStatus.ERROR, null, e.message ?: "Error Occurred!"))
    }
}
