/*
 * Lets the user create or edit a custom item made of a name, an icon, a smelting item, a 3x3
 * recipe and a crafting amount. onCreate loads the data service and binds listeners to the smelt
 * box and the nine craft slots. If the intent names a stored item, onCreate also fills the views
 * and remembers that name. Each slot view keeps its chosen item name in its tag: setViewItem and
 * populateFields write it, and saveItem reads it back into a BlockHolder, stores it and handles a
 * rename. Changing the icon first checks the storage permission, then copies the picked image into
 * the icons directory.
 */
package net.steamcrafted.craftable2.app.act;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import net.steamcrafted.craftable2.app.R;
import net.steamcrafted.craftable2.app.Categories;
import net.steamcrafted.craftable2.app.FileUtils;
import net.steamcrafted.craftable2.app.SimpleCallback;
import net.steamcrafted.craftable2.app.Utils;
import net.steamcrafted.craftable2.app.dataStructs.BlockHolder;
import net.steamcrafted.craftable2.app.frags.ItemPickerFragment;
import net.steamcrafted.craftable2.app.service.DataService;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import unnamed.ChangeIconClickListener;
import unnamed.ImagePickCallback;
import unnamed.PermissionRequestButtonCallback;
import unnamed.RemoveItemLongClickListener;
import unnamed.ShowItemPickerClickListener;
import unnamed.SearchFocusAnimListener;
import unnamed.InputFocusAnimListener;

public class ModActivity extends AppCompatActivity
{

    /**
     * Names that saveItem refuses in addition to the default item names; the check uses
     * List.contains, so it is case-sensitive.
     */
    static private final String[] RESERVED_NAMES =
            new String[]{
                "itemname",
                "recipeAmounts",
                "imagename",
                "recipe",
                "smeltingitem"
            };

    /**
     * Item store loaded in onCreate and used for every lookup, save, delete and rename in this
     * class.
     */
    private DataService dataService;

    /**
     * Page position and filter query are only stored and returned through the setters and getters
     * here; this class does not read them itself.
     */
    private int fragmentPosition = 0;
    private String fragmentQuery;
    /**
     * Set only when onCreate finds the passed item, so null means a new item; setImageFromPath
     * uses it to spare the stored icon, and saveItem uses it to detect a rename.
     */
    private String originalName;

    /**
     * Kept so onRequestPermissionsResult can answer the caller after the system permission dialog
     * returns.
     */
    private SimpleCallback<Boolean> permissionCallback;
    /**
     * When true, a missing permission first shows a rationale dialog rather than requesting it
     * directly.
     */
    private boolean showPermissionRationale = true;

