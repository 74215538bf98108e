/*
 * Runs a one-minute guided breathing session. A countdown timer updates the seconds display and
 * switches between inhale and exhale prompts, then shows a result panel when it ends. When a
 * session completes, the stored session count goes up by one and the stored pressure value drops
 * by 10 if it is above 10. binding must be set in onCreate before the timer ticks, and onDestroy
 * cancels both the timer and any breathing animation.
 */
package com.telsaria.disdai.activity

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.ScaleAnimation
import androidx.appcompat.app.AppCompatActivity
import activity.press.PressClickListener
import app.main.databinding.ActivityPressBinding
import app.prefs.SharedPrefs
import java.text.SimpleDateFormat
import java.util.Date

class ActivityPress : AppCompatActivity() {
    /**
     * Counts the ticks left before the prompt switches. Starting at 4 makes the first switch
     * happen on the fourth tick; after that the reset to 3 switches it every third tick.
     */
    private var breathCounter = 4
    /**
     * Starts true, so the first switch goes to the exhale prompt.
     */
    private var inhaling = true
    lateinit var binding: ActivityPressBinding
    @JvmField var breathAnimation: ScaleAnimation? = null

    companion object {
        const val BASE_VALUE = 0
    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms. Every callback reads binding, so the timer must
     * not run before onCreate has set it.
     */
    @JvmField val timer = object : CountDownTimer(60000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            binding.secondsText.text = seconds.toString()
            //呼吸提示
            breathCounter--
            if (breathCounter == 0) {
                breathCounter = 3  // 3秒后切换
                inhaling = !inhaling
                if (inhaling) {
                    binding.breathText.text = "吸气"
                    binding.breathHintText.text = "腹部慢慢鼓起"
                } else {
                    binding.breathText.text = "呼气"
                    binding.breathHintText.text = "腹部渐渐下沉"
                }
            }
        }

        override fun onFinish() {
            binding.backgroundLayout.setBackgroundColor(Color.parseColor("#F1D1FA"))
            binding.startLayout.visibility = View.GONE
            binding.pressingLayout.visibility = View.GONE
            binding.finishedLayout.visibility = View.VISIBLE

            val count = SharedPrefs.getInt("key_extra_press_count")
            SharedPrefs.putInt("key_extra_press_count", count + 1)
            val currentDateTime = Date(System.currentTimeMillis())
            val formatter = SimpleDateFormat("yyyy年MM月dd日 HH:mm")
            binding.finishTimeText.text = formatter.format(currentDateTime)

            // The reduction applies only above 10. A stored 25 becomes 15 and is saved; a value of
            // 10 or less is left as it is, and only the message changes.
            var press = SharedPrefs.getInt("key_extra_press")
            if (press > 10) {
                press -= 10
                SharedPrefs.putInt("key_extra_press", press)
                binding.resultMessageText.text = "压力值 -10"
            } else {
                binding.resultMessageText.text = "继续保持0"
            }

            // Shows the value after any reduction, for example 15 rather than 25.
            binding.resultProgressBar.progress = press
            binding.resultValueText.text = press.toString()
            val extra = SharedPrefs.getInt("key_extra_press_count")
            binding.pressCountText.text = "$extra" + "次"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener {
            finish()
        }

        // Falls back to BASE_VALUE (0) when the caller sends no pressure value. This value only
        // fills the start screen; onFinish uses the stored pressure value instead.
        val press = intent.getIntExtra("press", BASE_VALUE)
        binding.pressProgressBar.progress = press
        binding.pressValueText.text = press.toString()
        binding.startLayout.visibility = View.VISIBLE
        binding.pressingLayout.visibility = View.GONE
        binding.finishedLayout.visibility = View.GONE
        binding.continueButton.setOnClickListener(PressClickListener(this))
        binding.finishButton.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps pending ticks or onFinish from updating the views and prefs after
        // the activity is destroyed.
        timer.cancel()
        breathAnimation?.cancel()
    }
}
