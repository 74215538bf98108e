/*
 * A compound view that, once inflated from XML, adds a detail layout inside itself and checks that
 * three child views exist; if one is missing, it fails at once and names that view's resource.
 */
package com.renretix.bashfu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renretix.bashfu.R

class GuShiView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout is inflated with attachToRoot false and then added by hand, so in the next
        // block `this` is the inflated child, not this view.
        LayoutInflater.from(context).inflate(R.layout.view_gushi_detail, this, false).apply {
            addView(this)
        }.apply {
            // The detail layout must contain all of these views
            val missingId = when {
                findViewById<ImageView>(R.id.ic_exit) == null -> R.id.ic_exit
                findViewById<TextView>(R.id.tv_content) == null -> R.id.tv_content
                findViewById<TextView>(R.id.tv_title) == null -> R.id.tv_title
                else -> {
                    // This returns from onFinishInflate and is reached only when all three lookups
                    // succeed. Only the first missing ID in the check order is reported: if
                    // ic_exit and tv_title are both absent, the error names ic_exit.
                    return
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
    }
}
