/*
 * Inflates the layout, keeps its root view, and once the activity is created attaches a click
 * listener, each given this fragment, to three text views, then hides the third. onCreateView has
 * to run first so rootView is set; if it is null, the safe calls skip all wiring.
 */
package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renretix.bashfu.R

class PolicyFragment : Fragment() {
    var rootView: View? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rootView?.findViewById<TextView>(R.id.yinsi)?.setOnClickListener(WebTwoClickListener(this))
        rootView?.findViewById<TextView>(R.id.xieyi)?.setOnClickListener(WebClickListener(this))
        rootView?.findViewById<TextView>(R.id.beian)?.setOnClickListener(BeianClickListener(this))
        // Hidden right after its listener is attached, so that listener only fires if the view is
        // made visible again.
        rootView?.findViewById<TextView>(R.id.beian)?.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.frament_four, container,false)
        return rootView
    }
}
