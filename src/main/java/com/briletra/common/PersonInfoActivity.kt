/*
 * Shows details for a cast member passed in the launching intent. The name and profile image
 * appear at once. Birth date, birthplace, gender, department, biography and a list of profile
 * pictures are then fetched from the remote API. refresh runs the two requests in turn on a
 * background thread and hands each result to onPersonLoaded or onImagesLoaded on the main thread.
 */
package com.briletra.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.briletra.player.R
import com.briletra.repository.RetrofitClient
import com.briletra.repository.models.cast.Cast
import com.briletra.repository.models.cast.Profiles
import com.briletra.repository.models.cast.TMImages
import com.briletra.repository.models.cast.TmPerson
import com.briletra.utils.MyUtils
import kotlinx.android.synthetic.main.activity_person_info.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_info)
        
        btn_back.setOnClickListener { onBackPressed() }

        // If the extras hold no cast, no request is made and only the back button works.
        val cast = Cast.fromBundle(intent.extras) ?: return
        
        MyUtils.loadCastProfileFull(iv_logo, cast.profile_path?:"")
        tv_name.text = cast.name
        
        refresh(cast)
    }

    private fun refresh(cast: Cast) {
        // The person request runs first; if it fails, throws or has no body, the images request is
        // skipped.
        CoroutineScope(Dispatchers.IO).launch { 
            try {
                MyUtils.log(cast.id)
                val response = RetrofitClient.api.getPerson(cast.id?:"").execute()

                // A non-success status is only logged with its code and message, and the views
                // keep their layout defaults.
                if( ! response.isSuccessful) {
                    MyUtils.log("response failed err code=" + response.code() + "   msg= " + response.message())
                    return@launch
                }
                
                // A null body makes the !! throw, which the catch below logs and treats as a
                // failure.
                withContext(Dispatchers.Main){ onPersonLoaded(response.body()!!) }
            }catch (e: Throwable){
                MyUtils.log("errr " + e.message)
                return@launch
            }

            try {
                // A failure here is only logged, and the person details already shown stay on
                // screen.
                val response = RetrofitClient.api.getImages(cast.id?:"").execute()
                if( ! response.isSuccessful)
                    return@launch

                withContext(Dispatchers.Main){ onImagesLoaded(response.body()!!) }
            } catch (e: Throwable){
                MyUtils.log("errr " + e.message)
            }
        }
    }

    internal fun onPersonLoaded(body: TmPerson) {
        tv_dob.text = body.birthday
        place_of_birth.text = body.place_of_birth

        // TMDB's gender: 0 not set, 1 female, 2 male; any other value, including null, shows unknown.
        if(body.gender=="2")
            tv_gender.text = getString(R.string.male)
        else if(body.gender=="1")
            tv_gender.text = getString(R.string.female)
        else tv_gender.text = getString(R.string.unknown)

        tv_known_for.text = body.known_for_department
        tv_plot.text = body.biography
    }
    
    internal fun onImagesLoaded(body: TMImages){
        // A new adapter is created and attached on each call.
        val adapter = PicturesAdapter()
        recycler_view.adapter = adapter

        // If profiles is null or not an ArrayList, an empty list is set instead.
        adapter.setList( body.profiles as? ArrayList<Profiles> ?: ArrayList(0) )
    }
}
