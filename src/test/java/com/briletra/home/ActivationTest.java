/*
 * Checks activation in two parts: the status screens before and after a yearly activation is
 * written straight into Prefs, and the purchase screen against the billing client's static test
 * purchase list. The status screens read their state from Prefs, so the first test sets it there
 * rather than buying.
 */
package com.briletra.home;

import static com.briletra.home.StartAndPlaylistsTest.home;
import static com.briletra.home.StartAndPlaylistsTest.text;
import static com.briletra.home.StartAndPlaylistsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.briletra.common.Prefs;
import com.briletra.player.R;
import com.briletra.settings.ActivateSuccessActivity;
import com.briletra.utils.MyUtils;
import host.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Activation status screens, the yearly purchase screen (started by intent). */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
  static final Prefs.Companion PREFS = Prefs.Companion;

  @Test
  public void statusScreensShowNoActivationUntilAYearlyOneIsStored() throws Exception {
    Device d = home();
    d.step("click btn_app_activation_status");
    assertTrue(d.top() instanceof YearlyActivationStatus);
    assertEquals("-", text(d, "tv_next_billing"));
    d.step("back");
    d.start(new Intent(d.app, LifetimeActivationStatus.class));
    assertEquals(d.app.getString(R.string.not_active), text(d, "tv_status"));
    d.step("back");

    // Any fixed epoch time works here; the expected text goes through the same MyUtils.getDate
    // with the stored formats, so it does not depend on the locale.
    long next = 1_700_000_000_000L;
    PREFS.putActivation(d.app, true);
    PREFS.putActivationYearly(d.app, true);
    PREFS.putNextBilling(d.app, next);
    // With a yearly activation stored, starting the lifetime status screen lands on the yearly one
    // instead.
    d.start(new Intent(d.app, LifetimeActivationStatus.class));
    d.idle(300);
    assertTrue(d.top() instanceof YearlyActivationStatus);
    assertEquals(MyUtils.Companion.getDate(next, PREFS.getFormats(d.app)), text(d, "tv_next_billing"));
  }

  @Test
  public void yearlyPurchaseShowsThePriceAndActivatesOnlyWhenPaid() throws Exception {
    Device d = new Device();
    // A first start without any playlist; the 4 s idle lets it settle before the purchase screen
    // is started.
    d.launch();
    d.idle(4000);
    d.start(new Intent(d.app, ActivateActivity.class));
    d.idle(1000);
    assertTrue(text(d, "tv_hint_activate").contains("9.99"));
    // No purchase is listed yet, so the yearly button leaves the screen open and nothing is
    // stored.
    d.step("click btn_yearly");
    d.idle(1000);
    assertTrue(d.top() instanceof ActivateActivity);
    assertFalse(PREFS.getActivationYearly(d.app));
    d.step("back");

    // testPurchases is static and shared by every test, hence the clear in finally even when an
    // assertion fails.
    BillingClient.testPurchases.add(new Purchase("com.briletra.yearly", Purchase.PurchaseState.PURCHASED, "t1", false));
    try {
      d.start(new Intent(d.app, ActivateActivity.class));
      until(d, () -> d.top() instanceof ActivateSuccessActivity);
      assertTrue(PREFS.getActivationYearly(d.app));
      // Confirming on the success screen sets the general activation flag as well.
      d.step("click btn_positive");
      assertTrue(PREFS.getActivation(d.app));
    } finally {
      BillingClient.testPurchases.clear();
    }
  }
}
