/*
 * Fetches the cart through the view model's repository chain and publishes the state to the
 * collector. It sends LOADING first, then the wrapped response on success or an ERROR with null
 * data if the call throws.
 */
package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

class GetCartRequest(private val viewModel: MainViewModel) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    override suspend fun invoke(collector: LiveDataScope<Resource<Any?>>) {
        // Data and message are both null while loading.
        collector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.emit(Resource.success(viewModel.repository.apiRepository.apiService.getCart()))
        } catch (exception: Exception) {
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
