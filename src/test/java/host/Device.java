package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import standin.StandInServer;

/**
 * Plays the part of the device for the app under Robolectric: starts activities as the system would,
 * follows the ones the app starts (giving back their results), runs the work it enqueues for its job services, and acts on views.
 */
public class Device {
  static StandInServer server;

  public final Application app = RuntimeEnvironment.getApplication();
  final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  final List<String> external = new ArrayList<>();
  /** The request code of each activity started for a result; its result goes back to the one below. */
  final java.util.Map<Activity, Integer> requestCodes = new java.util.HashMap<>();
  final java.util.Set<android.net.ConnectivityManager.NetworkCallback> networkTold = new java.util.HashSet<>();
  int shots;

  /** Starts the stand-in server once and points the app's outside hosts at it. */
  public static synchronized String server() throws Exception {
    if (server == null) {
      server = StandInServer.start(Integer.getInteger("standin.port", 0));
      System.setProperty("briletra.standin", server.url());
    }
    return server.url();
  }

  public Device() throws Exception {
    server();
    // A phone or TV of this API level offers picture-in-picture.
    shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
  }

  /** Starts the launcher activity, as a tap on the app's icon does. */
  public Activity launch() {
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
    return start(main.setClassName(app, info.activityInfo.name));
  }

  @SuppressWarnings("unchecked")
  public Activity start(Intent intent) {
    Class<? extends Activity> cls;
    try {
      cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException(e);
    }
    ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
    if (previous != null && !previous.get().isFinishing()) previous.pause();
    ActivityController<? extends Activity> next = Robolectric.buildActivity(cls, intent);
    stack.add(next);
    next.setup().visible();
    if (previous != null && !previous.get().isFinishing()) previous.stop();
    return next.get();
  }

  public Activity top() {
    return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
  }

