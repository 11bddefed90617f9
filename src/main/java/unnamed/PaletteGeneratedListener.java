package unnamed;

class PaletteGeneratedListener implements android.support.v7.graphics.Palette.PaletteAsyncListener {
final PaletteImageLoadingListener holder;

PaletteGeneratedListener(final PaletteImageLoadingListener holder) {
    this.holder = holder;
}

@Override
public void onGenerated(final android.support.v7.graphics.Palette palette) {
    // Stores the palette's vibrant color, or the resource color when none is found, and applies it.
    net.steamcrafted.craftable2.app.act.MainActivity.setPaletteColor(holder.activity, palette.getVibrantColor(holder.activity.getResources().getColor(2131558450)));
    holder.activity.findViewById(2131625508).setBackgroundColor(net.steamcrafted.craftable2.app.act.MainActivity.getPaletteColor(holder.activity));
}
}
