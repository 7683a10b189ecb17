/*
 * Searches products with the given query map and reports LOADING to the LiveDataScope, followed by
 * one success or ERROR resource.
 */
package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

class SearchProductsTask(private val viewModel: MainViewModel, private val queryParams: HashMap<String, String>) : suspend (LiveDataScope<Resource<out Any>>) -> Unit {
    override suspend fun invoke(flowCollector: LiveDataScope<Resource<out Any>>) {
        flowCollector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            Resource.success(viewModel.repository.apiRepository.apiService.search(queryParams)).let {
                flowCollector.emit(it)
            }
        } catch (ex: Exception) {
            // Data stays null on failure; only the message, or the fallback text, describes the
            // error.
            flowCollector.emit(Resource(LoadStatus.ERROR, null, ex.message ?: "Error Occurred!"))
        }
    }
}
