/*
 * Static helpers shared across the app: access to the shared DataService, connectivity and
 * keyboard checks, asset and file I/O, and flags kept in the default SharedPreferences under fixed
 * keys that other screens set and read back. Other helpers cover a colour palette and its shuffle,
 * dp and drawable sizing, animation interpolators and a single reused Toast. The only shared
 * mutable state is that static Toast plus the preference keys, so a setter and its matching getter
 * must use the same key string.
 */
package net.steamcrafted.craftable2.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Random;

import net.steamcrafted.craftable2.app.listeners.OnDonationCheckedListener;
import net.steamcrafted.craftable2.app.math.CubicBezierInterpolator;
import net.steamcrafted.craftable2.app.service.DataService;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import unnamed.DonationCheckCallback;
import unnamed.OrderStatusTask;
import unnamed.AliasToastListener;

public class Utils {

    /**
     * Compared with the stored "versionNumber" in isUpDated; with nothing stored the default 1403
     * is below 1404, so the first run reports an update once.
     */
    public static final int VERSION = 1404;

    /**
     * One Toast reused by showToast, so a new message replaces the shown text instead of queueing
     * another toast behind it.
     */
    private static Toast toast;

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    private static final android.os.Handler mainHandler = new android.os.Handler(Looper
            .getMainLooper());

    public static DataService getJson(Context cx) {
        return DataService.getInstance(cx);
    }

    /**
     * Calls refresh on the shared DataService and then looks the instance up again through getJson
     * before returning it.
     */
    public static DataService getAndRefrJson(Context cx) {
        getJson(cx).refresh();
        return getJson(cx);
    }

    /**
     * The view must be an EditText or the cast throws ClassCastException; null text is returned as
     * an empty string.
     */
    public static String getEditTextContents(View view) {
        EditText editText = (EditText) view;
        return (editText.getText() == null) ? "" : editText.getText().toString();
    }

