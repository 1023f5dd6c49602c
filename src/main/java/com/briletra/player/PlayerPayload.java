/*
 * Holds a name and a link and round-trips them through an Android Bundle under the keys "name" and
 * "link"; fromBundle gives null when no link is stored and defaults a missing name to empty.
 */
package com.briletra.player;

import android.os.Bundle;

public class PlayerPayload {
    public String name;
    public String link;

    public PlayerPayload(String name, String link) {
        this.name = name;
        this.link = link;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("name", this.name);
        bundle.putString("link", this.link);
        return bundle;
    }

    public static PlayerPayload fromBundle(Bundle bundle) {
        if (bundle.getString("link", null) == null) {
            return null;
        }
        return new PlayerPayload(bundle.getString("name", ""), bundle.getString("link", ""));
    }
}
