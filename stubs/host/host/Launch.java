/*
 * Stand-in for Android's launcher (the host's part; Robolectric plays Android): starts the
 * backend's stand-in, then the app as Android does (MyApp, then the launcher activity from the
 * manifest), follows every activity that is started, prints each that comes to the front and
 * saves a PNG of its screen under target/screens/. Run by the README's start command, not by the
 * tests. -Dlaunch.later=true starts it as a later launch; -Dlaunch.port sets the server's port.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.garvarex.cktv.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    static {
        // As on a device, so that the libraries see Android (Retrofit then answers on the main
        // thread).
        System.setProperty("java.vm.name", "Dalvik");
        int port = Integer.getInteger("launch.port", 18080);
        StubServer.start(port);
        System.setProperty("cktv.server", "127.0.0.1:" + port);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("launch.later")) {
            PrefUtils.putBoolean(app, "isFirst", false);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, info.activityInfo.name);
        Activity front = null;
        List<Intent> started = new ArrayList<>();
        started.add(main);
        int shot = 0;
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // The intents that were started since, in the order they were started.
            for (Intent next : started) {
                if (next.getComponent() == null) {
                    System.out.println("to another app: " + next);
                    continue;
                }
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                front = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("front: " + type.getSimpleName());
            }
            // Real time for the network, then the main looper's queue, delayed tasks included.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (!started.isEmpty()) {
                save(front, ++shot);
            }
            started.clear();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(0, next);
            }
        }
        save(front, ++shot);
    }

    private static void save(Activity activity, int shot) throws Exception {
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + shot + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
