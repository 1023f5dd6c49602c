/*
 * Shows a dialog of player options in which every button, including the negative one, dismisses
 * the dialog and then passes the tapped view to the caller's click listener. The caller tells the
 * choices apart by the view id, as CatchupPlayerActivity.onClick does for the same button ids.
 */
package com.briletra.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

class OptionsFragment : DialogFragment() {

    var click: View.OnClickListener? = null
    /**
     * dismiss runs before the caller's listener, so a dialog the listener opens is not covered by
     * this one; a null click only closes the dialog.
     */
    private val _click = View.OnClickListener {
        dismiss()
        click?.onClick(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.btn_audio_track).setOnClickListener(this._click)
        requireView().findViewById<TextView>(R.id.btn_video_track).setOnClickListener(this._click)
        requireView().findViewById<TextView>(R.id.btn_subtitle_track).setOnClickListener(this._click)
        requireView().findViewById<TextView>(R.id.btn_subtitle_font).setOnClickListener(this._click)
        requireView().findViewById<TextView>(R.id.btn_display_setting)
            .setOnClickListener(this._click)
        requireView().findViewById<TextView>(R.id.btn_negative).setOnClickListener(this._click)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_options, container, false)
    }


}
