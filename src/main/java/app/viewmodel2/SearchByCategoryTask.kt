/*
 * Runs a store search built from queryParams. It emits LOADING, then the searchStores response or
 * an ERROR resource to the LiveDataScope.
 */
package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

class SearchByCategoryTask(private val viewModel: MainViewModel, private val queryParams: HashMap<String, String>) : suspend (LiveDataScope<Resource<out Any>>) -> Unit {
    override suspend fun invoke(flowCollector: LiveDataScope<Resource<out Any>>) {
        // Emitted before the call so observers see progress; the later success or error value
        // replaces it.
        flowCollector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            Resource.success(viewModel.repository.apiRepository.apiService.searchStores(queryParams)).let {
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