  /** Lets ms pass on the device: the main looper runs, background work goes on, started screens come up. */
  public void idle(long ms) {
    long end = System.currentTimeMillis() + ms;
    do {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      follow();
      try {
        Thread.sleep(Math.min(50, Math.max(0, end - System.currentTimeMillis())));
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    } while (System.currentTimeMillis() < end);
    shadowOf(Looper.getMainLooper()).idle();
    follow();
  }

  void follow() {
    for (int guard = 0; guard < 20; guard++) {
      boolean changed = false;
      Intent started;
      while (!stack.isEmpty() && (started = shadowOf(top()).getNextStartedActivity()) != null) {
        int code = shadowOf(top()).getNextStartedActivityForResult().requestCode;
        Activity caller = top();
        open(started);
        if (code >= 0 && top() != caller) requestCodes.put(top(), code);
        changed = true;
      }
      while ((started = shadowOf(app).getNextStartedActivity()) != null) {
        open(started);
        changed = true;
      }
      for (int i = stack.size() - 1; i >= 0; i--) {
        ActivityController<? extends Activity> c = stack.get(i);
        if (c.get().isFinishing() || c.get().isDestroyed()) {
          boolean wasTop = i == stack.size() - 1;
          stack.remove(i);
          if (!c.get().isDestroyed()) c.pause().stop().destroy();
          if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1).restart();
            Integer code = requestCodes.remove(c.get());
            if (code != null) shadowOf(below.get()).callOnActivityResult(code, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
            below.resume().visible();
          }
          changed = true;
        }
      }
      changed |= runJobs();
      dropRepeatedReceivers();
      changed |= tellNetwork();
      if (!changed) return;
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** A device on a network tells each newly registered network callback that the network is available. */
  boolean tellNetwork() {
    android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
    android.net.Network network = cm.getActiveNetwork();
    boolean told = false;
    for (android.net.ConnectivityManager.NetworkCallback c : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
      if (network != null && networkTold.add(c)) {
        c.onAvailable(network);
        told = true;
      }
    }
    return told;
  }

  /** Android skips a registerReceiver that repeats a receiver's filter (one delivery each); so does the device. */
  static void dropRepeatedReceivers() {
    try {
      java.lang.reflect.Field f = org.robolectric.shadows.ShadowInstrumentation.class.getDeclaredField("registeredReceivers");
      f.setAccessible(true);
      @SuppressWarnings("unchecked")
      List<org.robolectric.shadows.ShadowApplication.Wrapper> all = (List<org.robolectric.shadows.ShadowApplication.Wrapper>)
          f.get(org.robolectric.shadow.api.Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()));
      synchronized (all) {
        java.util.Set<String> seen = new java.util.HashSet<>();
        all.removeIf(w -> {
          StringBuilder key = new StringBuilder(System.identityHashCode(w.broadcastReceiver) + ":");
          if (w.intentFilter.countActions() > 0) w.intentFilter.actionsIterator().forEachRemaining(a -> key.append(a).append(','));
          return !seen.add(key.toString());
        });
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  void open(Intent intent) {
    if (intent.getComponent() == null) {
      external.add(intent.toString());
      System.out.println("(outside the app) " + intent);
      return;
    }
    start(intent);
  }

  /** Runs the work enqueued for job services on a worker thread, as the system's job scheduler would. */
  boolean runJobs() {
    List<Intent> work;
    synchronized (ShadowJobWork.queue) {
      work = new ArrayList<>(ShadowJobWork.queue);
      ShadowJobWork.queue.clear();
    }
    for (Intent intent : work) {
      try {
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        @SuppressWarnings({"unchecked", "rawtypes"})
        ServiceController<?> service = Robolectric.buildService((Class) cls, intent).create();
        Method handle = findMethod(cls, "onHandleWork");
        handle.setAccessible(true);
        Thread worker = new Thread(() -> {
          try {
            handle.invoke(service.get(), intent);
          } catch (ReflectiveOperationException e) {
            e.getCause().printStackTrace();
          }
        }, "job " + intent.getAction());
        worker.start();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    return !work.isEmpty();
  }

  static Method findMethod(Class<?> cls, String name) throws NoSuchMethodException {
    for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
      for (Method m : c.getDeclaredMethods()) if (m.getName().equals(name)) return m;
    }
    throw new NoSuchMethodException(name);
  }

  Dialog dialog() {
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
    return null;
  }

  List<View> roots() {
    List<View> roots = new ArrayList<>();
    Dialog d = dialog();
    if (d != null) roots.add(d.getWindow().getDecorView());
    if (top() != null) roots.add(top().getWindow().getDecorView());
    return roots;
  }

  /** The visible view with that id name; "name#n" is the n-th of them (from 1), e.g. a list's rows. */
  public View find(String idName) {
    String[] parts = idName.split("#");
    int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
    int appId = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
    int id = appId != 0 ? appId : app.getResources().getIdentifier(parts[0], "id", "android");
    List<View> found = new ArrayList<>();
    for (View root : roots()) visible(root, v -> v.getId() == id, found);
    if (found.size() < n) throw new IllegalArgumentException("no visible view " + idName + " on " + top());
    return found.get(n - 1);
  }

  /** The clickable view (or the nearest clickable parent) of the first visible text that equals text. */
  public View findText(String text) {
    List<View> found = new ArrayList<>();
    for (View root : roots()) visible(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), found);
    if (found.isEmpty()) throw new IllegalArgumentException("no visible text " + text + " on " + top());
    View v = found.get(0);
    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
    return v;
  }

  static void visible(View v, java.util.function.Predicate<View> match, List<View> found) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (match.test(v)) found.add(v);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) visible(g.getChildAt(i), match, found);
    }
  }

  /** Does one step: click, clicktext, longclick, tap, type, select, key, back, rotate, broadcast, network on|off, wait, start; then lets the device settle. */
  public void step(String line) {
    String[] w = line.trim().split("\\s+", 3);
    switch (w[0]) {
      case "click": find(w[1]).performClick(); break;
      case "clicktext": findText(line.trim().substring(10).trim()).performClick(); break;
      case "broadcast": app.sendBroadcast(new Intent(w[1])); break;
      case "network": network(w[1].equals("on")); break;
      case "longclick": find(w[1]).performLongClick(); break;
      case "tap": tap(find(w[1])); break;
      case "type": ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
      case "select": select((Spinner) find(w[1]), w.length > 2 ? w[2] : ""); break;
      case "key": key(w[1]); break;
      case "back": back(); break;
      case "rotate": rotate(); break;
      case "wait": idle(Long.parseLong(w[1])); return;
      case "start": startByName(line.trim().split("\\s+")); break;
      default: throw new IllegalArgumentException("unknown step " + line);
    }
    idle(300);
  }

  /** A finger's tap at the middle of the view: the touch goes to whatever view lies there. */
  void tap(View v) {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
    long t = android.os.SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }
  }

