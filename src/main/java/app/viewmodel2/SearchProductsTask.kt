package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class SearchProductsTask(private val viewModel: MainViewModel, private val queryParams: HashMap<String, String>) {
    /**
     * Collectors see LOADING first, then either the wrapped response or an ERROR state.
     */
    internal suspend operator fun invoke(flowCollector: FlowCollector<Resource<Any>>) {
        flowCollector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            Resource.success(viewModel.repository.apiHelper.apiService.searchProducts(queryParams)).let {
                flowCollector.emit(it)
            }
        } catch (ex: Exception) {
            // ERROR data stays null; only the message describes the failure.
            flowCollector.emit(Resource(LoadStatus.ERROR, null, ex.message ?: "Error Occurred!"))
        }
    }
}
