/*
 * Requests store reviews for params from the API service and emits loading, then success with the
 * response or an error, into the caller's LiveDataScope.
 */
package app.viewmodel2

import androidx.lifecycle.LiveDataScope
import app.network.resource.LoadStatus
import app.network.resource.Resource

class StoreReviewsCoroutine(private val viewModel: MainViewModel, private val params: HashMap<String, String>) : suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        collector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.emit(Resource.success(viewModel.repository.apiRepository.apiService.getReviews(params)))
        } catch (exception: Exception) {
            // The error state carries no data, only the exception message, or a fixed fallback
            // text when that message is null.
            collector.emit(Resource(
                    LoadStatus.ERROR,
                    null,
                    exception.message ?: "Error Occurred!"
            ))
        }
    }
}
