package cn.gardeno.lofriend.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.gardeno.lofriend.model.Outfit;

class MyAnwayItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final MyAnwayActivity activity;

    MyAnwayItemClickListener(MyAnwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The position indexes the adapter directly, and the item is cast to Outfit.
        Outfit outfit = (Outfit) this.activity.adapter.getItem(position);

        // In edit mode a tap toggles the selection, otherwise it opens the detail page
        if (this.activity.adapter.isEditMode()) {
            // The selection is kept by outfit id, so a tap adds a missing id and removes a present
            // one.
            if (this.activity.selectedIds.contains(outfit.id)) {
                this.activity.selectedIds.remove(outfit.id);
            } else {
                this.activity.selectedIds.add(outfit.id);
            }

            // Redraws the rows so the selection marks match selectedIds.
            this.activity.adapter.notifyDataSetChanged();
        } else {
            Intent intent = new Intent(this.activity.getAppContext(), DetailActivity.class);
            // The detail page reads the outfit id from the "id" extra.
            intent.putExtra("id", outfit.id);
            this.activity.startActivity(intent);
        }
    }
}
