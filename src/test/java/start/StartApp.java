package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import api.AppEnvironment;
import stubserver.StubServer;

/**
 * The program's start (not a test: surefire's default patterns skip it). It starts the replacement
 * server, points the app at it, and runs App and SplashActivity under Robolectric, doing the host's
 * part: it shows each activity the app starts, gives a finished one's result to the one beneath,
 * answers permission requests with "allow", and takes a user's steps from -Dstart.steps
 * ("text" taps the view showing that text, "@id" taps by id name, "@id=text" types, "back",
 * "scroll" scrolls the largest list to its end, "enter" presses the keyboard's action key in the
 * focused field, "refresh" pulls the shown list down, "apk:GAMEID" puts that game's package in the phone's
 * Download folder; "form:text" presses the button with that text in a form of the shown web page,
 * "open:URI" opens a link to the running app), separated by ';'. -Dstart.link=URI is the data
 * of SplashActivity's intent. After start-up and after each step it prints the top screen and saves
 * a PNG of the last one.
 *
 * mvn -B -q test -Dtest=StartApp -Dstart.steps="同意;我的"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = StartApp.PageWebView.class)
public class StartApp {

    /**
     * A permission request arrives as a started activity with this action; host() answers it
     * itself instead of pushing a screen.
     */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    private static StubServer server;

    /** One activity on the back stack, with who started it for a result. */
    private static class Entry {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Activity caller;
        Intent request;
        boolean forResult;
    }

    /**
     * The back stack, bottom first; the last entry is the top screen.
     */
    private final List<Entry> mStack = new ArrayList<>();
    /**
     * The wall-clock limit of one quiet(), 8000 ms unless -Dstart.wait says otherwise.
     */
    private final long mWaitMs = Long.getLong("start.wait", 8000);
    /**
     * Toasts already printed, so print() reports only one shown since the last step.
     */
    private int mToastsSeen;
    private String mClipSeen;
    /**
     * Robolectric keeps the last permission request; the identity check stops the same request
     * from being answered twice.
     */
    private Object mLastPermissionRequest;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        // These are set before run() starts the app, so the app talks to this server and checks
        // its key.
        System.setProperty(AppEnvironment.PROP_SERVER, server.getBaseUrl());
        System.setProperty(AppEnvironment.PROP_SERVER_KEY, server.getPublicKey());
        System.out.println("== server " + server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        // a phone's shared storage is mounted (downloads go there)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // the platform's media player plays what it is given (a 10-minute clip: no end within a run's steps)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600000, 0));
        // Every player the app creates is kept, so print() can show which one is playing.
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> sPlayers.add(shadow));
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        launch.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // An empty value means a plain launcher start with no data.
        String link = System.getProperty("start.link", "");
        if (!link.isEmpty()) {
            launch.setData(Uri.parse(link));
        }
        push(launch, null, false);
        settle();
        print("start");

        String steps = System.getProperty("start.steps", "");
        // splitting "" gives one empty step, which is skipped, so no steps means only the start
        // screen is printed.
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            // a user's taps are a second apart or more (the app drops taps within 500 ms)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // On failure the screen is saved first, so the PNG shows what the step could not find.
            if (!perform(step)) {
                System.out.println("== step \"" + step + "\": nothing to tap");
                savePng();
                throw new AssertionError("step \"" + step + "\" found nothing to tap");
            }
            settle();
            print(step);
        }
        savePng();
    }

    // ---- the host: activities, results, permissions ----

    private void push(Intent intent, Activity caller, boolean forResult) {
        // Taken before anything changes; it is the screen to reuse for single-top or to cover.
        Entry top = top();
        Entry entry = new Entry();
        entry.caller = caller;
        entry.request = intent;
        entry.forResult = forResult;
        // Null when the intent resolves outside the app's package or its class cannot be loaded.
        Class<? extends Activity> type = activityClass(intent);
        if (type == null) {
            // Of the intents outside the app, only a picture pick for a result is answered; any
            // other is printed and dropped, and its caller gets no result.
            if (forResult && caller != null && picksPicture(intent)) {
                pickPicture(intent, caller);
                return;
            }
            System.out.println("== started outside the app: " + intent);
            return;
        }
        // Every screen is finished; host() removes them later, and the new one is pushed above
        // them.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry e : mStack) {
                e.activity.finish();
            }
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || launchMode(type) >= ActivityInfo.LAUNCH_SINGLE_TASK) {
            // a running single-task screen, or the one the flag clears to, comes back with the new intent
            for (int i = mStack.size() - 1; i >= 0; i--) {
                // Searched from the top, so the newest live instance of the class is the one
                // brought back.
                Entry e = mStack.get(i);
                if (e.activity.getClass() == type && !e.activity.isFinishing()) {
                    // The screens above it finish; host() removes them and hands on any results.
                    for (int j = i + 1; j < mStack.size(); j++) {
                        mStack.get(j).activity.finish();
                    }
                    // No new instance: the running one gets onNewIntent.
                    e.controller.newIntent(intent);
                    return;
                }
            }
        }
        // Reused only when the same class is on top and still live, and either the flag or its
        // launch mode asks for single top.
        if (top != null && top.activity.getClass() == type && !top.activity.isFinishing()
                && ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || launchMode(type) == ActivityInfo.LAUNCH_SINGLE_TOP)) {
            top.controller.newIntent(intent);
            return;
        }
        // The covered screen is paused and stopped, as on a phone.
        if (top != null && !top.activity.isFinishing()) {
            top.controller.pause().stop();
        }
        System.out.println("== opened: " + type.getName());
        // setup() runs create, start, postCreate, resume and visible.
        entry.controller = Robolectric.buildActivity(type, intent).setup();
        entry.activity = entry.controller.get();
        mStack.add(entry);
    }

    /**
     * Read from the manifest; singleTask, singleInstance and singleInstancePerTask (2, 3, 4) are
     * all >= LAUNCH_SINGLE_TASK. A class missing from the manifest counts as standard.
     */
    private static int launchMode(Class<? extends Activity> type) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            return app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        // An implicit intent is resolved, and only a match in the app's own package counts.
        if (component == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Starts what the app asked for and removes what finished; true if anything changed. */
    private boolean host() {
        boolean changed = false;
        Entry top = top();
        if (top != null) {
            ShadowActivity shadow = shadowOf(top.activity);
            // Robolectric hands out the newest start first: take them all, then start the oldest first
            List<ShadowActivity.IntentForResult> starts = new ArrayList<>();
            ShadowActivity.IntentForResult next;
            // Draining the queue means each start is handled once, on the first host() that sees
            // it.
            while ((next = shadow.getNextStartedActivityForResult()) != null) {
                starts.add(0, next);
            }
            for (ShadowActivity.IntentForResult started : starts) {
                changed = true;
                Intent intent = started.intent;
                // The app gets the result the platform's permission screen would give: the names,
                // each granted.
                if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                    allow(names);
                    Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted(names));
                    shadow.receiveResult(intent, Activity.RESULT_OK, data);
                    System.out.println("== allowed " + String.join(", ", names));
                    continue;
                }
                // A plain startActivity is recorded with request code -1, so only a code of 0 or
                // above owes the caller a result.
                push(intent, top.activity, started.requestCode >= 0);
            }
            // top() is read again because the pushes above may have changed the top screen.
            ShadowActivity.PermissionsRequest request = shadowOf(top().activity).getLastRequestedPermission();
            if (request != null && request != mLastPermissionRequest) {
                mLastPermissionRequest = request;
                allow(request.requestedPermissions);
                // The request came through the activity's own method, so its callback is called
                // directly, with every permission granted.
                top().activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        granted(request.requestedPermissions));
                System.out.println("== allowed " + String.join(", ", request.requestedPermissions));
                changed = true;
            }
        }
        // Walking down from the top keeps the lower indices valid while entries are removed.
        for (int i = mStack.size() - 1; i >= 0; i--) {
            Entry e = mStack.get(i);
            if (!e.activity.isFinishing() && !e.activity.isDestroyed()) {
                continue;
            }
            changed = true;
            System.out.println("== closed: " + e.activity.getClass().getName());
            // Worked out before the removal, since afterwards the indices shift.
            boolean wasTop = i == mStack.size() - 1;
            mStack.remove(i);
            if (!e.activity.isDestroyed()) {
                e.controller.pause().stop().destroy();
            }
            // The result goes back with the original request intent, so the caller sees its own
            // request code; a caller that is finishing gets nothing.
            if (e.forResult && e.caller != null && !e.caller.isFinishing()) {
                ShadowActivity finished = shadowOf(e.activity);
                shadowOf(e.caller).receiveResult(e.request, finished.getResultCode(), finished.getResultIntent());
            }
            // Only when the closed screen was on top does the one beneath come back to the front,
            // with onRestart, onStart and onResume.
            if (wasTop && top() != null) {
                top().controller.restart().resume();
            }
        }
        return changed;
    }

    private static void allow(String[] names) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
    }

    /**
     * One PERMISSION_GRANTED per name, in the same order.
     */
    private static int[] granted(String[] names) {
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        return results;
    }

    private Entry top() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
    }

    /**
     * Drives the main looper until the app is quiet (no task due within a second, no server call going), then
     * lets 5 s pass on the app's clock, as a user's pause before the next tap, and waits for quiet again.
     */
    private void settle() throws InterruptedException {
        // The 5 s on the app's clock fires delayed work a user's pause would let run, such as
        // debounced taps; the second quiet() handles what that started.
        quiet();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        quiet();
    }

    private void quiet() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Wall-clock time, because the looper's clock only moves when it is told to.
        long start = System.currentTimeMillis();
        long quietSince = start;
        while (System.currentTimeMillis() - start < mWaitMs) {
            boolean busy = !looper.isIdle();
            looper.idle();
            busy |= host();
            Duration next = looper.getNextScheduledTaskTime();
            // A zero time means nothing is scheduled. Otherwise it is an uptime value: a task due
            // at 12 500 ms with the clock at 12 000 ms is 500 ms off.
            long nextIn = next.isZero() ? Long.MAX_VALUE : next.toMillis() - SystemClock.uptimeMillis();
            // Tasks more than a second off, such as repeating timers, do not count as busy, or
            // quiet would never be reached.
            if (nextIn <= 1000) {
                // At least 1 ms, so an overdue task (nextIn of 0 or less) still moves the clock.
                looper.idleFor(Duration.ofMillis(Math.max(nextIn, 1)));
                busy = true;
            }
            // Quiet means 400 ms of wall time with no looper work, no host change and no server
            // call. If mWaitMs runs out first, it returns anyway.
            if (busy || server.isBusy(300)) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                return;
            }
            // The sleep gives the server's threads and the app's background threads time to
            // answer.
            Thread.sleep(20);
        }
    }

    // ---- steps ----

    private boolean perform(String step) {
        // Null once the stack is empty (the app has ended), so every step then fails.
        View root = window();
        if (root == null) {
            return false;
        }
        if (step.equals("back")) {
            // Back closes the top dialog first, then a popup, and only then the screen.
            Dialog dialog = dialog();
            PopupWindow popup = popup();
            if (dialog != null) {
                dialog.onBackPressed();
            } else if (popup != null) {
                popup.dismiss();
            } else {
                backPressed(top().activity);
            }
            return true;
        }
        if (step.equals("scroll")) {
            return scroll(root);
        }
        if (step.startsWith("form:") || step.startsWith("open:")) {
            // "form:" and "open:" are both 5 characters long.
            return step.startsWith("open:") ? openLink(step.substring(5)) : submitForm(root, step.substring(5));
        }
        if (step.startsWith("js:") || step.startsWith("link:")) {
            WebView web = (WebView) find(root, v -> v instanceof WebView);
            // "js:" is 3 characters and "link:" 5; both need a WebView on the shown window.
            return web != null && (step.startsWith("js:") ? callBridge(web, step.substring(3)) : followLink(web, step.substring(5)));
        }
        if (step.equals("refresh")) {
            return refresh(root);
        }
        if (step.startsWith("apk:")) {
            return holdApk(step.substring(4));
        }
        if (step.equals("enter")) {
            // the keyboard's action key (search, go, done) on the field that has the focus
            View focus = root.findFocus();
            if (!(focus instanceof TextView)) {
                return false;
            }
            // With no action set (IME_NULL), the key acts as Done.
            int action = ((TextView) focus).getImeOptions() & EditorInfo.IME_MASK_ACTION;
            ((TextView) focus).onEditorAction(action == EditorInfo.IME_NULL ? EditorInfo.IME_ACTION_DONE : action);
            return true;
        }
        View target;
        String typed = null;
        if (step.startsWith("@")) {
            String name = step.substring(1);
            int eq = name.indexOf('=');
            if (eq >= 0) {
                typed = name.substring(eq + 1);
                name = name.substring(0, eq);
            }
            // "@name#n" picks the n-th shown view with that id, counting from 1; "@tvTab#2" is the
            // second. A non-number after '#' throws.
            int nth = name.contains("#") ? Integer.parseInt(name.substring(name.indexOf('#') + 1)) : 1;
            name = name.replaceAll("#.*", "");
            // getIdentifier gives 0 for an unknown name, which makes the step find nothing.
            int id = root.getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
            target = id == 0 ? null : nth(root, id, nth);
        } else {
            // Three tries in order: exact trimmed text, then content description, then text
            // containing the step.
            final String text = step;
            target = find(root, v -> v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim()));
            if (target == null) {
                target = find(root, v -> text.equals(String.valueOf(v.getContentDescription())));
            }
            if (target == null) {
                target = find(root, v -> v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text));
            }
        }
        if (target == null) {
            return false;
        }
        if (typed != null && typed.startsWith("sms:")) {
            typed = smsCode(typed);
        }
        // When typing into a group, the first shown EditText under it takes the text.
        if (typed != null && !(target instanceof TextView) && target instanceof ViewGroup) {
            // a compound input (a label and its field): type into its field
            target = find(target, v -> v instanceof android.widget.EditText && v.isShown());
            if (target == null) {
                return false;
            }
        }
        if (typed != null) {
            target.requestFocus();
            ((TextView) target).setText(typed);
            return true;
        }
        click(target);
        return true;
    }

    /**
     * "@etSecurityCode=sms:PHONE:TYPE" types the code the server "sent" to that phone for that use,
     * read back over its test route, as a user reads it off the phone.
     */
    private static String smsCode(String typed) {
        // "sms:PHONE:TYPE" splits to ["sms", PHONE, TYPE].
        String[] parts = typed.split(":");
        try (java.io.InputStream in = new java.net.URL(server.getBaseUrl() + "test/sms?phone=" + parts[1]
                + "&type=" + parts[2]).openStream()) {
            com.google.gson.JsonObject reply = com.google.gson.JsonParser.parseString(
                    new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            // A JSON null means no code was sent, and then nothing is typed.
            String code = reply.get("data").isJsonNull() ? "" : reply.get("data").getAsString();
            System.out.println("== SMS code for " + parts[1] + ": " + code);
            return code;
        } catch (Exception e) {
            // Any failure to read the code stops the run.
            throw new IllegalStateException(e);
        }
    }

    /** A picture picker (the system gallery): the user picks a picture the host draws. */
    private static boolean picksPicture(Intent intent) {
        // A chooser wraps the real request in EXTRA_INTENT. A missing type becomes "null", which
        // is not an image.
        Intent pick = Intent.ACTION_CHOOSER.equals(intent.getAction())
                ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        return pick != null && Intent.ACTION_GET_CONTENT.equals(pick.getAction())
                && String.valueOf(pick.getType()).startsWith("image/");
    }

    private static void pickPicture(Intent intent, Activity caller) {
        // The same file each time; a new pick overwrites it.
        File file = new File(caller.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 200×200 picture in one colour, returned as a file URI.
            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(Color.rgb(0x3F, 0x8F, 0xD0));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.out.println("== picked a picture: " + file);
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** refresh: pulls the shown pull-to-refresh list down, as a user's swipe would (its listener runs). */
    private static boolean refresh(View root) {
        for (View v : visible(root)) {
            if (v instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout && v.isEnabled()
                    && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                try {
                    // setRefreshing(true) alone does not call the listener, so the private
                    // listener is read and called as a swipe would. If the library renames the
                    // field, this throws.
                    java.lang.reflect.Field f = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
                    f.setAccessible(true);
                    Object listener = f.get(v);
                    ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) v).setRefreshing(true);
                    if (listener != null) {
                        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener).onRefresh();
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Back on an activity. Robolectric's Activity.onBackPressed finishes through its shadow, past an activity's own
     * finish() (which may set the result); a phone ends in that finish(), so it is called as well.
     */
    private static void backPressed(Activity activity) {
        activity.onBackPressed();
        // Walks from the activity's class up to the first android.* class. If the app declares
        // finish() along the way, finish() is called again so that override runs. Nothing happens
        // if back did not finish the screen.
        for (Class<?> c = activity.getClass(); activity.isFinishing() && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("finish");
                activity.finish();
                return;
            } catch (NoSuchMethodException e) {
                // not this class
            }
        }
    }

    /**
     * apk:GAMEID: the phone's Download folder holds that game's package as the server serves it (a file the
     * user has, for the app's own file chooser to find).
     */
    private static boolean holdApk(String gameId) {
        // Download/game<ID>.apk under shared storage, replacing any earlier copy; a failed
        // download makes the step fail.
        File file = new File(android.os.Environment.getExternalStorageDirectory(), "Download/game" + gameId + ".apk");
        file.getParentFile().mkdirs();
        try (java.io.InputStream in = new java.net.URL(server.getBaseUrl() + "dl/" + gameId + "/game.apk").openStream()) {
            java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            return false;
        }
        System.out.println("== the phone holds " + file);
        return true;
    }

    /** js:method(a,b): calls the BOX object the app registered on the page, as the page's script would. */
    private static boolean callBridge(WebView web, String call) {
        Object bridge = shadowOf(web).getJavascriptInterface("BOX");
        int open = call.indexOf('(');
        String name = open < 0 ? call : call.substring(0, open);
        String inner = open < 0 ? "" : call.substring(open + 1, call.lastIndexOf(')'));
        // Arguments are split on commas, so none can contain one; int and boolean parameters are
        // parsed, anything else is passed as a String.
        String[] args = inner.isEmpty() ? new String[0] : inner.split(",");
        if (bridge == null) {
            return false;
        }
        // The first public method with that name and that number of parameters is called.
        for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() != args.length) {
                continue;
            }
            Object[] values = new Object[args.length];
            Class<?>[] types = m.getParameterTypes();
            for (int i = 0; i < args.length; i++) {
                String a = args[i].trim();
                values[i] = types[i] == int.class ? Integer.parseInt(a) : types[i] == boolean.class ? Boolean.parseBoolean(a) : a;
            }
            try {
                System.out.println("== js " + name + " returned: " + m.invoke(bridge, values));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return true;
        }
        return false;
    }

    /** link:text: follows the page's link with that text, as a tap on it would. */
    private static boolean followLink(WebView web, String text) {
        String url = shownUrl(web);
        // Group 2 is the href, group 3 the link's text with inner tags stripped before comparing.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<a [^>]*href=([\"'])(.*?)\\1[^>]*>(.*?)</a>",
                java.util.regex.Pattern.DOTALL).matcher(shown(web));
        while (m.find()) {
            if (m.group(3).replaceAll("<[^>]*>", "").trim().equals(text)) {
                if (m.group(2).startsWith("javascript:BOX.")) { // the page's script calls the app's bridge
                    // "javascript:BOX." is 15 characters: javascript:BOX.open("x"); becomes
                    // open(x).
                    return callBridge(web, m.group(2).substring(15).replace("\"", "").replace(";", ""));
                }
                // A relative href is resolved against the shown URL, with &amp; decoded.
                String target = java.net.URI.create(url).resolve(m.group(2).replace("&amp;", "&")).toString();
                sPosted.remove(web); // a form's answer gives way to the page the link loads
                android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
                // The app's WebViewClient may take the URL itself, as it would for a tap;
                // otherwise the page loads it.
                if (client == null || !client.shouldOverrideUrlLoading(web, target)) {
                    web.loadUrl(target);
                }
                return true;
            }
        }
        return false;
    }

    /** WebView's shadow that also remembers the page a WebView loads, as a page's script may run at once over it. */
    @org.robolectric.annotation.Implements(WebView.class)
    public static class PageWebView extends org.robolectric.shadows.ShadowWebView {
        @org.robolectric.annotation.RealObject
        private WebView realWebView;

        @Override
        @org.robolectric.annotation.Implementation
        protected void loadUrl(String url, java.util.Map<String, String> headers) {
            // javascript: loads run inside the current page, so only page URLs are remembered.
            if (url != null && !url.startsWith("javascript:")) {
                sPageUrls.put(realWebView, url);
            }
            super.loadUrl(url, headers);
        }
    }

    /** The HTML of a page of this machine's server, "" for any other. */
    private static String page(String url) {
        // Only this server's pages are fetched; any other page, or a failed fetch, reads as empty.
        if (url == null || !url.startsWith(server.getBaseUrl())) {
            return "";
        }
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // A row of a list is tapped as the list's item, with its position. A Spinner's shown
            // child is not an item, so the walk goes on to the Spinner itself.
            if (v.getParent() instanceof AdapterView && !(v.getParent() instanceof android.widget.Spinner)) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable() && v.isEnabled()) {
                v.performClick();
                return;
            }
        }
        // With no clickable ancestor, the view itself gets the click.
        view.performClick();
    }

    /** Scrolls the largest visible list or scroll view to its end. */
    private static boolean scroll(View root) {
        View best = null;
        for (View v : visible(root)) {
            if ((v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView
                    || v instanceof NestedScrollView) && (best == null
                    || v.getWidth() * v.getHeight() > best.getWidth() * best.getHeight())) {
                best = v;
            }
        }
        if (best instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) best;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            // An empty adapter scrolls to position 0.
            list.scrollToPosition(Math.max(count - 1, 0));
            // The 1 px scroll gives the list's scroll listeners a movement, as a user's swipe
            // would.
            list.scrollBy(0, 1);
        } else if (best instanceof AbsListView) {
            AbsListView list = (AbsListView) best;
            list.setSelection(list.getCount() - 1);
        } else if (best instanceof ScrollView) {
            ((ScrollView) best).fullScroll(View.FOCUS_DOWN);
        } else if (best instanceof NestedScrollView) {
            ((NestedScrollView) best).fullScroll(View.FOCUS_DOWN);
        }
        return best != null;
    }

    /** The n-th shown view (from 1) with this id (@id#n: e.g. the n-th of a row of tabs), or null. */
    private static View nth(View root, int id, int n) {
        for (View v : visible(root)) {
            // n counts down, so the n-th match in drawing-tree order is returned.
            if (v.getId() == id && --n == 0) {
                return v;
            }
        }
        return null;
    }

    private interface Match {
        boolean test(View v);
    }

    private static View find(View root, Match match) {
        for (View v : visible(root)) {
            if (match.test(v)) {
                return v;
            }
        }
        return null;
    }

    /** The shown views under root, in drawing-tree order. */
    private static List<View> visible(View root) {
        List<View> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        // A view that is not VISIBLE is skipped with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    // ---- what shows ----

    /** The newest showing dialog of the top activity. */
    private Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Newest first, and only dialogs whose context unwraps to the top activity, so a dialog of
        // a covered screen is ignored.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && top() != null && owner(dialog.getContext()) == top().activity) {
                return dialog;
            }
        }
        return null;
    }

    private static Activity owner(android.content.Context context) {
        // ContextWrappers are unwrapped down to the Activity; the application context gives null.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private PopupWindow popup() {
        // Only the latest popup is looked at; it counts while it is showing and belongs to the top
        // screen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && popup.getContentView() != null && top() != null
                && owner(popup.getContentView().getContext()) == top().activity ? popup : null;
    }

    /** The top window's root: the shown dialog, else a shown popup, else the top activity. */
    private View window() {
        Dialog dialog = dialog();
        // A shown dialog is the top window, ahead of any popup.
        if (dialog != null && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        PopupWindow popup = popup();
        if (popup != null && popup.getContentView() != null) {
            return popup.getContentView().getRootView();
        }
        Entry top = top();
        return top == null ? null : top.activity.getWindow().getDecorView();
    }

    /** The media players the app made (one playing is printed: a video or sound the user sees or hears). */
    private static final List<org.robolectric.shadows.ShadowMediaPlayer> sPlayers = new ArrayList<>();

    private void print(String after) {
        System.out.println();
        System.out.println("== after: " + after);
        Entry top = top();
        System.out.println("== activity: " + (top == null ? "(none: the app has ended)" : top.activity.getClass().getName()));
        for (org.robolectric.shadows.ShadowMediaPlayer player : sPlayers) { // what the screen shows moving
            if (player.getState() == org.robolectric.shadows.ShadowMediaPlayer.State.STARTED) {
                System.out.println("== playing: " + org.robolectric.util.ReflectionHelpers.getField(player.getDataSource(), "dataSource"));
            }
        }
        int toasts = ShadowToast.shownToastCount();
        // Only a toast shown since the last print is reported, and only the newest of them.
        if (toasts > mToastsSeen) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        mToastsSeen = toasts;
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        String clip = clipboard.hasPrimaryClip() ? String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()) : null;
        // Printed only when the clipboard text has changed since the last print.
        if (clip != null && !clip.equals(mClipSeen)) { // what the app copied (a link to send on)
            System.out.println("== clipboard: " + clip);
        }
        mClipSeen = clip;
        if (top == null) {
            return;
        }
        Dialog dialog = dialog();
        PopupWindow popup = popup();
        if (dialog != null) {
            System.out.println("== dialog: " + dialog.getClass().getName());
            printTexts(window());
        } else if (popup != null) {
            System.out.println("== popup: " + popup.getClass().getName());
            printTexts(window());
        }
        if (dialog != null || popup != null) {
            System.out.println("== under it:");
        }
        printTexts(top.activity.getWindow().getDecorView());
    }

    private static void printTexts(View root) {
        for (View v : visible(root)) {
            if (v instanceof WebView) {
                System.out.println("  [web page " + shownUrl((WebView) v) + "]");
                // Script and style bodies are dropped, and each tag becomes a line break, so every
                // text run prints on its own line.
                String text = shown((WebView) v).replaceAll("(?s)<(script|style)[^>]*>.*?</\\1>", "").replaceAll("<[^>]*>", "\n");
                for (String line : text.split("\n")) {
                    if (!line.trim().isEmpty()) {
                        System.out.println("  | " + line.trim().replace("&nbsp;", " "));
                    }
                }
            }
            // A TextView with zero width has not been laid out and is not on screen.
            if (!(v instanceof TextView) || v.getWidth() == 0) {
                continue;
            }
            TextView tv = (TextView) v;
            String text = String.valueOf(tv.getText()).replace('\n', ' ').trim();
            // An empty field shows its hint in parentheses.
            if (text.isEmpty() && v instanceof EditText && tv.getHint() != null) {
                text = "(" + tv.getHint() + ")";
            }
            if (text.isEmpty()) {
                continue;
            }
            String id = "";
            if (v.getId() != View.NO_ID) {
                try {
                    // An id made at run time has no resource name and throws, so it is printed
                    // without one.
                    id = " #" + v.getResources().getResourceEntryName(v.getId());
                } catch (Exception ignored) {
                    // an id made at run time
                }
            }
            String checked = v instanceof CompoundButton && ((CompoundButton) v).isChecked() ? " [checked]" : "";
            System.out.println("  " + text + checked + id);
        }
    }

    // ---- web forms and links from outside (the script parts a page of the server leaves to the browser) ----

    /** The results of form posts: the WebView's page load they made, the URL posted to, the HTML answered. */
    private static final java.util.Map<WebView, Object[]> sPosted = new java.util.WeakHashMap<>();
    /** The last page (not script) URL each WebView loaded. */
    private static final java.util.Map<WebView, String> sPageUrls = new java.util.WeakHashMap<>();

    /**
     * The URL a page of the server shows: a page whose script reloads it with the token it asks the app's
     * BOX bridge for (when its URL has none) shows under that URL, as in the app's browser.
     */
    private static String shownUrl(WebView web) {
        Object[] posted = sPosted.get(web);
        // The posted answer counts only while its load is still the WebView's last; any later load
        // replaces it.
        if (posted != null && posted[0] == shadowOf(web).getLastLoadDataWithBaseURL()) {
            return (String) posted[1];
        }
        String url = shadowOf(web).getLastLoadedUrl();
        if (url != null && url.startsWith("javascript:")) {
            // After a javascript: load the page URL stays the one last recorded for this WebView.
            url = sPageUrls.get(web); // script run in the page: the page stays
        } else {
            sPageUrls.put(web, url);
        }
        String html = page(url);
        Object bridge = shadowOf(web).getJavascriptInterface("BOX");
        // The token is added only when the URL has none and the page asks the bridge for it
        // through location.replace: .../p?x=1 becomes .../p?x=1&token=<token>.
        if (bridge != null && url != null && !url.contains("token=") && html.contains("location.replace") && html.contains("BOX.getToken()")) {
            try {
                Object token = bridge.getClass().getMethod("getToken").invoke(bridge);
                return url + (url.contains("?") ? "&" : "?") + "token=" + java.net.URLEncoder.encode(String.valueOf(token), "UTF-8");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return url;
    }

    /** The HTML the WebView shows: the answer to a form it posted, else its page. */
    private static String shown(WebView web) {
        Object[] posted = sPosted.get(web);
        if (posted != null && posted[0] == shadowOf(web).getLastLoadDataWithBaseURL()) {
            return (String) posted[2];
        }
        String url = shownUrl(web);
        // With no URL but HTML the app loaded directly, that HTML is what shows.
        if (url == null && shadowOf(web).getLastLoadDataWithBaseURL() != null) {
            return shadowOf(web).getLastLoadDataWithBaseURL().data; // HTML the app handed in
        }
        return page(url);
    }

    /**
     * form:text: presses the form button with that text on the shown page, as the browser would: sends the
     * form's fields (the token the page's script put in from the BOX bridge among them) and the button's
     * name and value to the form's action, and shows the answer.
     */
    private static boolean submitForm(View root, String text) {
        WebView web = (WebView) find(root, v -> v instanceof WebView);
        if (web == null) {
            return false;
        }
        String url = shownUrl(web);
        java.util.regex.Matcher form = java.util.regex.Pattern.compile("<form([^>]*)>(.*?)</form>",
                java.util.regex.Pattern.DOTALL).matcher(shown(web));
        while (form.find()) {
            java.util.regex.Matcher button = java.util.regex.Pattern.compile("<button([^>]*)>(.*?)</button>",
                    java.util.regex.Pattern.DOTALL).matcher(form.group(2));
            while (button.find()) {
                if (!button.group(2).replaceAll("<[^>]*>", "").trim().equals(text)) {
                    continue;
                }
                StringBuilder body = new StringBuilder();
                java.util.regex.Matcher input = java.util.regex.Pattern.compile("<input([^>]*)>").matcher(form.group(2));
                while (input.find()) {
                    // Every input in the form is sent, hidden ones included; an input without a
                    // name is skipped by field().
                    field(body, attr(input.group(1), "name"), attr(input.group(1), "value"));
                }
                field(body, attr(button.group(1), "name"), attr(button.group(1), "value"));
                String action = attr(form.group(1), "action");
                // A form without an action goes back to the shown URL.
                String target = java.net.URI.create(url).resolve(action == null ? url : action.replace("&amp;", "&")).toString();
                // A method other than post (or none) sends the fields as a query on the target.
                if (!"post".equalsIgnoreCase(attr(form.group(1), "method"))) {
                    web.loadUrl(target + (target.contains("?") ? "&" : "?") + body);
                    return true;
                }
                String html = post(target, body.toString());
                // The answer to a post is fetched here and shown under the target URL; sPosted
                // keeps it so shown() and shownUrl() report it.
                web.loadDataWithBaseURL(target, html, "text/html", "utf-8", null);
                sPosted.put(web, new Object[] {shadowOf(web).getLastLoadDataWithBaseURL(), target, html});
                System.out.println("== posted to " + target);
                return true;
            }
        }
        return false;
    }

    private static String attr(String tag, String name) {
        // Only double-quoted attributes are read; a missing one is null.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1).replace("&amp;", "&") : null;
    }

    private static void field(StringBuilder body, String name, String value) {
        if (name == null) {
            return;
        }
        try {
            // Pairs are URL-encoded and joined with '&'; a missing value is sent empty.
            body.append(body.length() == 0 ? "" : "&").append(java.net.URLEncoder.encode(name, "UTF-8")).append('=')
                    .append(java.net.URLEncoder.encode(value == null ? "" : value, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String post(String url, String body) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** open:URI: a link to the app tapped outside it (as -Dstart.link at start): the splash starts with it. */
    private boolean openLink(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Entry top = top();
        if (top != null && !top.activity.isFinishing()) {
            top.controller.pause().stop();
        }
        Entry entry = new Entry();
        entry.request = intent;
        // Built but not set up, so create can run alone.
        entry.controller = Robolectric.buildActivity(SplashActivity.class, intent);
        entry.activity = entry.controller.get();
        // With the app's task already running, the splash is not the task root and hands the link
        // on.
        shadowOf(entry.activity).setIsTaskRoot(false); // the app's task runs: the splash hands the link on
        System.out.println("== opened: " + SplashActivity.class.getName() + " with " + uri);
        entry.controller.create(); // one that finishes in onCreate goes no further, as on a device
        if (!entry.activity.isFinishing()) {
            entry.controller.start().postCreate(null).resume().visible();
        }
        // Pushed straight onto the stack with no caller, so no result goes back from it.
        mStack.add(entry);
        return true;
    }

    private void savePng() throws Exception {
        View root = window();
        Entry top = top();
        if (root == null || top == null) {
            return;
        }
        View base = top.activity.getWindow().getDecorView();
        // At w360dp-h720dp-xhdpi this is 720 × 1440 px.
        int w = base.getWidth();
        int h = base.getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        base.draw(canvas);
        if (root != base && root.getWidth() > 0) {
            // A dialog or popup is drawn over a 60 % black dimming of the screen.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Centred: a 600 px wide dialog on a 720 px screen starts 60 px from the left.
            canvas.translate((w - root.getWidth()) / 2f, (h - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        // The path comes from -Dstart.png, by default target/start-screen.png.
        File file = new File(System.getProperty("start.png", "target/start-screen.png")).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== png: " + file);
    }
}
