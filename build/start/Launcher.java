import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part for the app, as Android would. It starts the stand-in
 * backend (stubs/backend) on the port of the app's base_url setting. Robolectric creates App and
 * the activity named by start.args (default the launcher, SplashActivity) with the extras given
 * there (key=value), runs the main looper, follows the activities that the app starts, taps the
 * views named tap=idName, then prints the screen now showing and writes it to start.png.
 * Run through ./start, which passes the command line as start.args.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private static final String DEFAULT = "com.beltera.beltera.usescase.splash.SplashActivity";

    @Test
    public void start() throws Exception {
        startBackend();
        String name = DEFAULT;
        Intent intent = new Intent();
        List<String> taps = new ArrayList<>();
        for (String arg : System.getProperty("start.args", "").trim().split("\\s+")) {
            int eq = arg.indexOf('=');
            if (arg.isEmpty()) continue;
            if (eq < 0) name = arg.contains(".") ? arg : DEFAULT.replace("SplashActivity", arg);
            else if (arg.startsWith("tap=")) taps.add(arg.substring(4));
            else putExtra(intent, arg.substring(0, eq), arg.substring(eq + 1));
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        Activity activity = follow(Robolectric.buildActivity(
                Class.forName(name).asSubclass(Activity.class), intent).setup().get());
        for (String tap : taps) {
            int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
            View view = id == 0 ? null : activity.findViewById(id);
            System.out.println(view == null ? "no view " + tap : "tap " + tap);
            if (view != null) view.performClick();
            activity = follow(activity);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        print(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("start.png", "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The stand-in backend (stubs/backend) on the port of the app's base_url setting. */
    private static void startBackend() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier("base_url", "string", app.getPackageName());
        int port = java.net.URI.create(app.getString(id)).getPort();
        Class<?> backend = Class.forName("backend.StandInBackend");
        Object companion = backend.getField("Companion").get(null);
        companion.getClass().getMethod("start", int.class).invoke(companion, port);
        System.out.println("stand-in backend on port " + port);
    }

    /** Runs the looper and opens each activity the app starts, as the host would. */
    private static Activity follow(Activity activity) {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) return activity;
            System.out.println("started " + next.getComponent().getClassName());
            try {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return activity;
    }

    private static void putExtra(Intent intent, String key, String value) {
        if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
        else if (value.matches("-?\\d{1,9}")) intent.putExtra(key, Integer.parseInt(value));
        else intent.putExtra(key, value);
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 ? idName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty())
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
