/*
 * Fetches settings and emits loading, then success with the response or an error carrying the
 * exception message.
 */
package app.viewmodel2

import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

internal class SettingsFlow(private val viewModel: MainViewModel): suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        collector.emit(Resource.loading(null))
        try {
            // getSetting takes no input, so this flow needs only the view model to reach the API
            // service.
            collector.emit(Resource.success(viewModel.repository.apiRepository.apiService.getSetting()))
        } catch (exception: Exception) {
            collector.emit(Resource.error(exception.message ?: "Error Occurred!", null))
        }
    }
}
