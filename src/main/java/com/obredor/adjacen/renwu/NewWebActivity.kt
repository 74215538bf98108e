/*
 * Hosts a web page inside a fragment. The URL comes from the launching intent and is passed to a
 * web fragment, which is placed in the container layout.
 */
package com.obredor.adjacen.renwu

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.main.base.databinding.ActivityContainerBinding
import app.webview.WebViewFragment
import com.renretix.bashfu.R

class NewWebActivity : AppCompatActivity() {
    lateinit var binding: ActivityContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty string, so the fragment is always created with a
        // non-null URL.
        val htmlUrl = intent.getStringExtra("htmlUrl") ?: ""
        val webFragment = WebViewFragment.newInstance(htmlUrl)
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, webFragment).commit()
    }
}
