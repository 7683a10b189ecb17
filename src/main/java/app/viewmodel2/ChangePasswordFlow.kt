/*
 * Runs a password change request and emits its progress to a LiveData scope: loading first, then
 * either success with the API response or an error.
 */
package app.viewmodel2

import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

internal class ChangePasswordFlow(private val viewModel: MainViewModel, private val params: HashMap<String, String> ): suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        collector.emit(Resource.loading(null))
        try {
            collector.emit(Resource.success(viewModel.repository.apiRepository.apiService.changePassword(params )))
        } catch (exception: Exception) {
            // If the exception has no message, a fixed fallback text is used, so the error state
            // always carries a non-null message.
            collector.emit(Resource.error(exception.message ?: "Error Occurred!", null))
        }
    }
}
