package maintab

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.app.tgtg.activities.main.MainActivity

/** A tab of MainActivity whose content stays clear of the bottom bar and the system bars. */
open class MainTabFragment : Fragment() {
    var binding: ViewBinding? = null

    val mainActivity: MainActivity
        get() = requireActivity() as MainActivity
}
