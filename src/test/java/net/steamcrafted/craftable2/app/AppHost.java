package net.steamcrafted.craftable2.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.nineoldandroids.animation.ValueAnimator;

import net.steamcrafted.craftable2.app.act.MainActivity;
import net.steamcrafted.craftable2.app.dialog.ReportDialog;
import net.steamcrafted.craftable2.app.frags.UsedinInfoFragment;
import net.steamcrafted.craftable2.app.service.DataService;
import net.steamcrafted.craftable2.app.service.TranslationService;
import net.steamcrafted.craftable2.app.service.UsedInService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run: starts the manifest's launcher activity inside Robolectric, binds the
 * billing stand-in for the app's intent, lets the main looper run, and reads what the screen shows.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Robolectric keeps static fields between tests but gives each test a new application (new
     * files and preferences): the app's singletons, static screen state and running animations are
     * dropped so that each test starts like a new process.
     */
    public static void newProcess() {
        for (Class<?> singleton : new Class<?>[]{DataService.class, UsedInService.class, TranslationService.class, ReportDialog.class}) {
            ReflectionHelpers.setStaticField(singleton, "instance", null);
        }
        ReflectionHelpers.setStaticField(MainActivity.class, "currentItemList", null);
        ReflectionHelpers.setStaticField(MainActivity.class, "lastBackPressTime", 0);
        MainActivity.isPremium = false;
        MainActivity.mTitle = null;
        MainActivity.mFragmentVisible = false;
        MainActivity.clearBlockArray();
        UsedinInfoFragment.setUsedInMap(null);
        UsedinInfoFragment.setItemNames(null);
        ValueAnimator.clearAllAnimations();
        ShadowToast.reset();
    }

    /** Binds the given billing service for the intent MainActivity binds. */
    public static void bindBilling(IInAppBillingService.Stub service) {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("com.android.vending", "InAppBillingService"), service);
    }

    /** Launches the activity that the manifest names as launcher, and lets it load. */
    public static <T extends Activity> ActivityController<T> launch(Class<T> launcher) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (intent == null || !launcher.getName().equals(intent.getComponent().getClassName())) {
            throw new IllegalStateException("the manifest's launcher is not " + launcher.getName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(launcher, intent).setup();
        idle();
        return controller;
    }

    /** Runs the main looper until the condition holds (background loading posts back to it), or 20 seconds pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the window into a PNG. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The texts of the shown text views, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
