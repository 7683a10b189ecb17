package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun storesByCategory(viewModel: MainViewModel, params: HashMap<String, String>, collector: FlowCollector<Resource<Any?>>) {

    // Emitted first; exactly one success or ERROR value comes after it.
    collector.emit(Resource(LoadStatus.LOADING, null, null))

    try {
        val responseStatus: Resource<Any?> = Resource.success(data = viewModel.repository.apiHelper.apiService.storesByCategory(params))
        collector.emit(responseStatus)
    } catch (e: Exception) {
        // ERROR never carries a null message; a missing one becomes fixed text.
        collector.emit(Resource(LoadStatus.ERROR, null, e.message ?: "Error Occurred!"))
    }
}
