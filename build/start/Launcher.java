import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.time.Duration;
import java.util.Collections;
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
 * there (key=value), runs the main looper with its clock moving on (delayed posts and timers run)
 * while the backend answers, follows the activities that the app starts until nothing new happens
 * for a while, taps the views named tap=idName (or the Compose control showing that text), types
 * text=value into the first editable field showing, then prints the screen now showing (view ids,
 * texts, Compose texts) and writes it to start.png. locked=true holds the keyguard locked.
 * Run through ./start, which passes the command line's words as start.args, one a line.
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
        for (String arg : System.getProperty("start.args", "").trim().split("\n")) {
            int eq = arg.indexOf('=');
            if (arg.isEmpty()) continue;
            if (eq < 0) name = arg.contains(".") ? arg : activityNamed(arg);
            else if (arg.startsWith("tap=") || arg.startsWith("text=")) taps.add(arg);
            else if (arg.equals("locked=true")) shadowOf((KeyguardManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
            else putExtra(intent, arg.substring(0, eq), arg.substring(eq + 1));
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        Activity activity = follow(Robolectric.buildActivity(
                Class.forName(name).asSubclass(Activity.class), intent).setup().get());
        for (String arg : taps) {
            String tap = arg.substring(arg.indexOf('=') + 1);
            View root = activity.getWindow().getDecorView();
            if (arg.startsWith("text=")) System.out.println(type(root, tap) ? "text " + tap : "no field for " + tap);
            else {
                int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
                View view = id == 0 ? null : activity.findViewById(id);
                if (view != null) view.performClick();
                boolean tapped = view != null || tapCompose(root, tap);
                System.out.println(tapped ? "tap " + tap : "no view " + tap);
            }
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

    /** The app's activity (in its manifest) with this simple name. */
    private static String activityNamed(String simpleName) throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        for (android.content.pm.ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_ACTIVITIES).activities)
            if (info.name.endsWith("." + simpleName)) return info.name;
        return DEFAULT.replace("SplashActivity", simpleName);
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

    /**
     * Runs the looper, its clock moving on, and opens each activity the app starts, as the host
     * would, until nothing new has happened for a second (no activity started, no post due within
     * 5 s, no coroutine worker running, as while the splash saves its copies) or for at most 30 s.
     */
    private static Activity follow(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000, quiet = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("started " + next.getComponent().getClassName());
                try {
                    activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                quiet = System.currentTimeMillis();
            }
            long due = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
            boolean taskSoon = due != 0 && due - SystemClock.uptimeMillis() < 5_000;
            if (taskSoon || workersBusy()) quiet = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quiet > 1_000) break;
            Thread.sleep(20);
        }
        return activity;
    }

    /** Whether a worker of the coroutines' default or IO dispatcher is running a task now. */
    private static boolean workersBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread.getName().startsWith("DefaultDispatcher-worker") && thread.getState() == Thread.State.RUNNABLE) return true;
        return false;
    }

    /** The Compose semantics nodes (merged) of every Compose view under [view]. */
    private static void composeNodes(View view, List<SemanticsNode> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RootForTest) addNodes(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) composeNodes(((ViewGroup) view).getChildAt(i), out);
    }

    private static void addNodes(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) addNodes(child, out);
    }

    private static String composeText(SemanticsNode node) {
        StringBuilder text = new StringBuilder();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText()))
            for (AnnotatedString part : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) text.append(part.getText());
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getEditableText()))
            text.append(node.getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        return text.toString();
    }

    /** Clicks the Compose control whose text, or whose child's text, is [text]. */
    private static boolean tapCompose(View root, String text) {
        List<SemanticsNode> nodes = new ArrayList<>();
        composeNodes(root, nodes);
        for (SemanticsNode node : nodes) {
            if (!composeText(node).equals(text)) continue;
            for (SemanticsNode at = node; at != null; at = at.getParent())
                if (at.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()))
                    return at.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        }
        return false;
    }

    /** Types [text] into the first editable field showing, a view or a Compose one. */
    private static boolean type(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
            return true;
        }
        if (view instanceof RootForTest) {
            List<SemanticsNode> nodes = new ArrayList<>();
            composeNodes(view, nodes);
            for (SemanticsNode node : nodes)
                if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()))
                    return node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                            .invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (type(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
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
        if (view instanceof RootForTest) {
            List<SemanticsNode> nodes = new ArrayList<>();
            composeNodes(view, nodes);
            for (SemanticsNode node : nodes)
                if (!composeText(node).isEmpty()) System.out.println(indent + "  Compose \"" + composeText(node) + "\"");
        }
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
