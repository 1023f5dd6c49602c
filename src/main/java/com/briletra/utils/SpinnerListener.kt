package com.briletra.utils

import android.view.View
import android.widget.AdapterView

/** An item-selected listener that does nothing until a subclass overrides what it needs. */
open class SpinnerListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
