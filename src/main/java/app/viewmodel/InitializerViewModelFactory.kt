/*
 * Creates a ViewModel by scanning the initializers for one whose clazz equals the requested class,
 * then runs it with the creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null
        // A later initializer for the same class replaces an earlier one.
        for (initializer in initializers) {
            val currentViewModel = initializer.clazz == modelClass
            if (currentViewModel) {
                // as? turns a result that is not a ViewModel into null, which ends in the
                // IllegalArgumentException below, as does having no match at all.
                viewModel = initializer.initializer.invoke(extras) as? ViewModel
            }
        }
        if (viewModel == null) throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
