/*
 * Reads the bundled HTML asset into a string with readStream, renders it into the message view,
 * and wires the confirm button that writes the consent flag and leaves this screen.
 */
package com.meltarex.dealsvpn.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.TextView

import com.meltarex.dealsvpn.MainActivity
import com.meltarex.dealsvpn.R

import main.BaseActivity

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Privacy-policy screen; confirming stores the consent and opens [MainActivity] in a fresh task.
 */
class MainPrivacyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        val sharedPreferences = getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
        val privacyText = findViewById<TextView>(R.id.notify_message)
        val confirm = findViewById<Button>(R.id.notify_confirm)
        try {
            // The use block closes the asset stream after reading, even when reading throws; any
            // failure leaves the text view unchanged.
            assets.open("private.html").use { inputStream ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // FROM_HTML_MODE_LEGACY needs API 24; older devices use the single-argument
                    // overload.
                    privacyText.text = Html.fromHtml(readStream(inputStream), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    privacyText.text = Html.fromHtml(readStream(inputStream))
                }
            }
        } catch (e: Exception) { }

        confirm.setOnClickListener {
            sharedPreferences.edit().putBoolean("privacy_value", true).apply()
            // CLEAR_TASK together with NEW_TASK drops the existing task, so Back does not return
            // to this screen.
            startActivity(Intent(this@MainPrivacyActivity, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }

    @Throws(IOException::class)
    fun readStream(inputStream: InputStream): String = InputStreamReader(inputStream).use { reader ->
        val builder = StringBuilder()
        // Reads in 10,240-char chunks; append copies only the charRead chars filled in this pass,
        // not the whole buffer.
        val arr = CharArray(1024 * 10)
        var charRead: Int
        while (reader.read(arr).also { charRead = it } != -1) {
            builder.append(arr, 0, charRead)
        }
        builder.toString()
    }
}
