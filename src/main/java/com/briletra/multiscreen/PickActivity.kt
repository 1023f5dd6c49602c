/*
 * Lets the user pick one live TV stream for the current profile and hands it back to the calling
 * activity. Categories load from the local database on an IO coroutine when the screen opens.
 * Picking a category loads its streams into the second list, and picking a stream returns it as
 * result extras with RESULT_OK. Both loads show the progress bar until the main thread fills the
 * adapter.
 */
package com.briletra.multiscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.briletra.listeners.LiveTvListener
import com.briletra.player.R
import com.briletra.repository.models.Category
import com.briletra.repository.models.LiveTvStream
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.settings.UserHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PickActivity : AppCompatActivity() {

    lateinit var profileUser: ProfileUser

    lateinit var databaseHandler: DatabaseHandler

    val pickerCatsAdapter = PickerCatsAdapter()
    val pickerChannelsAdapter = PickerChannelsAdapter()

    /**
     * Id of the category whose streams are shown or loading; a category with a null id is stored
     * as "".
     */
    var selectedCat = ""

    /**
     * Tracks only the stream load, so a newer category pick can cancel an older query.
     */
    private var channelsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_choose_channel)



        databaseHandler = DatabaseHandler(this)
        profileUser = UserHelper.getCurrentUser(this)

        findViewById<RecyclerView>(R.id.rv_cats).adapter = pickerCatsAdapter
        findViewById<RecyclerView>(R.id.rv_channels).adapter = pickerChannelsAdapter

        pickerCatsAdapter.onSelected = {
            refreshChannels(it)
        }

        pickerChannelsAdapter.listener = object : LiveTvListener {
            override fun onStreamSelected(liveTvStream: LiveTvStream) {
                val intent = Intent()
                // The caller receives the stream's fields as intent extras through its activity
                // result.
                intent.putExtras(liveTvStream.toBundle())
                setResult(Activity.RESULT_OK,intent)
                finish()
            }

            override fun onStreamTwiceClicked(liveTvStream: LiveTvStream) {

            }

        }

        // Runs after both adapters and their callbacks are wired, so the first selection is
        // handled.
        refreshCats()
    }

    private fun refreshChannels(category: Category) {
        // Selecting the already shown category does nothing
        if(selectedCat == category.category_id) return

        isLoading(true)

        selectedCat = category.category_id ?: ""

        // Clears the previous category's streams at once, rather than leaving them visible while
        // the new ones load.
        pickerChannelsAdapter.setList(arrayListOf())

        // The cancelled job's withContext then throws, so a slower earlier query never replaces
        // the newer list.
        channelsJob?.cancel()
        val catId = selectedCat
        channelsJob = CoroutineScope(Dispatchers.IO).launch {
            val channels = databaseHandler.getLiveStreams(profileUser, catId)
            withContext(Dispatchers.Main) {
                pickerChannelsAdapter.setList(channels)
                isLoading(false)
            }
        }
    }

    fun isLoading(b: Boolean) {
        // INVISIBLE hides the bar but keeps its space in the layout.
        findViewById<ProgressBar>(R.id.pb_loading).visibility = if(b) View.VISIBLE else View.INVISIBLE
    }

    private fun refreshCats() {
        isLoading(true)
        CoroutineScope(Dispatchers.IO).launch {
            val cats = databaseHandler.getLiveTvCategories(profileUser)
            withContext(Dispatchers.Main) {
                pickerCatsAdapter.setList(cats)
                isLoading(false)
            }
        }
    }
}
