/*
 * Records that first-run setup is complete, opens the home screen and closes itself without
 * setting any layout; it also holds an HTML license and disclaimer text as a shared constant.
 */
package com.briletra.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.briletra.common.Prefs
import com.briletra.home.HomeActivity
import com.briletra.repository.startAct

class DisclaimerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The setup flag is saved before navigating, so it is stored even though this activity
        // finishes straight afterwards.
        Prefs.putSetup(this, true)
        startAct(HomeActivity::class.java)
        // Finishing removes this activity from the back stack, so pressing back on the home screen
        // does not return here.
        finish()
    }

    companion object {
        /**
         * A complete HTML page with a bold license agreement section and a bold disclaimer
         * section, each point on its own line; as a companion value it can be read without an
         * instance of the activity.
         */
        val disclaimerText = """<!DOCTYPE html>
<html lang="en">
<head>
    <meta charset="UTF-8">
    <meta http-equiv="X-UA-Compatible" content="IE=edge">
    <meta name="viewport" content="width=device-width, initial-scale=1.0">
</head>
<body>
    <b>LICENSE AGREEMENT</b><br>- YOU HEREBY AGREE TO TERMS HERE OTHERWISE DO NOT USE THE APP.<br>- All IPTV Player is an advanced player that uses M3U and JSON user-created playlists.<br>- We do not provide any actual playlists or contents.<br>- This application is designed to use with the user’s own or created playlist with legal contents.<br>- You are responsible to check your created playlists/contents are legal and you have full rights to use and/or RECORD contents.<br>- We are not responsible for misuse of copyright or third party contents using our software and please check your contents are legal and/or you have rights to use and/or RECORD.<br>- By using our application means you accept the above terms and conditions<br><br><b>DISCLAIMER</b><br>- All IPTV Player does not provide or solicit any audiovisual content to the users.<br>- All IPTV Player has no affiliation with any third-party provider what so ever.<br>- Users must provide their own contents<br>- We strictly do not endorse the streaming of copyright-protected material without permission of the copyright holder<br></body></html>"""
    }
}
