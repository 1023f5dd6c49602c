/*
 * Full-screen viewer for a list of profile images passed in the launching intent. The user steps
 * through them by swiping horizontally or pressing D-pad left and right. The list comes from
 * Pictures.fromBundle and the starting index from the "position" extra. nextPicture and
 * previousPicture move that index and load the new image with Glide. At either end of the list
 * they show a toast instead of moving.
 */
package com.briletra.common

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.briletra.player.R
import com.briletra.repository.models.cast.Profiles
import com.briletra.repository.showToast
import kotlinx.android.synthetic.main.activity_full_image.*

class FullImageActivity : AppCompatActivity() {

    // Prefix joined to each picture's file_path to form the full image address.
    private val BASE_PATH = "http://image.tmdb.org/t/p/original/"
    private var list: ArrayList<Profiles>? = null
    private var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_image)

        list = Pictures.fromBundle(intent.extras)
        // Stored one below the wanted index so that the nextPicture call below lands on it: an
        // extra of 3 becomes 2, and then index 3 is shown; a missing extra gives -1, and then
        // index 0 is shown.
        position = intent.getIntExtra("position", 0)-1
        nextPicture()

        iv_full_image.setOnTouchListener(object : OnSwipeTouchListener(this) {

            // Swiping right goes back and swiping left goes forward.
            override fun onSwipeRight() {
                previousPicture()
            }

            override fun onSwipeLeft() {
                nextPicture()
            }
        })

        // Tapping toggles between normal size and 2x zoom
        iv_full_image.setOnClickListener {

            val x = iv_full_image.scaleX
            val y = iv_full_image.scaleY

            if(x==1.0f && y==1.0f){
                iv_full_image.scaleX = 2.0f
                iv_full_image.scaleY = 2.0f
            }
            else {
                iv_full_image.scaleX = 1.0f
                iv_full_image.scaleY = 1.0f
            }
        }
    }

    public fun nextPicture(){
        // This check also catches a missing list, which shows the end-of-list toast straight away
        // at startup.
        if(list==null || position+1 >= list!!.size){
            showToast(this, R.string.end_of_list)
            return
        }

        position++
        val pic = list!![position]
        inflate(BASE_PATH + pic.file_path)
    }

    public fun previousPicture(){
        // Stops at index 0.
        if(list==null || position-1 <= -1){
            showToast(this, R.string.first_item_in_list)
            return
        }

        position--
        val pic = list!![position]
        inflate(BASE_PATH + pic.file_path)
    }

    public fun inflate(path: String){
        Glide.with(this)
                .load(path)
                .placeholder(R.drawable.text_loading)
                .into(iv_full_image)
    }

    // Only D-pad right and left are consumed here; every other key goes to the default handling.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when(keyCode){
            KeyEvent.KEYCODE_DPAD_RIGHT ->{
                nextPicture()
                return true
            }

            KeyEvent.KEYCODE_DPAD_LEFT ->{
                previousPicture()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
