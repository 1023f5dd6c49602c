/*
 * Shows the Cast expanded controller screen, adds the route button to its menu and passes its last
 * button view to exitFullScreen when created.
 */
package com.briletra.chromecast

import android.os.Bundle
import android.view.Menu

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.briletra.home.exitFullScreen
import com.briletra.player.R

class MyExpandedController : ExpandedControllerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the controller's fourth (last) button view, slot 3, to exitFullScreen.
        exitFullScreen(getButtonImageViewAt(3))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_expanded_controller, menu)
        // Binds the Cast route button to the media_route_menu_item entry of the inflated menu.
        CastButtonFactory.setUpMediaRouteButton(this, menu,R.id.media_route_menu_item)
        // Returning true makes the menu show.
        return true
    }
}
