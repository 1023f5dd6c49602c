/*
 * Progress dialog subclass that adds nothing to ProgressDialog.
 */
package com.briletra.common

import android.app.ProgressDialog
import android.content.Context

class MyLoadingDialog(c: Context) : ProgressDialog(c)
