/*
 * Shows a dialog of five aspect-ratio buttons, highlights the one matching a ratio string, and
 * reports the user's pick back to the caller. The constructor takes the initial string and the
 * callback. onCreateView inflates the layout. onViewCreated attaches one shared click listener and
 * marks the initial choice. A click passes the button's text to select, which updates the
 * highlight, closes the dialog and calls onChange.
 */
package com.briletra.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * current holds the last string passed to select, even one that matches no button; onChange
 * receives it on exit.
 */
class AspectRatioFrag(var current: String? = null,
                      var onChange: (String?) -> Unit = {}
): DialogFragment() {

   // Relies on requireView, so it must only run once the view exists, that is from onViewCreated
   // onward; earlier it throws.
   fun select(current: String?, exit: Boolean = true) {
       this.current = current

       if (this.current != null) {
           // Each branch marks one button selected and focused and clears the other four. A null
           // or unmatched string leaves every button as it was, but is still stored and reported
           // when exit is true.
           when (this.current) {
               "Best Fit" -> {
                   requireView().findViewById<TextView>(R.id.btn_fit).isSelected = true
                   requireView().findViewById<TextView>(R.id.btn_fit).requestFocus()

                   requireView().findViewById<TextView>(R.id.btn_stretch).isSelected = false
                   requireView().findViewById<TextView>(R.id.btn_16_9).isSelected = false
                   requireView().findViewById<TextView>(R.id.btn_4_3).isSelected = false
                   requireView().findViewById<TextView>(R.id.btn_original).isSelected = false
               }
               "Default" -> {
                   requireView().findViewById<TextView>(R.id.btn_fit).isSelected = false
                   requireView().findViewById<TextView>(R.id.btn_stretch).isSelected = true
                   requireView().findViewById<TextView>(R.id.btn_stretch).requestFocus()

                   requireView().findViewById<TextView>(R.id.btn_16_9).isSelected = false
                   requireView().findViewById<TextView>(R.id.btn_4_3).isSelected = false
                   requireView().findViewById<TextView>(R.id.btn_original).isSelected = false
               }

               "16:9" -> {
                   requireView().findViewById<TextView>(R.id.btn_fit).isSelected = false
                   requireView().findViewById<TextView>(R.id.btn_stretch).isSelected = false
                   requireView().findViewById<TextView>(R.id.btn_16_9).isSelected = true
                   requireView().findViewById<TextView>(R.id.btn_16_9).requestFocus()

                   requireView().findViewById<TextView>(R.id.btn_4_3).isSelected = false
                   requireView().findViewById<TextView>(R.id.btn_original).isSelected = false
               }
               "4:3" -> {
                   requireView().findViewById<TextView>(R.id.btn_fit).isSelected = false
                   requireView().findViewById<TextView>(R.id.btn_stretch).isSelected = false
                   requireView().findViewById<TextView>(R.id.btn_16_9).isSelected = false

                   requireView().findViewById<TextView>(R.id.btn_4_3).isSelected = true
                   requireView().findViewById<TextView>(R.id.btn_4_3).requestFocus()

                   requireView().findViewById<TextView>(R.id.btn_original).isSelected = false
               }
               "Original" -> {
                   requireView().findViewById<TextView>(R.id.btn_fit).isSelected = false
                   requireView().findViewById<TextView>(R.id.btn_stretch).isSelected = false
                   requireView().findViewById<TextView>(R.id.btn_16_9).isSelected = false
                   requireView().findViewById<TextView>(R.id.btn_4_3).isSelected = false

                   requireView().findViewById<TextView>(R.id.btn_original).isSelected = true
                   requireView().findViewById<TextView>(R.id.btn_original).requestFocus()
               }
           }
       }

       // Dismisses the dialog before notifying, so the callback runs after the close has been
       // requested.
       if (exit) {
           this.dismiss()
           onChange(this.current)
       }
   }

    // Picking a ratio applies it and closes the dialog.
    private val click = View.OnClickListener {
        // The button's displayed text is the value, so a label must exactly equal one of the
        // strings in select, or no button is highlighted.
        select( (it as TextView).text.toString())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.btn_fit).setOnClickListener(click)
        requireView().findViewById<TextView>(R.id.btn_stretch).setOnClickListener(click)
        requireView().findViewById<TextView>(R.id.btn_16_9).setOnClickListener(click)
        requireView().findViewById<TextView>(R.id.btn_4_3).setOnClickListener(click)
        requireView().findViewById<TextView>(R.id.btn_original).setOnClickListener(click)

        // With exit false, this only highlights the initial choice, without closing the dialog or
        // firing onChange.
        select(current, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment adds the returned view itself.
        return inflater.inflate(R.layout.fragment_display_ratio, container, false)
    }
}
