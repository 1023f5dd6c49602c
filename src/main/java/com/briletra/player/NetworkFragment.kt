/*
 * Shows the network dialog layout, and its negative button runs the onDismiss callback that the
 * caller assigns; the fragment itself doesn't call dismiss there.
 */
package com.briletra.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

class NetworkFragment : DialogFragment() {

    /**
     * Defaults to a no-op, so a tap does nothing until a caller assigns a callback.
     */
    var onDismiss: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.btn_negative).setOnClickListener {
            this.onDismiss.invoke()
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_network, container, false)
    }

}
