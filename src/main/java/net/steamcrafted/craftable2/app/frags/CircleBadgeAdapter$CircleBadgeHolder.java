package net.steamcrafted.craftable2.app.frags;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CircleBadgeAdapter$CircleBadgeHolder extends RecyclerView.ViewHolder {
    final CircleBadgeAdapter adapter;
    public CircleBadgeAdapter$CircleBadgeHolder(CircleBadgeAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;

    }
}