    /**
     * Only Wi-Fi and mobile are checked; "connecting" also counts as connected, and a null manager
     * or any other network type gives false.
     */
    public static boolean checkConnection(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn != null) {
            NetworkInfo wifi = conn
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifi != null && wifi.isConnectedOrConnecting()) {
                return true;
            }
            NetworkInfo gprs = conn
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (gprs != null && gprs.isConnectedOrConnecting()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies a's elements first, then b's; e.g. {"a"} and {"b","c"} give {"a","b","c"}.
     */
    public static String[] mergeArrays(String[] a, String[] b) {
        String[] merged = new String[a.length + b.length];
        System.arraycopy(a, 0, merged, 0, a.length);
        System.arraycopy(b, 0, merged, a.length, b.length);
        return merged;
    }

    public static String readAssetFile(Context context, String file) {
        StringBuilder buf = new StringBuilder();
        InputStream inputStream = null;
        InputStreamReader reader = null;
        BufferedReader input = null;
        try {
            inputStream = context.getResources().getAssets().open(file);
            reader = new InputStreamReader(inputStream);
            input = new BufferedReader(reader);
            String line;
            // readLine strips line endings, so each line gets "\n" back and the result always ends
            // with a newline unless nothing was read.
            while ((line = input.readLine()) != null) {
                buf.append(line).append("\n");
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // On a read error, whatever was read so far is returned
        return buf.toString();
    }

    /**
     * Copies in 1024-byte chunks until read reports no more data, overwriting dst; if dst cannot
     * be opened the finally block still closes the source stream.
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        OutputStream out = null;
        try {
            out = new FileOutputStream(dst);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }

    public static boolean getRefreshUsedIn(Context cx) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(cx);
        // Returns false until setRefreshUsedIn has stored the flag.
        return sharedPreferences.getBoolean("refreshUsedin", false);
    }

    /**
     * Set after a mod item is saved; MainActivity.onResume acts on it once and clears it.
     */
    public static void setRefreshUsedIn(Context cx) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(cx);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putBoolean("refreshUsedin", true);
        sharedPreferencesEditor.commit();
    }
    /**
     * Stores mod and item as one string joined by "###", which getUpdateModItem splits again.
     */
    public static void setUpdateModItem(Context cx, String mod, String item) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(cx);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString("updateItem", mod + "###" + item);
        sharedPreferencesEditor.commit();
    }
    public static String[] getUpdateModItem(Context cx) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(cx);
        String toUpdate = sharedPreferences.getString("updateItem", null);
        // Returns null if nothing was stored; split drops trailing empty strings, so "mod###" with
        // an empty item gives a one-element array, and a "###" inside a name gives extra parts.
        return toUpdate!=null? toUpdate.split("###"):null;
    }
    /**
     * Returns true only on the first call after VERSION exceeds the stored number, because VERSION
     * is written straight away and later calls compare equal.
     */
    public static boolean isUpDated(Context cx) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(cx);
        int version = sharedPreferences.getInt("versionNumber", 1403);
        boolean updated = false;
        if(version < VERSION) {
            SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
            sharedPreferencesEditor.putInt("versionNumber", VERSION);
            sharedPreferencesEditor.commit();
            updated = true;
        }
        return updated;
    }

    public static void setOrderCode(Context cx, String orderCode) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(cx);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString("orderCode", orderCode);
        sharedPreferencesEditor.commit();
    }

    public static String getOrderCode(Context cx) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(cx);
        // "0" is returned while no order code has been stored.
        return sharedPreferences.getString("orderCode", "0");
    }

    public static void checkOrderCode(Context cx, final OnDonationCheckedListener callback) {
        // The listener is wrapped in a DonationCheckCallback attached through onCompletedSync to
        // the OrderStatusTask queued on the TaskManager.
        TaskManager.getInstance().queue(new OrderStatusTask(cx)).onCompletedSync(new DonationCheckCallback(callback));
    }
    public static void showBreakdownWarning(Context cx) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(cx);
        // The dialog shows only while the flag is unset; the flag is then written on every call,
        // so the warning appears at most once.
        if(!sharedPreferences.getBoolean("breakdownWarning", false)) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(cx);
            builder.title("Just so you know...");
            builder.content(R.string.warning_breakdown);
            builder.neutralText("Ok");
            builder.show();
        }
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putBoolean("breakdownWarning", true);
        sharedPreferencesEditor.commit();
    }

    public static boolean isNightMode(Context cx) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(cx);
        return sharedPreferences.getBoolean("prefNight", false);
    }

    /**
     * Builds a new 19-colour array on each call, so a caller can shuffle it in place without
     * affecting other callers.
     */
    public static int[] getMaterialArray(Context cx) {
        return new int[] {cx.getResources().getColor(R.color.crafter_red), cx.getResources().getColor(R.color.crafter_pink),
                cx.getResources().getColor(R.color.crafter_purple), cx.getResources().getColor(R.color.crafter_deep_purple),
                cx.getResources().getColor(R.color.crafter_indigo), cx.getResources().getColor(R.color.crafter_blue),
                cx.getResources().getColor(R.color.crafter_light_blue), cx.getResources().getColor(R.color.crafter_cyan),
                cx.getResources().getColor(R.color.crafter_teal), cx.getResources().getColor(R.color.crafter_green),
                cx.getResources().getColor(R.color.crafter_light_green), cx.getResources().getColor(R.color.crafter_lime),
                cx.getResources().getColor(R.color.crafter_yellow), cx.getResources().getColor(R.color.crafter_amber),
                cx.getResources().getColor(R.color.crafter_orange), cx.getResources().getColor(R.color.crafter_deep_orange),
                cx.getResources().getColor(R.color.crafter_brown), cx.getResources().getColor(R.color.grey),
                cx.getResources().getColor(R.color.crafter_blue_grey)};
    }

    /**
     * Fisher-Yates shuffle in place: each slot from the end swaps with a random index at or below
     * it.
     */
    public static void ShuffleArray(int[] ar) {
        Random rnd = new Random();
        for (int i = ar.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            // The XOR swap would zero the value if index equalled i, so self-swaps are skipped.
            if (index != i) {
                ar[index] ^= ar[i];
                ar[i] ^= ar[index];
                ar[index] ^= ar[i];
            }
        }
    }

    /**
     * Lowercases the name, then maps axe, pickaxe, shovel and hoe to "tool", "fishing rod" to
     * "rod" and armour pieces to "armor"; e.g. "Pickaxe" gives "tool", while "Sword" comes back as
     * "sword".
     */
    public static String simplifyEnchantTool(String t) {
        t = t.toLowerCase();
        if (t.equalsIgnoreCase("axe") || t.equalsIgnoreCase("pickaxe") || t.equalsIgnoreCase("shovel") || t.equalsIgnoreCase("hoe"))
            t = "tool";
        else if (t.equalsIgnoreCase("fishing rod")) t = "rod";
        else if (t.equalsIgnoreCase("chestplate") || t.equalsIgnoreCase("leggings") || t.equalsIgnoreCase("helm") || t.equalsIgnoreCase("boots"))
            t = "armor";
        return t;
    }

    public static void hideKeyboard(Activity context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so nothing is hidden.
        View view = context.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Scales by the screen density and truncates toward zero; at density 1.5, 10 dp gives 15
     * pixels.
     */
    public static int dpToPixels(Context cx, int dp) {
        Resources r = cx.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, r.getDisplayMetrics());
    }

    public static void setLongClickListeners(View[] views, String[] names, Context cx) {
        for (int i = 0; i < views.length; i++) {
            // Each listener gets the whole names array plus its index, so names should have at
            // least as many entries as views.
            views[i].setOnLongClickListener(new AliasToastListener(cx, names, i));
        }

    }

    /**
     * Fits the drawable, aspect ratio kept, centred inside a requiredSize square; e.g. intrinsic
     * 200x100 (ratio 2) at size 48 gives height 24, top 12 and bounds (0, 12, 48, 36).
     */
    public static Drawable setSquareBounds(Drawable d, int requiredSize) {
        float aspectRatio = (float) d.getIntrinsicWidth() / d.getIntrinsicHeight();
        if (aspectRatio > 1) {
            int top = (requiredSize - (int) (requiredSize / aspectRatio)) / 2;
            d.setBounds(0, top, requiredSize, (int) (requiredSize / aspectRatio) + top);
        } else {
            // Tall or square drawables take the full height and are centred horizontally instead.
            int left = (requiredSize - (int) (requiredSize * aspectRatio)) / 2;
            d.setBounds(left, 0, (int) (requiredSize * aspectRatio) + left, requiredSize);
        }
        return d;
    }

    /**
     * The three interpolator factories differ only in the curve values passed, and each call
     * builds a new instance.
     */
    public static Interpolator getFastInSlowOutInterpolator() {
        return new CubicBezierInterpolator(.4,0,.2,1);
    }
    public static Interpolator getLinearOutSlowInInterpolator() {
        return new CubicBezierInterpolator(0,0,.2,1);
    }
    public static Interpolator getFastOutLinearInInterpolator() {
        return new CubicBezierInterpolator(.4,0,1,1);
    }

    public static Drawable dbDrawer(Context cx, MaterialDrawableBuilder.IconValue iconValue) {
        // White 24 dp icon, as used in the drawer.
        return  MaterialDrawableBuilder.with(cx)
                .setIcon(iconValue)
                .setColor(Color.WHITE)
                .setSizeDp(24)
                .build();
    }

    //Shorter ways to do common stuff
    public static void log(String msg) {
        Log.d("LOG_CRA", msg);
    }

    public static void showToast(Context cx, String text) {
        if(toast == null) {
            // Built once from the application context, so the static field never holds on to an
            // Activity.
            toast = Toast.makeText(cx.getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.show();
    }

    public static SharedPreferences getSharedPreferences(Context cx) {
        // The same default preferences file that the getters and setters above use.
        return PreferenceManager.getDefaultSharedPreferences(cx.getApplicationContext());
    }

}
