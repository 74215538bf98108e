/*
 * Shows a form for adding an entry whose heading comes from the "title" extra, and that same extra
 * picks which fields are visible and which hints they show. Save, picture and back taps are handed
 * to listener objects built with this activity, so they can reach its public fields and binding. A
 * picture chosen elsewhere comes back through onActivityResult, which shows it and keeps its URI
 * in selectedImageUri.
 */
package com.obredor.adjacen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.renretix.bashfu.R
import app.main.AddFinishClickListener
import app.main.ui.AddPicClickListener
import app.main.AddSaveClickListener
import app.main.ui.databinding.ActivityAddBinding

class AddActivity : AppCompatActivity() {
    /**
     * Null until onActivityResult accepts a picked image, and exposed as a plain public field.
     */
    @JvmField var selectedImageUri: Uri? = null
    lateinit var binding: ActivityAddBinding
    @JvmField var title: String = ""
    private val maxLength: Int = 60 // 设置输入上限

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = layoutInflater.inflate(R.layout.activity_add, null, false).apply {
            binding = ActivityAddBinding
                .bind(this)
        }
        setContentView(inflate)

        title = intent.getStringExtra("title") ?: ""
        binding.tvName.text = title
        binding.btnSave.setOnClickListener(
            AddSaveClickListener(this)
        )
        binding.llPic.setOnClickListener(
            AddPicClickListener(this)
        )
        binding.ivBack.setOnClickListener(
            AddFinishClickListener(this)
        )
        // Only an exact match shows the description block; any other title, including the empty
        // one used when the extra is missing, hides both the description and llBeizhu blocks.
        if (title == "添加美景") {
            binding.llDesc.visibility = View.VISIBLE
            binding.edtName.hint = "请输入美景名称"
            binding.edtDesc.hint = "请输入景点介绍"
        } else {
            binding.llDesc.visibility = View.GONE
            binding.llBeizhu.visibility = View.GONE
            binding.edtName.hint = "请输入美食名称"
        }
        // 为景点介绍输入框添加TextWatcher监听输入变化
        binding.edtDesc. addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                // 不需要实现
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // 不需要实现
            }

            override fun afterTextChanged(editable: Editable) {
                val length = editable.length
                // For example, 45 characters give 15 and show "15/60"; 61 characters give -1, so a
                // toast appears on every further edit while tvTips keeps its last value.
                val remaining = maxLength - length

                if (remaining < 0) {
                    Toast.makeText(this@AddActivity, "超出60字啦～", Toast.LENGTH_SHORT).show()
                } else {
                    binding.tvTips.text = "$remaining/$maxLength"
                }
            }
        })
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, cancelled picks and null results change nothing after the call to
        // super.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            // 获取选择的图片 URI
            val selectedImageUri = data.data!!
            try {
                // 获取图片的 Bitmap 对象
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, selectedImageUri)
                // 保存图片 URI
                this.selectedImageUri = selectedImageUri
                // 设置图片到 ImageView
                binding.ivPic.setImageBitmap(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
