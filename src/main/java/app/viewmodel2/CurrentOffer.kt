/*
 * Fetches the current offer for the given query map and reports loading, then the success-wrapped
 * response or an error, through the LiveData scope.
 */
package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

suspend fun currentOffer(viewModel: MainViewModel, params: HashMap<String, String>, collector: LiveDataScope<Resource<Any?>>) {
    collector.emit(Resource(LoadStatus.LOADING, null, null))
    try {
        // The data is whatever the service call returns; if the call throws, this emit is skipped.
        val responseStatus: Resource<Any?> = Resource.success(viewModel.repository.apiRepository.apiService.getCurrentOffer(params) )
        collector.emit(responseStatus)
    } catch (e: Exception) {
        collector.emit(Resource(LoadStatus.ERROR, null, e.message ?: "Error Occurred!"))
    }
}
