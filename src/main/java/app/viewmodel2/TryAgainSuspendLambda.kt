package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class TryAgainSuspendLambda(
    private val viewModel: MainViewModel,
    private val params: HashMap<String, String>
) {

    /**
     * Emits LOADING, then exactly one outcome: the wrapped response or ERROR.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) {
        collector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.emit(Resource.success(data = viewModel.repository.apiHelper.apiService.getTryAgainData(params)))
        } catch (exception: Exception) {
            // Null exception messages fall back to the fixed text.
            collector.emit(
                Resource(
                    LoadStatus.ERROR,
                    null,
                    exception.message ?: "Error Occurred!"
                )
            )
        }
    }
}
