/*
 * Loads the stores for the category given in the parameter map and reports loading, then the
 * wrapped response or an error.
 */
package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

suspend fun storesByCategory(viewModel: MainViewModel, params: HashMap<String, String>, collector: LiveDataScope<Resource<Any?>>) {

    collector.emit(Resource(LoadStatus.LOADING, null, null))

    // The success emit is inside the try, so an exception thrown while emitting is also reported
    // as an error.
    try {
        val responseStatus: Resource<Any?> = Resource.success(viewModel.repository.apiRepository.apiService.getStoresByCategory(params))
        collector.emit(responseStatus)
    } catch (e: Exception) {
        collector.emit(Resource(LoadStatus.ERROR, null, e.message ?: "Error Occurred!"))
    }
}
