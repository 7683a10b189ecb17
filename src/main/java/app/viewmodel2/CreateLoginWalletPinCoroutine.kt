package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource

class CreateLoginWalletPinCoroutine(private val viewModel: MainViewModel, private val params: HashMap<String, String>) {
    suspend operator fun invoke(collector: g.p.s<Resource<Any>>) {
        // The LOADING value goes first, ahead of the request and of any result.
        collector.a(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.a(Resource.success(viewModel.repository.apiHelper.api.createLoginWalletPin(params)))
        } catch (exception: Exception) {
            // Any failure becomes an ERROR value; a null message falls back to fixed text.
            collector.a(Resource(
                    LoadStatus.ERROR,
                    null,
                    exception.message ?: "Error Occurred!"
            ))
        }
    }
}
