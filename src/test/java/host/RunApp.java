package host;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The run command (see README): starts the stand-in server and the app from its launcher activity,
 * then does the steps of -Dsteps="step; step" or -Dsteps.file=FILE, printing the screen after each
 * and saving a PNG of it in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
  @Test
  public void run() throws Exception {
    Device device = new Device();
    System.out.println("stand-in server: " + Device.server());
    String steps = System.getProperty("steps", "");
    String file = System.getProperty("steps.file", "");
    if (!file.isEmpty()) steps = new String(Files.readAllBytes(Paths.get(file))) + ";" + steps;
    device.launch();
    show(device, "start");
    for (String step : steps.split("[;\n]")) {
      if (step.trim().isEmpty() || step.trim().startsWith("#")) continue;
      device.step(step);
      show(device, step.trim());
    }
  }

  static void show(Device device, String step) {
    System.out.println("\n> " + step);
    System.out.print(device.screen());
    File png = new File("target/screens/" + String.format("%02d", device.shots++) + ".png");
    try {
      device.png(png);
      System.out.println("  (picture: " + png + ")");
    } catch (RuntimeException | LinkageError e) {
      System.out.println("  (no picture: " + e + ")");
    }
  }
}
