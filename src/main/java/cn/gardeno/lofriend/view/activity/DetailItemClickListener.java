/*
 * Item-click listener for an AdapterView on the detail screen that keeps a detail view holder and
 * its activity, though its click handler takes no action.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;
import android.widget.AdapterView;

class DetailItemClickListener implements AdapterView.OnItemClickListener {

        final DetailActivity.DetailViewHolder holder;
        final DetailActivity activity;

        DetailItemClickListener(DetailActivity.DetailViewHolder holder, DetailActivity activity) {
            this.holder = holder;
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Item clicks are ignored.
        }

    }
