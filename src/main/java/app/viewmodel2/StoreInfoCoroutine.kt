/*
 * Loads store info for params through the API service, emitting a loading state followed by the
 * wrapped result or an error state.
 */
package app.viewmodel2

import androidx.lifecycle.LiveDataScope
import app.network.resource.LoadStatus
import app.network.resource.Resource

class StoreInfoCoroutine(private val viewModel: MainViewModel, private val params: HashMap<String, String>) : suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        collector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            // If getStoreInfo throws, nothing from this line is emitted and control passes to the
            // catch below.
            collector.emit(Resource.success(viewModel.repository.apiRepository.apiService.getStoreInfo(params)))
        } catch (exception: Exception) {
            collector.emit(Resource(
                    LoadStatus.ERROR,
                    null,
                    exception.message ?: "Error Occurred!"
            ))
        }
    }
}
