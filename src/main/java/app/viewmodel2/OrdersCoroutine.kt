/*
 * Loads orders through the view model's API service and reports progress as loading, then success
 * or error.
 */
package app.viewmodel2

import app.network.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OrdersCoroutine() {
    suspend operator fun invoke(
        viewModel: MainViewModel
    ): Flow<Resource<Any>> {
        // Building the flow sends nothing; the request repeats on every collection.
        return flow<Resource<Any>> {
            emit(Resource.loading(null))
            try {
                val data = viewModel.repository.apiRepository.apiService.getOrders()
                emit(Resource.success(data))
            } catch (exception: java.lang.Exception) {
                emit(Resource.error(exception.message ?: "Error Occurred!", null))
            }
        }
    }
}
