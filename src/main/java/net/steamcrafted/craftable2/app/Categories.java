/*
 * Keeps user-defined categories and their items in the private "categorys" SharedPreferences file.
 * The key "categorylist" holds each category name followed by "#", such as "Tools#Food#", and each
 * category's items are stored under "cat_" plus its lowercased name in the same format. Item
 * operations first check isCategory, so an unknown category leaves storage untouched. Whole-entry
 * matching prepends "#" before searching, and changes to the category list refresh the navigation
 * through MainActivity.
 */
package net.steamcrafted.craftable2.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import net.steamcrafted.craftable2.app.act.MainActivity;

import unnamed.RenameCategoryCallback;
import unnamed.CreateCategoryCallback;

public class Categories {

	/**
	 * The dialog is shown only when old matches an existing category, compared case-insensitively.
	 * Its view, the activity and the old name go to RenameCategoryCallback.
	 */
	public static void renameCategory(String old, Activity context) {
		if (isCategory(old, context)) {
			MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
			builder.title("Rename " + old);
			View view = context.getLayoutInflater().inflate(R.layout.dialog_text, null);
			builder.customView(view, true);
			builder.positiveText("Rename");
			builder.negativeText("Cancel");
			builder.callback(new RenameCategoryCallback(view, context, old));
			builder.show();
		}
	}

	/**
	 * No toasts are shown here. after is added only where removing before succeeded, so categories
	 * that never held before stay unchanged.
	 */
	public static void renameItemInCategorys (String before, String after, Context context) {
		if (getCategorys(context) != null && getCategorys(context).length > 0) {
			CharSequence[] cats = getCategorys(context);

			for (int i = 0; i < cats.length; i++) {
				String cat = cats[i].toString();
				if (removeFromCategory(before, cat, false, context)) {
					addToCategory(after, cat, false, context);
				}
			}
		}
	}

	/**
	 * Silently drops item from every category's list. Categories that don't hold it are left as
	 * they are.
	 */
	public static void cleanCategories (String item, Context context) {
		if (getCategorys(context) != null && getCategorys(context).length > 0) {
			CharSequence[] cats = getCategorys(context);

			for (int i = 0; i < cats.length; i++) {
				removeFromCategory(item, cats[i].toString(), false, context);
			}
		}
	}

	/**
	 * "Tools#Food#" splits into ["Tools","Food"], because String.split drops the trailing empty
	 * piece. An unset list yields an empty array.
	 */
	public static CharSequence[] getCategorys(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("categorys", Context.MODE_PRIVATE);
		String cats = prefs.getString("categorylist", "");
		if (!cats.equalsIgnoreCase("")) {
			return cats.split("#");
		} else {
			return new CharSequence[]{};
		}
	}

