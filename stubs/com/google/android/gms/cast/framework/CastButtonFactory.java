// Stand-in for the Google Cast framework (com.google.android.gms.cast.framework.CastButtonFactory):
// a plain stand-in. The route button's device chooser is replaced by one that picks the one local
// device at once: a click connects a session, and a click while connected ends it.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

public final class CastButtonFactory {
    private CastButtonFactory() {}

    public static void setUpMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
        mediaRouteButton.setDialogFactory(new DeviceDialogFactory());
    }

    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (item == null) throw new IllegalArgumentException("menu doesn't contain a menu item whose ID is " + menuResourceId);
        ActionProvider provider = MenuItemCompat.getActionProvider(item);
        if (provider instanceof MediaRouteActionProvider) {
            ((MediaRouteActionProvider) provider).setDialogFactory(new DeviceDialogFactory());
        } else {
            item.setOnMenuItemClickListener(i -> {
                toggleSession();
                return true;
            });
        }
        return item;
    }

    /** The stand-in CastContext needs no context, and the picker below has none at hand. */
    private static void toggleSession() {
        CastContext.getSharedInstance(null).getSessionManager().toggleSession();
    }

    private static final class DeviceDialogFactory extends MediaRouteDialogFactory {
        @Override
        public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
            return new DevicePicker();
        }
    }

    /** Shown by the route button when no route is selected: picks the one device instead. */
    static final class DevicePicker extends MediaRouteChooserDialogFragment {
        @Override
        public void show(FragmentManager manager, String tag) {
            toggleSession();
        }
    }
}
