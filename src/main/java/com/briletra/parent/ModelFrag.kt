package com.briletra.parent

import androidx.fragment.app.Fragment

/** A page of a tabbed pager: its tab title and icon, and the fragment it shows. */
class ModelFrag(val title: String, val icon: Int, val fragment: Fragment)
