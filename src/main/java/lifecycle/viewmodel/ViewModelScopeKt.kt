/*
 * Lazily attaches one main-dispatcher coroutine scope to a ViewModel under a fixed tag; the
 * SupervisorJob keeps a failed child from cancelling its siblings.
 */
package lifecycle.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val ViewModel.viewModelScope: CoroutineScope
    get() = getTag(JOB_KEY) ?: setTagIfAbsent(
        JOB_KEY,
        CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main)
    )

private const val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"
