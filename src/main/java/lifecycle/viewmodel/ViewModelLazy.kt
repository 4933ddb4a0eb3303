/*
 * Lazily resolves a ViewModel: the first read of value builds a ViewModelProvider from the two
 * producers and caches its result, so later reads skip the producers.
 */
package lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() {
            var viewModel = cached
            if (viewModel == null) {
                val factory = factoryProducer()
                val store = storeProducer()
                viewModel = ViewModelProvider(store, factory).get(viewModelClass.java)
                cached = viewModel
            }
            return viewModel
        }

    /**
     * Stays false if a producer or the provider throws, since cached is set only after success.
     */
    override fun isInitialized(): Boolean = cached != null
}
