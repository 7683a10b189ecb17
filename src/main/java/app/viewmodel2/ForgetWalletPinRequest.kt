/*
 * Asks the API service to handle a forgotten wallet PIN with no parameters beyond the view model.
 * Progress reaches the collector as LOADING, followed by a success carrying the response or an
 * error.
 */
package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

class ForgetWalletPinRequest(private val viewModel: MainViewModel) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    override suspend fun invoke(collector: LiveDataScope<Resource<Any?>>) {
        collector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.emit(Resource.success(viewModel.repository.apiRepository.apiService.forgetWalletPin()))
        } catch (exception: Exception) {
            // When the exception has no message, the fixed text "Error Occurred!" is emitted
            // instead, so the error resource never carries a null message.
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