  /** Chooses the spinner's item that shows the text, as a tap on its open list does: its listener hears of it on the next layout. */
  void select(Spinner s, String text) {
    for (int i = 0; i < s.getCount(); i++) {
      if (text.equals(String.valueOf(s.getItemAtPosition(i)))) {
        s.setSelection(i);
        return;
      }
    }
    throw new IllegalArgumentException("no item " + text + " in the spinner " + idName(s.getId()));
  }

  void key(String name) {
    int code = KeyEvent.keyCodeFromString(name.startsWith("KEYCODE_") ? name : "KEYCODE_" + name);
    Dialog d = dialog();
    for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
      KeyEvent e = new KeyEvent(action, code);
      if (d != null) d.dispatchKeyEvent(e); else top().dispatchKeyEvent(e);
    }
  }

  NetworkInfo connected;

  /** Takes the network away or gives it back, telling the app's network callbacks as the system does. */
  void network(boolean on) {
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    if (!on && connected == null) connected = cm.getActiveNetworkInfo();
    shadowOf(cm).setActiveNetworkInfo(on ? connected : null);
    Network network = ShadowNetwork.newInstance(1);
    for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) {
      if (on) c.onAvailable(network); else c.onLost(network);
    }
  }

  public void back() {
    Dialog d = dialog();
    if (d != null) d.onBackPressed(); else top().onBackPressed();
  }

  /** The screen turns: the top activity gets the new configuration and, unless it handles that itself, is made again from its saved state. */
  void rotate() {
    boolean land = app.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    RuntimeEnvironment.setQualifiers(land ? "+port" : "+land");
    stack.get(stack.size() - 1).configurationChange().visible();
  }

  void startByName(String[] w) {
    Intent intent = new Intent().setClassName(app, w[1]);
    for (int i = 2; i < w.length; i++) {
      String[] kv = w[i].split("=", 2);
      String v = kv.length > 1 ? kv[1] : "";
      if (v.matches("-?\\d{1,9}")) intent.putExtra(kv[0], Integer.parseInt(v));
      else if (v.matches("-?\\d+L")) intent.putExtra(kv[0], Long.parseLong(v.substring(0, v.length() - 1)));
      else if (v.equals("true") || v.equals("false")) intent.putExtra(kv[0], Boolean.parseBoolean(v));
      else intent.putExtra(kv[0], v);
    }
    start(intent);
  }

  /** The top screen as text: its class, then each visible text with the id name of its view (or nearest parent). */
  public String screen() {
    StringBuilder out = new StringBuilder("== " + (top() == null ? "(no activity)" : top().getClass().getName()) + "\n");
    Dialog d = dialog();
    if (d != null) {
      out.append("  [dialog]\n");
      texts(d.getWindow().getDecorView(), null, out);
      out.append("  [screen]\n");
    }
    if (top() != null) texts(top().getWindow().getDecorView(), null, out);
    return out.toString();
  }

  void texts(View v, String parent, StringBuilder out) {
    if (v.getVisibility() != View.VISIBLE) return;
    String name = v.getId() > 0 ? idName(v.getId()) : null;
    String label = name != null ? name : parent;
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      if (t == null || t.length() == 0) t = ((TextView) v).getHint() == null ? "" : "(hint) " + ((TextView) v).getHint();
      if (t.length() > 0) out.append("  ").append(label == null ? "-" : label).append(": ").append(t.toString().replace('\n', ' ')).append('\n');
    } else if (v instanceof android.widget.ImageView && name != null && v.isClickable()) {
      out.append("  ").append(name).append(": (image)\n");
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), label, out);
    }
  }

  String idName(int id) {
    try {
      return app.getResources().getResourceEntryName(id);
    } catch (RuntimeException e) {
      return null;
    }
  }

  /** Saves a picture of the top screen to the file. */
  public void png(File file) {
    if (top() == null) return;
    View root = top().getWindow().getDecorView();
    if (root.getWidth() == 0) return;
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    Dialog d = dialog();
    if (d != null) d.getWindow().getDecorView().draw(new Canvas(bitmap));
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
