/*
 * Sends the wallet PIN request built from params through the API service and streams its state
 * into a LiveDataScope: loading first, then success with the response or an error.
 */
package app.viewmodel2

import androidx.lifecycle.LiveDataScope
import app.network.resource.LoadStatus
import app.network.resource.Resource

class CreateLoginWalletPinCoroutine(private val viewModel: MainViewModel, private val params: HashMap<String, String>) : suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        collector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.emit(Resource.success(viewModel.repository.apiRepository.apiService.createWalletPin(params)))
        } catch (exception: Exception) {
            // Any exception becomes an error state, and a null message falls back to a fixed text.
            collector.emit(Resource(
                    LoadStatus.ERROR,
                    null,
                    exception.message ?: "Error Occurred!"
            ))
        }
    }
}
