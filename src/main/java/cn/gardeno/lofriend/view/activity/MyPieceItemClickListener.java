/*
 * Taps on the user's piece list act only in edit mode. There each tap moves the piece's id into or
 * out of the activity's selectedIds and redraws the list. For example, tapping one piece twice
 * selects and then deselects it. Outside edit mode a tap does nothing.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.gardeno.lofriend.model.Piece;

class MyPieceItemClickListener implements AdapterView.OnItemClickListener {
    final MyPieceActivity activity;
    MyPieceItemClickListener(MyPieceActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Piece piece = (Piece) activity.adapter.getItem(position);
        if (activity.adapter.isEditMode()) {
            if (activity.selectedIds.contains(piece.id)) {
                activity.selectedIds.remove(piece.id);
            } else {
                activity.selectedIds.add(piece.id);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
