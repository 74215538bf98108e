/*
 * Routes app launch by a stored consent flag: when the "agree" boolean in the private "sp_data"
 * preferences is true, MainActivity opens at once; otherwise an AgreementDialog decides.
 */
package com.obredor.adjacen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.privacy.ui.dialog.AgreementDialog
import app.privacy.ui.dialog.AgreementDialog.Listener

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences = getSharedPreferences("sp_data", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val agree = sharedPreferences.getBoolean("agree", false)
        if (!agree) {
            AgreementDialog(this).apply {
                listener = object : Listener {
                    // Accepting opens MainActivity and finishes this screen so that back does not
                    // return here; declining only finishes, which closes without reaching the main
                    // screen.
                    override fun onPrimary() {
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        finish()
                    }

                    override fun onSecondary() {
                        finish()
                    }
                }
            }.show()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
