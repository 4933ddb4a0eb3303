/*
 * Coroutine scope that is also Closeable; close() cancels the context's job, ending coroutines
 * launched in it.
 */
package lifecycle.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : Closeable, CoroutineScope {
    override fun close() = coroutineContext.cancel()
}
