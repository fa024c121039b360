/*
 * Shows a paged list of styles, lets the user mark styles as selected, and returns the selection
 * to the caller. onCreate seeds the request's selectedStyles from the "styles" intent extra,
 * attaches StyleAdapter and an item-click listener, then starts the first load through
 * onSwipeRefresh. The adapter reads rows directly from styleRequest.styleResult and calls onReload
 * when it draws the last loaded row. Both load methods skip their request while
 * styleRequest.isLoading is true, so a new load cannot start on top of a running one. onClickDone
 * sends selectedStyles back with RESULT_OK under the same "styles" key.
 */
package cn.gardeno.lofriend.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.request.PieceRequest;
import cn.gardeno.lofriend.base.BaseActivity;
import cn.gardeno.lofriend.model.StyleVO;

import java.util.List;

public class ChooseStyleActivity extends BaseActivity {

    @Bind(R.id.list_view)
    public ListView listView;

    /**
     * Shared state for the adapter, the row holders and both load methods: the loaded styleResult,
     * the selectedStyles list and the isLoading flag.
     */
    PieceRequest styleRequest = new PieceRequest(this);
    StyleAdapter styleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_style);

        // The caller must put a "styles" list in the intent, because its elements are copied
        // straight into selectedStyles.
        List<StyleVO> styleVOs = (List<StyleVO>)getIntent().getSerializableExtra("styles");
        styleRequest.selectedStyles.addAll(styleVOs);

        styleAdapter = new StyleAdapter(this);
        listView.setAdapter(styleAdapter);
        listView.setOnItemClickListener(new StyleItemClickListener(this));

        // The first load starts only after the adapter is attached, so the list shows zero rows
        // until the callback fills styleResult.
        onSwipeRefresh();
    }


    class StyleAdapter extends BaseAdapter {

        private Context context = null;
        private LayoutInflater inflater = null;

        public StyleAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null styleResult, before the first page or right after a refresh, counts as zero
            // rows, so getItem and getView are not asked for positions.
            return styleRequest.styleResult == null ? 0 : styleRequest.styleResult.results.size();
        }

        @Override
        public Object getItem(int position) {
            return styleRequest.styleResult.results.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StyleViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_choose_style, null);
                holder = new StyleViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (StyleViewHolder) convertView.getTag();
            }

            // Reaching the last item loads the next page, if there is one
            if (styleRequest.styleResult != null && position + 1 == styleRequest.styleResult.results.size()) {
                // An empty next string means there is no further page. For example, with 20 rows
                // loaded, drawing position 19 gives 19 + 1 == 20, and onReload runs only if next
                // is non-empty.
                if (styleRequest.styleResult.next.length() > 0) {
                    onReload();
                }
            }

            holder.bindData((StyleVO) getItem(position));

            return convertView;
        }
    }

    public class StyleViewHolder {
        @Bind(R.id.item_title)
        public TextView titleView;

        public StyleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(StyleVO styleVO) {
            // A row counts as selected when any entry in selectedStyles has an id equal under ==
            // to this style's id, so a style passed in by the caller matches its loaded copy.
            titleView.setText(styleVO.title.toString());

            boolean isSelected = false;
            for(StyleVO aStyleVO : styleRequest.selectedStyles) {
                if (aStyleVO.id == styleVO.id) {
                    isSelected = true;
                    break;
                }
            }

            // Both branches set a color because a recycled row may still carry the color of the
            // row it showed before.
            if (isSelected) {
                titleView.setTextColor(getResources().getColor(R.color.theme));

            } else {

                titleView.setTextColor(getResources().getColor(R.color.color_44));
            }

        }
    }

    @OnClick(R.id.done_layout)
    public void onClickDone() {
        Intent intent = new Intent();
        // Uses the same "styles" key that onCreate reads, so the caller can read the result the
        // way it sent the input.
        intent.putExtra("styles", styleRequest.selectedStyles);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSwipeRefresh() {
        if (!styleRequest.isLoading) {
            styleRequest.isLoading = true;
            // Clearing styleResult drops the count to zero, so the list restarts from the first
            // page.
            styleRequest.styleResult = null;
            showLoading();
            styleRequest.requestStyles(new StyleLoadCallback(this));
        }
    }

    @Override
    public void onReload() {
        // Unlike onSwipeRefresh, this keeps the current results, so rows already shown stay while the
        // next page loads.
        if (!styleRequest.isLoading) {
            styleRequest.isLoading = true;
            styleRequest.requestStyles(new StyleMoreCallback(this));
        }
    }

}
