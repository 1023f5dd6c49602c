// The ids of setting_parent_setting that the screens importing this package use, as the Kotlin synthetic
// view properties once gave them.
package kotlinx.android.synthetic.main.setting_parent_setting

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.briletra.player.R

val Fragment.btn_positive: TextView get() = requireView().findViewById(R.id.btn_positive)
val Fragment.et_old_password: EditText get() = requireView().findViewById(R.id.et_old_password)
val Fragment.et_password: EditText get() = requireView().findViewById(R.id.et_password)
val Fragment.et_confirm_password: EditText get() = requireView().findViewById(R.id.et_confirm_password)
