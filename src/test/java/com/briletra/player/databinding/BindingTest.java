/*
 * Inflates the generated home binding into a bare Activity and checks two things: that a bound
 * field is the very view findViewById returns, and that tv_name has the same id value in both R
 * classes, so a view lookup gives the same result whichever R is used.
 */
package com.briletra.player.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
  @Test
  public void homeLayoutBindsEveryView() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ActivityHomeBinding binding = ActivityHomeBinding.inflate(LayoutInflater.from(activity));
    activity.setContentView(binding.getRoot());
    assertSame(binding.btnLiveTv, activity.findViewById(com.briletra.player.R.id.btn_live_tv));
    assertEquals(com.briletra.player.R.id.tv_name, com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name);
  }
}
