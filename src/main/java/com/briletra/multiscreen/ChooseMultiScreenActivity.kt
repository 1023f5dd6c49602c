/*
 * Shows five image buttons and, when one is tapped, starts MultiScreenActivity with that button's
 * number from 1 to 5 in the "choice" extra, then closes this screen.
 */
package com.briletra.multiscreen

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.briletra.player.R

class ChooseMultiScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_multi_screen)

        findViewById<ImageView>(R.id.btn_multi_1).setOnClickListener { choose(1) }
        findViewById<ImageView>(R.id.btn_multi_2).setOnClickListener { choose(2) }
        findViewById<ImageView>(R.id.btn_multi_3).setOnClickListener { choose(3) }
        findViewById<ImageView>(R.id.btn_multi_4).setOnClickListener { choose(4) }
        findViewById<ImageView>(R.id.btn_multi_5).setOnClickListener { choose(5) }
    }

    fun choose(choice: Int) {
        startActivity(Intent(this, MultiScreenActivity::class.java).apply {
            putExtra("choice", choice)
        })
        // Finishing removes this chooser from the back stack, so pressing Back in the multi-screen
        // activity does not return here.
        finish()
    }
}
