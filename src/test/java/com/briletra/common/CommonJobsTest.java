/*
 * Drives the app from a movie's details into its cast and checks three screens: a cast member's
 * person screen with birth data, gender, known-for and a photo grid, the full-screen photo pager
 * with D-pad paging, edge toasts and tap zoom, and the image slider screen started directly by
 * class name. Each test builds its own Device, so no state carries between them.
 */
package com.briletra.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.briletra.movie.MovieJobsTest;
import host.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An actor's details and photos, a photo full screen, and the image slider screen. */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

  @Test
  public void castMemberShowsTmdbPersonWithGenderAndPhotos() throws Exception {
    Device d = MovieJobsTest.details(MovieJobsTest.home());
    d.step("clicktext Lena Voss");
    d.idle(3000);
    String s = d.screen();
    assertTrue(s, s.startsWith("== " + PersonInfoActivity.class.getName()) && s.contains("tv_dob: 1985-07-30")
        && s.contains("place_of_birth: Hamburg, Germany") && s.contains("tv_gender: Female") && s.contains("tv_known_for: Acting"));
    // Three photos are in the person's grid; root_view#2 below opens the second of them.
    assertEquals(3, ((RecyclerView) d.find("recycler_view")).getAdapter().getItemCount());
    d.step("back");
    d.idle(500);
    d.step("clicktext Theo Harrow");
    d.idle(3000);
    assertTrue(d.screen(), d.screen().contains("tv_gender: Male"));
  }

  @Test
  public void photoPagesByKeysToBothEndsAndZoomsOnTap() throws Exception {
    Device d = MovieJobsTest.details(MovieJobsTest.home());
    d.step("clicktext Lena Voss");
    d.idle(3000);
    d.step("click root_view#2");
    assertTrue(d.top() instanceof FullImageActivity);
    // From photo 2 of 3, the first right moves to photo 3 and the second finds no next, so the end
    // toast shows; the three lefts then go 3 to 2, 2 to 1 and hit the start.
    d.step("key DPAD_RIGHT");
    d.step("key DPAD_RIGHT");
    assertEquals("End of the list", ShadowToast.getTextOfLatestToast());
    d.step("key DPAD_LEFT");
    d.step("key DPAD_LEFT");
    d.step("key DPAD_LEFT");
    assertEquals("First item in the list", ShadowToast.getTextOfLatestToast());
    View photo = d.find("iv_full_image");
    // Each tap toggles the zoom from 1 to 2 and back, read from the same view's scale.
    d.step("click iv_full_image");
    assertEquals(2f, photo.getScaleX(), 0f);
    d.step("click iv_full_image");
    assertEquals(1f, photo.getScaleX(), 0f);
  }

  @Test
  public void dummyActivityShowsTheImageSlider() throws Exception {
    Device d = new Device();
    d.start(new Intent().setClassName(d.app, DummyActivity.class.getName()));
    d.idle(500);
    assertTrue(d.find("iv_auto_image_slider").isShown());
  }
}
