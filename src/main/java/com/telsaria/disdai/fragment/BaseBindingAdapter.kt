/*
 * A view holder that also carries a binding object of type VB.
 */
package com.telsaria.disdai.fragment

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseBindingAdapter {
    class BaseBindViewHolder<VB>(var binding: VB, view: View) : BaseViewHolder(view)
}
