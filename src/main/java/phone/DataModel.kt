package phone

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The phone-number page's model (phone_number_fragment's dataModel variable). The page's text
 * comes from the string cache, so the model holds no state of its own.
 */
class DataModel : ViewModel() {
    companion object {
        // Scoped to the fragment, so the page keeps one model across configuration changes.
        fun create(fragment: Fragment): DataModel =
            ViewModelProvider(fragment)[DataModel::class.java]
    }
}