	public static boolean isCategory(String cat, Context context) {
		if (getCategorys(context) != null) {
			CharSequence[] array = getCategorys(context);
			for (CharSequence c : array) {
				// The match ignores case, so "food" matches a stored "Food".
				if (cat.equalsIgnoreCase(c.toString())) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	public static void addToCategory(String item, String cat, Context context) {
		addToCategory(item, cat, true, context);
	}

	/**
	 * t decides whether a toast reports the outcome. An unknown category does nothing.
	 */
	public static void addToCategory(String item, String cat, boolean t, Context context) {
		if (isCategory(cat, context)) {
			SharedPreferences prefs = context.getSharedPreferences("categorys", Context.MODE_PRIVATE);
			String i = prefs.getString("cat_" + cat.toLowerCase(), "");
			// match whole "#"-separated entries only
			if (!("#" + i).contains("#" + item + "#")) {
				// Each item keeps a trailing "#", so "a#" plus "b" gives "a#b#".
				i = i + item + "#";
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("cat_" + cat.toLowerCase(), i);
				editor.apply();

				if (t)
					Toast.makeText(context, "Item added to " + cat + "!", Toast.LENGTH_SHORT).show();
			} else {
				if (t)
					Toast.makeText(context, "Item already in " + cat + "!", Toast.LENGTH_SHORT).show();
			}
		}
	}

	public static void addCategory(String cat, Context context) {
		// An empty name is rejected before the duplicate check.
		if (cat.length() < 1) {
			Toast.makeText(context, "Your category name is invalid!", Toast.LENGTH_SHORT).show();
		} else if (isCategory(cat, context)) {
			Toast.makeText(context, "Category already exists!", Toast.LENGTH_SHORT).show();
		} else {
			SharedPreferences prefs = context.getSharedPreferences("categorys", Context.MODE_PRIVATE);
			String categorys = prefs.getString("categorylist", "");
			// Starting from an unset list, "" plus "Tools" stores "Tools#".
			categorys = categorys + cat + "#";
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("categorylist", categorys);
			editor.commit();
			Toast.makeText(context, cat + " created!", Toast.LENGTH_SHORT).show();
			((MainActivity) context).setUpNavigationCategories();
		}
	}

	public static boolean removeFromCategory(String item, String cat, Context context) {
		return removeFromCategory(item, cat, true, context);
	}

	/**
	 * Returns true only when the item was present and removed. renameItemInCategorys relies on
	 * this result to decide whether to add the new name.
	 */
	public static boolean removeFromCategory(String item, String cat, boolean t, Context context) {
		boolean i = false;
		if (isCategory(cat, context)) {
			SharedPreferences prefs = context.getSharedPreferences("categorys", Context.MODE_PRIVATE);
			String ci = prefs.getString("cat_" + cat.toLowerCase(), "");
			// match whole "#"-separated entries only
			String entries = "#" + ci;
			if (entries.contains("#" + item + "#")) {
				// With ci "a#b#c#" and item "b", "#a#b#c#" becomes "#a#c#" and then "a#c#".
				// Removing the only item turns "a#" into "".
				ci = entries.replace("#" + item + "#", "#").substring(1);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("cat_" + cat.toLowerCase(), ci);
				editor.apply();

				if (t)
					Toast.makeText(context, "Removed item!", Toast.LENGTH_SHORT).show();
				i = true;
			} else {
				i = false;
			}
		}

		return i;
	}

	public static void removeCategory(String cat, Activity context) {
		if (isCategory(cat, context)) {
			Log.d("log", "removing cat");
			SharedPreferences prefs = context.getSharedPreferences("categorys", Context.MODE_PRIVATE);
			String categorys = prefs.getString("categorylist", "");
			// match whole "#"-separated entries only
			categorys = ("#" + categorys).replace("#" + cat + "#", "#").substring(1);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("categorylist", categorys);
			// The item key depends only on the lowercased name, so emptying it means a category
			// recreated with that name starts with no items.
			editor.putString("cat_" + cat.toLowerCase(), "");
			editor.commit();

			((MainActivity) context).setUpNavigationCategories();
		}
	}

	/**
	 * The dialog has no cancel button. CreateCategoryCallback receives the inflated text view and
	 * the context.
	 */
	public static void createCategory(Context context) {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.title("Add category");
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_text, null);
		builder.customView(view, true);
		builder.positiveText("Create");
		builder.callback(new CreateCategoryCallback(view, context));
		builder.show();
	}

	/**
	 * Returns an empty array for an unknown category or an empty list; "a#b#" gives ["a","b"].
	 */
	public static String[] getItemsInCategory(String cat, Context context) {
		String[] items = {};

		if (isCategory(cat, context)) {
			SharedPreferences prefs = context.getSharedPreferences("categorys", Context.MODE_PRIVATE);
			String i = prefs.getString("cat_" + cat.toLowerCase(), "");
			if (!i.equalsIgnoreCase("")) {
				items = i.split("#");
				if (items.length > 0) {
					return items;
				}
			}
		}

		return items;
	}

}
