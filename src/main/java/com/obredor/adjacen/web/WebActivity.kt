/*
 * Hosts one WebViewFragment in the container layout and loads the address held in pageUrl, which
 * each subclass overrides, so a new page needs only a subclass with its own address.
 */
package com.obredor.adjacen.web

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.main.base.databinding.ActivityContainerBinding
import app.webview.WebViewFragment
import com.renretix.bashfu.R

/**
 * The user agreement page; the privacy policy and beian pages differ only in their address.
 */
open class WebActivity : AppCompatActivity() {
    /**
     * Read in onCreate, after the constructors have run, so an overriding subclass value is the
     * one that gets loaded.
     */
    open val pageUrl = "https://content.example/agreement/user.html"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // replace puts the page into fl_container of the container binding, and the fragment
        // receives the address through newInstance.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, WebViewFragment.newInstance(pageUrl)).commit()
    }
}

class WebTwoActivity : WebActivity() {
    override val pageUrl = "https://content.example/agreement/privacy.html"
}

class WebBeianActivity : WebActivity() {
    override val pageUrl = "https://beian.miit.gov.cn/"
}
