package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class ForgetWalletPinSuspendLambda(private val viewModel: MainViewModel) {

    /**
     * LOADING goes out before the request, so collectors can show progress while forgetWalletPin
     * runs.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) {
        collector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.emit(Resource.success(data = viewModel.repository.apiHelper.apiService.forgetWalletPin()))
        } catch (exception: Exception) {
            // ERROR carries no data, only a message.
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
