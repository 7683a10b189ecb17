/*
 * Submits the params map to updateAddress and streams the outcome to the collector. It emits
 * LOADING, then either a success resource wrapping whatever the service returns or an ERROR
 * resource holding the exception message.
 */
package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

class UpdateAddressRequest(
    private val viewModel: MainViewModel,
    private val params: HashMap<String, String>
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    override suspend fun invoke(collector: LiveDataScope<Resource<Any?>>) {
        collector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            // Any Exception thrown by the call lands in the catch below, so failures reach
            // observers as emitted data rather than propagating.
            collector.emit(Resource.success(viewModel.repository.apiRepository.apiService.updateAddress(params)))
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
