package adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.beltera.beltera.BR

/**
 * One page of a tutorial pager: inflates the page layout it is given and binds the string cache
 * (variable copy) and its position in the pager (variable 39) to it.
 */
class TutorialPageFragment : Fragment() {
    companion object {
        private const val ARG_LAYOUT = "arg_layout"
        private const val ARG_POSITION = "arg_position"
        // Variable id of "position" in the page bindings.
        private const val VARIABLE_POSITION = 39

        fun newInstance(layout: Int, position: Int): TutorialPageFragment {
            return TutorialPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_LAYOUT, layout)
                    putInt(ARG_POSITION, position)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, args.getInt(ARG_LAYOUT), container, false)
        binding.setVariable(BR.copy, StringCache.getInstance())
        binding.setVariable(VARIABLE_POSITION, args.getInt(ARG_POSITION))
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
