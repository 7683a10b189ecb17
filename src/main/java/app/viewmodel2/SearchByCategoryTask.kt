package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class SearchByCategoryTask(private val viewModel: MainViewModel, private val queryParams: HashMap<String, String>) {
    internal suspend operator fun invoke(flowCollector: FlowCollector<Resource<Any>>) {
        // LOADING goes out before the request so collectors can show progress while it runs.
        flowCollector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            Resource.success(viewModel.repository.apiHelper.apiService.searchByCategory(queryParams)).let {
                flowCollector.emit(it)
            }
        } catch (ex: Exception) {
            // Exceptions without a message still yield non-null ERROR text.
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
