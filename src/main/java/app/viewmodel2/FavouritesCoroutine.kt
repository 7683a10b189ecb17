/*
 * Fetches favourites as a cold flow that reports a loading state first, then either the response
 * wrapped as success or an error carrying the exception message.
 */
package app.viewmodel2

import app.network.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FavouritesCoroutine() {
    suspend operator fun invoke(
        viewModel: MainViewModel
    ): Flow<Resource<Any>> {
        return flow<Resource<Any>> {
            emit(Resource.loading(null))
            try {
                // The request runs only when the flow is collected, so each collector triggers its
                // own call.
                val data = viewModel.repository.apiRepository.apiService.getFavourites()
                emit(Resource.success(data))
            } catch (exception: java.lang.Exception) {
                emit(Resource.error(exception.message ?: "Error Occurred!", null))
            }
        }
    }
}