    /**
     * Chooses the dark or light base theme from the "prefNight" preference as the theme is
     * applied.
     */
    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first)
    {
        if(isNightMode()) {
            theme.applyStyle(R.style.Theme_Craftable_Base_Dark, true);
        } else {
            theme.applyStyle(R.style.Theme_Craftable_Base, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod);

        Toolbar toolbar = (Toolbar) findViewById(R.id.mod_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setIcon(null);

        View addImage = findViewById(R.id.add_item_image);
        addImage.setOnClickListener(new ChangeIconClickListener(this));

        // load in json for item data
        dataService = Utils.getJson(getApplicationContext());

        // bind view listeners
        bindListeners();

        // Edit mode starts only when the extra names an item the data service knows; otherwise the
        // fields stay empty and originalName stays null, so saving creates a new item.
        if (getIntent().hasExtra("itemname")) {
            // get originalName of item that was passed in
            String itemname = getIntent().getExtras().getString("itemname");
            if(itemname != null) {
                // create holder based on item name
                BlockHolder holder = dataService.getItem(itemname);
                if(holder != null) {
                    // save orginalName value for later checking
                    originalName = itemname;
                    // fill the views with the stored item
                    populateFields(holder);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_mod, menu);

        // Both toolbar icons are built at run time as white material drawables at action bar size.
        MenuItem delete = menu.findItem(R.id.action_delete);
        delete.setIcon(MaterialDrawableBuilder.with(this)
            .setToActionbarSize()
            .setIcon(MaterialDrawableBuilder.IconValue.CLOSE)
            .setColor(Color.WHITE)
            .build());
        MenuItem save = menu.findItem(R.id.action_save);
        save.setIcon(MaterialDrawableBuilder.with(this)
            .setToActionbarSize()
            .setIcon(MaterialDrawableBuilder.IconValue.CHECK)
            .setColor(Color.WHITE)
            .build());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selection is reported as handled; delete closes without saving, while saveItem
        // finishes only when the name passes validation.
        boolean close = true;
        switch (item.getItemId()) {
            case R.id.action_delete:
                finish();
                break;
            case R.id.action_save:
                saveItem();
                break;
        }

        return close;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request code 77, the code requestStoragePermission uses, and decides the
        // answer from the first grant result alone.
        if(requestCode == 77 && grantResults.length > 0) {
            if(permissionCallback != null) {
                permissionCallback.onResult(grantResults[0] == PackageManager.PERMISSION_GRANTED);
            }
        }
    }

    //this is to catch events that we don't need to overwrite with the overkill onClick.
    public void clickCatch(View v){}

    /**
     * Static entry point that reaches the private showItemPicker for a given activity.
     */
    public static void handleImageClick(ModActivity activity, View v)
    {
        activity.showItemPicker(v);
    }

    /**
     * sets the stored page position
     * @param fragmentPosition int position of current fragment
     */
    public void setFragmentPosition(int fragmentPosition)
    {
        this.fragmentPosition = fragmentPosition;
    }

    /**
     * gets the stored page position
     * @return fragmentPosition int position for current fragment
     */
    public int getFragmentPosition()
    {
        return fragmentPosition;
    }

    /**
     * sets search query for filter
     * @param fragmentQuery name to filter
     */
    public void setFragmentQuery(String fragmentQuery) { this.fragmentQuery = fragmentQuery; }

    /**
     * get filter name
     * @return fragmentQuery filter name
     */
    public String getFragmentQuery() {
        // Never returns null: an unset query reads as the empty string.
        return fragmentQuery != null ? fragmentQuery : "";
    }

    public void changeItemIcon(View view)
    {
        // The icon can change only after the storage permission check; ImagePickCallback receives
        // its outcome.
        requestStoragePermission(new ImagePickCallback(this));
    }

    /**
     * Stores the callback, then answers true at once if write-storage permission is already held.
     * Otherwise it either shows a rationale dialog, whose OK button runs
     * PermissionRequestButtonCallback, or requests the permission directly with code 77. In that
     * case the answer arrives later through onRequestPermissionsResult.
     */
    private void requestStoragePermission(SimpleCallback<Boolean> callback)
    {
        permissionCallback = callback;

        if(ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            permissionCallback.onResult(true);
            return;
        }

        if(showPermissionRationale) {
            // a rationale dialog should be show to the user first
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .content(R.string.message_permission_rationale)
                    .positiveText(android.R.string.ok)
                    .negativeText(android.R.string.cancel)
                    .onPositive(new PermissionRequestButtonCallback(this))
                    .build();
            dialog.show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 77);
        }
    }

    /**
     * Copies the image at path into the icons directory and shows it on the add-image button. The
     * copy's path goes into the button's tag, which saveItem stores as imagename.
     */
    private void setImageFromPath(String path) {
        ImageButton imgButton = ((ImageButton) findViewById(R.id.add_item_image));

        // The button's tag holds the path of the current icon copy. That file is deleted before a
        // new one is set, unless it is the stored item's icon, which must outlive a cancel.
        if (imgButton.getTag() != null) {
            //delete previous image
            String prevImgPath = imgButton.getTag().toString();
            File prevImgFile = new File(prevImgPath);
            if (prevImgFile.exists() && (originalName == null || !prevImgPath.equals(dataService.getItem(originalName).imagename))) {
                prevImgFile.delete();
            }
        }

        try {
            File src = new File(path);
            String[] temp = path.split("/");
            // The file name is the text after the last "/"; a path with no slash is used whole.
            String imageName = temp[temp.length - 1];
            String iconPath = getIconsDirectory() + imageName;

            // A path already inside the icons directory, as when a stored icon is loaded, is not
            // copied onto itself. For example "/sdcard/pics/cat.png" is copied to the files
            // directory under "/Icons/cat.png", or under a name of its own when another item's
            // icon already has that name.
            if (!path.equalsIgnoreCase(iconPath)) {
                File dst = new File(iconPath);
                if (dst.exists()) {
                    // createTempFile keeps imageName as the suffix after an "icon" prefix and a
                    // generated middle, so an existing icon of the same name is not overwritten.
                    dst = File.createTempFile("icon", imageName, dst.getParentFile());
                    iconPath = dst.getAbsolutePath();
                }
                Utils.copy(src, dst);
            }
            imgButton.setTag(iconPath);
            Bitmap bitmap = BitmapFactory.decodeFile(iconPath);
            imgButton.setImageBitmap(bitmap);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For request code 1 with RESULT_OK, the returned URI is resolved to a file path and
            // used as the icon; other codes and cancelled results are ignored.
            case (1):
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    String path = FileUtils.getPath(getApplicationContext(), selectedImage);
                    setImageFromPath(path);
                }
                break;
        }
    }

    /**
     * Fills the views from a stored item, tagging slots the same way setViewItem does so that
     * saveItem can read them back unchanged.
     */
    private void populateFields(BlockHolder holder) {
        //set item name
        TextView textView = ((TextView) findViewById(R.id.add_new_item_name));
        textView.setText(holder.itemname);

        //populate smelt button
        if (holder.smeltingitem != null) {
            ImageView smeltItem = (ImageView) findViewById(R.id.smelt_box);
            // The tag is set even when the lookup fails, so an unknown smelting item name still
            // survives a save.
            smeltItem.setTag(holder.smeltingitem);
            BlockHolder item = dataService.getItem(holder.smeltingitem);
            if(item != null) {
                item.setAsImage(smeltItem);
            }
        }
        //populate crafting boxes
        if (holder.recipe != null) {
            // Only recipe variant 0 is shown, and only when it has exactly nine entries; slots are
            // found by the resource names craft1 to craft9.
            String[] recipe = holder.getRecipe(0);
            if (recipe.length == 9) {
                for (int i = 0; i < 9; i++) {
                    String s = recipe[i];
                    ImageView imgview = (ImageView) findViewById(getResources().getIdentifier("craft" + String.valueOf(i + 1), "id", getPackageName()));
                    // getRecipe fills empty slots with "non", which must not be tagged as an item.
                    if (s != null && !s.equalsIgnoreCase("non")) {
                        imgview.setTag(s);
                        BlockHolder item = dataService.getItem(s);
                        if(item != null) {
                            item.setAsImage(imgview);
                        }
                    }
                }
            }
        }

        //populate item icon
        if (holder.imagename != null) {
            String prevImgPath = holder.imagename;
            // A stored icon already lies under the icons directory, so setImageFromPath normally
            // shows it without copying it again.
            setImageFromPath(prevImgPath);
        }
        //populate crafting amount text
        if (holder.getCraftingAmount(0) != 0) {
            TextView amount = (TextView) findViewById(R.id.craft_amount_text);
            int stored_amounts = holder.getCraftingAmount(0);
            amount.setText(String.valueOf(stored_amounts));
        }
    }

    /**
     * Validates the name and builds a new BlockHolder from the views' tags and text. It stores the
     * holder and, when the name changed, moves the old item to the new name before closing.
     */
    private void saveItem() {
        EditText textView = (EditText) findViewById(R.id.add_new_item_name);
        String itemname = textView.getText().toString();

        if (itemname != null && itemname.length() > 0) {
            // The name must not match a default item name or a reserved name exactly; an empty
            // name takes the else branch below.
            if (Arrays.asList(getDefaultItemNames()).contains(itemname) ||
                    Arrays.asList(RESERVED_NAMES).contains(itemname)) {
                Toast.makeText(this, "This item name is already used for a default item", Toast.LENGTH_SHORT).show();
            } else {
                BlockHolder block = new BlockHolder();
                block.itemname = itemname;

                View imgButton = findViewById(R.id.add_item_image);
                if (imgButton.getTag() != null)
                    block.imagename = imgButton.getTag().toString();

                View smeltView = findViewById(R.id.smelt_box);
                if (smeltView.getTag() != null)
                    block.smeltingitem = smeltView.getTag().toString();

                // Untagged slots stay null in the nine-entry array, so slot positions are kept; if
                // no slot is tagged, recipe is left unset.
                String[] recipeNames = new String[9];
                // keep track of number of crafting slots used
                int totalAdded = 0;
                for (int index = 1; index < 10; index++) {
                    ImageView craftView = (ImageView) findViewById(getResources().getIdentifier("craft" + String.valueOf(index), "id", getPackageName()));
                    if (craftView.getTag() != null) {
                        recipeNames[index - 1] = craftView.getTag().toString();
                        totalAdded++;
                    }
                }

                if (totalAdded > 0) block.recipe = recipeNames;

                View amountView = findViewById(R.id.craft_amount_text);
                String amount = Utils.getEditTextContents(amountView);
                // Amount is capped at 64: "5" stores 5, "99" parses to 99 and stores 64, and "123"
                // is longer than two characters, so 64 is stored without parsing. An empty field
                // sets nothing.
                if (amount.length() > 0) {
                    if (amount.length() > 2)
                        block.setCraftingAmount(64, 0);
                    else
                        block.setCraftingAmount(Math.min(64, Integer.parseInt(Utils.getEditTextContents(amountView))),  0);
                }

                // The item is stored under its new name before any rename handling below.
                dataService.putItem(block);

                Utils.log("item names: " + originalName + " " + itemname);

                // Rename handling runs only for an edited item whose name changed other than in
                // letter case; "Gear" to "gear" skips it.
                if (!itemname.equalsIgnoreCase(originalName) && originalName != null) {
                    // deleteItem drops the old name from every category, so it is renamed there first.
                    Categories.renameItemInCategorys(originalName, itemname, this);
                    dataService.deleteItem(originalName);
                    dataService.renameItem(originalName, itemname);
                    // renameItem changed only the file: the items in memory are read from it again.
                    dataService.refresh();

                    Utils.setUpdateModItem(this,originalName,itemname);
                }

                // Runs on every successful save, whether or not the item was renamed.
                Utils.setRefreshUsedIn(this);

                finish();
            }
        } else {
            Toast.makeText(this, "Please enter a valid item name", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Default names are the base tags and item names from two string-array resources, merged.
     */
    private String[] getDefaultItemNames() {
        return Utils.mergeArrays(
                getResources().getStringArray(R.array.base_tags),
                getResources().getStringArray(R.array.mc_items));
    }

    /**
     * Shares one click listener and one long-click listener across the smelt box and all nine
     * craft slots; clicks open the item picker, and long clicks go to RemoveItemLongClickListener.
     */
    private void bindListeners() {
        //setup the listener to be used by all view elements
        View.OnLongClickListener iteminfo = new RemoveItemLongClickListener(this);
        View.OnClickListener choosebutton = new ShowItemPickerClickListener(this);

        //setup smelt item listeners
        View smell= findViewById(R.id.smelt_box);
        smell.setOnLongClickListener(iteminfo);
        smell.setOnClickListener(choosebutton);
        //setup crafting item listeners
        for(int i=1; i<10; i++)
        {
            ImageView craft= (ImageView) findViewById(getResources().getIdentifier("craft"+String.valueOf(i), "id", getPackageName()));
            craft.setOnLongClickListener(iteminfo);
            craft.setOnClickListener(choosebutton);
        }

        //item amount box
        View view = findViewById(R.id.craft_amount_text);
        // Each text field gets a focus listener given its own underline view.
        view.setOnFocusChangeListener(new SearchFocusAnimListener(this, this, findViewById(R.id.craft_amount_underline)));

        //item name box
        view = findViewById(R.id.add_new_item_name);
        view.setOnFocusChangeListener(new InputFocusAnimListener(this, this, findViewById(R.id.add_new_item_name_underline)));

    }

    /**
     * Creates filesDir/Icons/ when it is missing and returns it with a trailing slash, so a file
     * name can be appended directly.
     */
    private String getIconsDirectory() {
        String path = getApplicationContext().getFilesDir().getAbsolutePath();
        File directory = new File(path + "/Icons/");
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
        return path + "/Icons/";
    }

    public void craftingItemClick(View v) {
        showItemPicker(v);
    }

    /**
     * Passes the tapped view's id under "viewid", the kind of id setViewItem takes with a chosen
     * name. The picker replaces the container on the back stack, so pressing back removes it.
     */
    private void showItemPicker(View v)
    {
        FragmentManager fm= getSupportFragmentManager();
        ItemPickerFragment itemPicker = new ItemPickerFragment();
        FragmentTransaction ft= fm.beginTransaction();
        Bundle args = new Bundle();
        args.putInt("viewid", v.getId());
        itemPicker.setArguments(args);
        ft.replace(R.id.mod_fragment_container, itemPicker, "tagmod").addToBackStack(null).commit();
    }

    /**
     * The tag is set even for an unknown name, so saveItem still stores it; the image changes only
     * when the item is found.
     */
    public void setViewItem(String choice, int viewId)
    {
        ImageView view= (ImageView) findViewById(viewId);

        BlockHolder block = dataService.getItem(choice);
        if(block != null) {
            block.setAsImage(view);
        }

        view.setTag(choice);
    }

    /**
     * Reads the same "prefNight" flag that onApplyThemeResource uses to choose the theme.
     */
    public boolean isNightMode()
    {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefNight", false);
    }
}
