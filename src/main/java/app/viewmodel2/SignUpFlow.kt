/*
 * Submits a registration from the given parameter map and emits loading, then either success with
 * the API response or an error.
 */
package app.viewmodel2

import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

internal class SignUpFlow(private val viewModel: MainViewModel, private val params: HashMap<String, String> ): suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        collector.emit(Resource.loading(null))
        try {
            // The register response is wrapped as success without change, and any exception from
            // the call goes to the catch branch instead.
            collector.emit(Resource.success(viewModel.repository.apiRepository.apiService.register(params )))
        } catch (exception: Exception) {
            collector.emit(Resource.error(exception.message ?: "Error Occurred!", null))
        }
    }
}
