/*
 * Deletes an address described by the parameter map and reports loading, then success or error, to
 * observers of the LiveData scope.
 */
package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

suspend fun deleteAddress(
    viewModel: MainViewModel,
    params: HashMap<String, String>,
    collector: LiveDataScope<Resource<Any?>>
) {
    collector.emit(Resource(LoadStatus.LOADING, null, null))

    try {
        val responseStatus: Resource<Any?> = Resource.success(viewModel.repository.apiRepository.apiService.deleteAddress(params))
        collector.emit(responseStatus)
    } catch (e: Exception) {
        // The error Resource carries no data, only the exception message or the fallback text.
        collector.emit(Resource(LoadStatus.ERROR, null, e.message ?: "Error Occurred!"))
    }
}
