/*
 * Toggles a style in the shared PieceRequest.selectedStyles list for ChooseStyleActivity. It then
 * redraws the list so that the selection marks follow the selection.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.gardeno.lofriend.model.StyleVO;

/**
 * A tap adds the style to the selection, or removes it when it is already selected.
 */
class StyleItemClickListener implements AdapterView.OnItemClickListener {

    final ChooseStyleActivity activity;

    StyleItemClickListener(ChooseStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        StyleVO styleVO = (StyleVO) this.activity.styleAdapter.getItem(i);

        // Matched by id, as bindData does, because the selected styles may come from the intent.
        StyleVO selected = null;
        // Linear scan that stops at the first entry with the same id.
        for (StyleVO aStyleVO : this.activity.styleRequest.selectedStyles) {
            if (aStyleVO.id == styleVO.id) {
                selected = aStyleVO;
                break;
            }
        }
        if (selected != null) {
            // The stored object is removed, not styleVO, because the two may be different
            // instances with the same id.
            this.activity.styleRequest.selectedStyles.remove(selected);
        } else {
            // New picks go at the end, so selectedStyles keeps the order of the taps.
            this.activity.styleRequest.selectedStyles.add(styleVO);
        }

        this.activity.styleAdapter.notifyDataSetChanged();
    }
}
