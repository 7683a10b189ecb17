package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class UpdateCartSuspendLambda(
    private val viewModel: MainViewModel,
    private val params: HashMap<String, String>
) {

    /**
     * The collector sees LOADING first; the success value is emitted only if updateCart returns
     * without throwing.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) {
        collector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.emit(Resource.success(data = viewModel.repository.apiHelper.apiService.updateCart(params)))
        } catch (exception: Exception) {
            // Caught failures become an ERROR value instead of being rethrown.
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
