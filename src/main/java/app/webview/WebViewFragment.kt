/*
 * Hosts a web view that loads a URL passed through newInstance, with JavaScript enabled and a
 * JsBridge attached.
 */
package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.WebviewBinding
import com.renretix.bashfu.R

class WebViewFragment : Fragment() {
    private var rootView: View? = null
    private lateinit var binding: WebviewBinding
    private var url = ""
    companion object{
        /**
         * The URL travels in the arguments bundle under "KEY_EXTRA_URL", so it can be read back in
         * onViewCreated.
         */
        fun newInstance(url: String): WebViewFragment {
            val args = Bundle()
            args.putString("KEY_EXTRA_URL", url)
            val fragment = WebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is assigned here, so onViewCreated depends on running after onCreateView; the
        // layout is inflated without a parent.
        binding = WebviewBinding.bind(inflater.inflate(R.layout.fragment_new_webview,null))
        rootView = binding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments or a missing key give an empty URL, which is still passed to loadUrl.
        url = arguments?.getString("KEY_EXTRA_URL", "")?:""
        binding.web.settings.javaScriptEnabled = true
        binding.web.setJavascriptInterface(JsBridge(requireContext()))
        binding.web.loadUrl(url)
    }
}
