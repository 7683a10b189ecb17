/*
 * Fetches store details for params from the API service and publishes loading, then success or
 * error, to a LiveDataScope.
 */
package app.viewmodel2

import androidx.lifecycle.LiveDataScope
import app.network.resource.LoadStatus
import app.network.resource.Resource

/**
 * As a suspend function taking a LiveDataScope, an instance fits the block parameter of the
 * liveData builder.
 */
class StoreDetailsCoroutine(private val viewModel: MainViewModel, private val params: HashMap<String, String>) : suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        collector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.emit(Resource.success(viewModel.repository.apiRepository.apiService.getStoreDetails(params)))
        } catch (exception: Exception) {
            collector.emit(Resource(
                    LoadStatus.ERROR,
                    null,
                    exception.message ?: "Error Occurred!"
            ))
        }
    }
}
