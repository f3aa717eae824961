package com.dradatia.lite.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.AppServer;

/**
 * Host-side launcher (Robolectric is the app's host here): starts the server stand-in from
 * stubs/server and points the app at it, then starts the launcher activity that the
 * manifest names and follows every screen it opens, as a device would, printing the texts each
 * screen shows and writing a screenshot of the last one. It launches the app twice in one process
 * run, a first launch and a later one, so both starts are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        AppServer server = new AppServer();
        System.setProperty("dradatia.server", server.start(0));
        try {
            launchTwice();
        } finally {
            server.stop();
        }
    }

    private void launchTwice() throws Exception {
        Activity first = start("first launch", System.out);
        screenshot(first, new File("target/launch/first-launch.png"));
        first.finish();
        Activity later = start("later launch", System.out);
        screenshot(later, new File("target/launch/main-screen.png"));
    }

    /**
     * Android creates the manifest's content providers as the app's process starts; Robolectric's
     * runner leaves that out, so the host does it here (Facebook's SDK initialises through one).
     */
    public static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(
                    Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** Starts the manifest's launcher activity and follows the screens it opens; returns the last. */
    public static Activity start(String label, PrintStream out) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installProviders();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        out.println("== " + label);
        Activity current = open(launcher);
        for (int step = 0; step < 12; step++) {
            Intent next = idleUntilNextScreen(app);
            print(current, out);
            if (next == null || next.getComponent() == null) {
                return current;
            }
            current = open(next);
        }
        return current;
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper run up to 12 s of app time, or until the screen opens another one. */
    private static Intent idleUntilNextScreen(Application app) {
        for (int i = 0; i < 48; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    private static void print(Activity activity, PrintStream out) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        out.println("-- " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + file);
    }
}
