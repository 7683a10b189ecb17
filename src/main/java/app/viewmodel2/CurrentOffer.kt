package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun currentOffer(viewModel: MainViewModel, params: HashMap<String, String>, collector: FlowCollector<Resource<Any?>>) {
    // Observers see LOADING before the network call starts.
    collector.emit(Resource(LoadStatus.LOADING, null, null))
    try {
        val responseStatus: Resource<Any?> = Resource.success(data = viewModel.repository.apiHelper.apiService.currentOffer(params) )
        collector.emit(responseStatus)
    } catch (e: Exception) {
        // Any Exception from the call ends as ERROR with no data.
        collector.emit(Resource(LoadStatus.ERROR, null, e.message ?: "Error Occurred!"))
    }
}
