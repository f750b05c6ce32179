package topics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import rk.n_2

abstract class TopicsManagerFutures {

  class Api33Ext4JavaImpl(service: t1.f) :
    TopicsManagerFutures() {

    val service: ig.b_2 = service

    fun getTopicsAsync(request: t1.a_2): uc.a_2<t1.b_2> {
      // The suspending service call runs in a new scope of its own, not the caller's.
      return u4.f.m(CoroutineScope(n_2.a).async {
        service.q(request)
      })
    }
  }
}
