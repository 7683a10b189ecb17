/*
 * Creates an address from the given parameter map and reports progress to a LiveData scope as
 * loading, then success or error.
 */
package app.viewmodel2

import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

internal class CreateAddressFlow(private val viewModel: MainViewModel, private val params: HashMap<String, String> ): suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        // Loading is emitted before the call, so observers can show progress while createAddress
        // suspends.
        collector.emit(Resource.loading(null))
        try {
            collector.emit(Resource.success(viewModel.repository.apiRepository.apiService.createAddress(params )))
        } catch (exception: Exception) {
            collector.emit(Resource.error(exception.message ?: "Error Occurred!", null))
        }
    }
}
