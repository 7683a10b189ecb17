package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class GetCartSuspendLambda(private val viewModel: MainViewModel) {

    /**
     * One call emits LOADING, then the cart response or an ERROR.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) {
        collector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.emit(Resource.success(data = viewModel.repository.apiHelper.apiService.getCart()))
        } catch (exception: Exception) {
            // The fallback text applies when the exception has no message.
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
