/*
 * Sends profile updates as string key-value parameters and reports the outcome through a flow of
 * loading followed by success or error.
 */
package app.viewmodel2

import app.network.resource.Resource
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateProfileCoroutine() {
    suspend operator fun invoke(
        viewModel: MainViewModel,
        params: HashMap<String, String>
    ): Flow<Resource<Any>> {
        return flow<Resource<Any>> {
            emit(Resource.loading(null))
            try {
                // The whole response becomes the success payload untyped, since the flow is
                // declared over Any.
                val data = viewModel.repository.apiRepository.apiService.updateProfile(params)
                emit(Resource.success(data))
            } catch (exception: java.lang.Exception) {
                emit(Resource.error(exception.message ?: "Error Occurred!", null))
            }
        }
    }
}
