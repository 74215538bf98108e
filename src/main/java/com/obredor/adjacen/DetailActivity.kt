/*
 * Shows one detail page built from three intent extras: a title, a description and a drawable
 * resource id. Glide loads the image with rounded corners, and the back tap is handed to a
 * listener built with this activity.
 */
package com.obredor.adjacen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.renretix.bashfu.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import app.main.DetailFinishClickListener
import app.main.ui.databinding.WenhuaBinding

class DetailActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var binding: WenhuaBinding
    private var title: String = ""
    private var desc: String = ""
    private var imageResId: Int = R.mipmap.wenhua1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutInflater.inflate(R.layout.activity_wenhua, null, false).run {
            binding = WenhuaBinding.bind(this)
            setContentView(this)
        }
        title = intent.getStringExtra("key_extra_title") ?: ""
        desc = intent.getStringExtra("key_extra_desc") ?: ""
        // Falls back to wenhua1 when the pic extra is absent, which matches the field's starting
        // value; missing text extras become empty strings.
        imageResId = intent.getIntExtra("key_extra_pic", R.mipmap.wenhua1)
        binding.tvTitle.text = title
        binding.tvDesc.text = desc
        Glide.with(this).load(imageResId).transform(
            RoundedCornersTransformation(24, 0)
        ).into(binding.ivBig)
        binding.ivBack.setOnClickListener(
            DetailFinishClickListener(this)
        )
    }
}
