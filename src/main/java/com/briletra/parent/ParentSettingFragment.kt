/*
 * Lets the user change the stored parent code. When the positive button is clicked, all three
 * fields must be non-empty, the old entry must equal the code in Prefs, and the new entry must
 * match its confirmation. Only then is the new code saved, a success toast shown and the fields
 * cleared. Each failed check shows its own toast and leaves both the stored code and the fields
 * unchanged.
 */
package com.briletra.parent

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.briletra.base.BaseFragment
import com.briletra.common.Prefs
import com.briletra.player.R
import com.briletra.utils.MyUtils

import kotlinx.android.synthetic.main.setting_parent_setting.*

class ParentSettingFragment : BaseFragment() {

    override fun getLayout(): Int {
        return R.layout.setting_parent_setting
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btn_positive.setOnClickListener {
            // The saved code is read on each click, so a code changed by an earlier click is the
            // one checked.
            val savedPassword = Prefs.getParentCode(it.context)
            val oldPassword = et_old_password.text.toString()
            val newPassword = et_password.text.toString()
            val confirmPassword = et_confirm_password.text.toString()

            // If any field is empty, for example only the confirmation is blank, the
            // fill-all-fields toast is shown and no comparison runs.
            if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)) {
                // The old code is checked before the match. So a wrong old code together with a
                // mismatched confirmation shows only the wrong-old-password toast.
                if (savedPassword != oldPassword) {
                    MyUtils.showToast(it.context, R.string.wrong_old_password)
                    return@setOnClickListener
                } else if (newPassword != confirmPassword) {
                    MyUtils.showToast(it.context, R.string.passwords_do_not_match)
                    return@setOnClickListener
                } else {
                    Prefs.putParentCode(it.context, newPassword)
                    MyUtils.showToast(it.context, R.string.updated)
                    et_old_password.text.clear()
                    et_password.text.clear()
                    et_confirm_password.text.clear()
                }
            } else {
                MyUtils.showToast(it.context, R.string.please_fill_all_fields)
            }
        }
    }

}
