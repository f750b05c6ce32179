/*
 * Exposes the suspending TopicsManager.getTopics call as a Guava ListenableFuture for callers that
 * cannot suspend. Each call starts a new async coroutine on the Default dispatcher in a fresh
 * scope, and the future completes with the response or with the call's exception. The file-level
 * suppression lets it use the library's internal asListenableFuture.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package topics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture

abstract class TopicsManagerFutures {

  class Api33Ext4JavaImpl(service: TopicsManager) :
    TopicsManagerFutures() {

    val service: TopicsManager = service

    fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
      return CoroutineScope(Dispatchers.Default).async {
        service.getTopics(request)
      }.asListenableFuture()
    }
  }
}
