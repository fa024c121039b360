/*
 * Handles taps in MySubmitAnwayActivity's outfit grid, using the adapter's edit mode to choose
 * between selecting and opening. The shared selectedIds list is what the delete request is built
 * from, and AnwayDeleteCallback clears it after a delete succeeds.
 */
package cn.gardeno.lofriend.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.gardeno.lofriend.model.AnwayVO;

class AnwayItemClickListener implements AdapterView.OnItemClickListener {

    final MySubmitAnwayActivity activity;

    AnwayItemClickListener(MySubmitAnwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position is taken as an adapter position, and the item is cast to AnwayVO.
        AnwayVO anwayVO = (AnwayVO) this.activity.anwayAdapter.getItem(i);

        // In edit mode a tap toggles the selection, otherwise it opens the detail page
        if (this.activity.anwayAdapter.getEditMode()) {
            // An id is added only when absent, so the list never holds it twice and one remove
            // clears it.
            if (this.activity.selectedIds.contains(anwayVO.id)) {
                this.activity.selectedIds.remove(anwayVO.id);
            } else {
                this.activity.selectedIds.add(anwayVO.id);
            }

            // Redraws the cells so the selection marks match selectedIds.
            this.activity.anwayAdapter.notifyDataSetChanged();
        } else {
            // The intent is built with the application context but started from the activity.
            Intent intent = new Intent(this.activity.getAppContext(), DetailActivity.class);
            // The detail page reads the outfit id from the "id" extra.
            intent.putExtra("id", anwayVO.id);
            this.activity.startActivity(intent);
        }
    }
}
