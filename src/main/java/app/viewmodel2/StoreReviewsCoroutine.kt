package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource

class StoreReviewsCoroutine(private val viewModel: MainViewModel, private val params: HashMap<String, String>) {
    suspend operator fun invoke(collector: g.p.s<Resource<Any>>) {
        // LOADING is passed ahead of the request, so it precedes the result.
        collector.a(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.a(Resource.success(viewModel.repository.apiHelper.api.storeReviews(params)))
        } catch (exception: Exception) {
            // An exception ends as an ERROR value with no data; a null message becomes fixed text.
            collector.a(Resource(
                    LoadStatus.ERROR,
                    null,
                    exception.message ?: "Error Occurred!"
            ))
        }
    }
}
