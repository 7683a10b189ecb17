/*
 * Requests home data with caller-supplied parameters, emitting loading first and then a success or
 * error resource from one cold flow.
 */
package app.viewmodel2

import app.network.resource.Resource
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HomeCoroutine() {
    suspend operator fun invoke(
        viewModel: MainViewModel,
        params: HashMap<String, String>
    ): Flow<Resource<Any>> {
        return flow<Resource<Any>> {
            emit(Resource.loading(null))
            try {
                val data = viewModel.repository.apiRepository.apiService.getHome(params)
                emit(Resource.success(data))
            } catch (exception: java.lang.Exception) {
                // A null exception message falls back to a fixed text, so the error resource
                // always carries a message.
                emit(Resource.error(exception.message ?: "Error Occurred!", null))
            }
        }
    }
}
