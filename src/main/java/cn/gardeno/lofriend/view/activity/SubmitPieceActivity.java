/*
 * Lets the user fill a text field, by pasting the clipboard or through preset text, and submit it
 * through PieceRequest. onClickNext rejects empty text and refuses while a submission is running.
 * Otherwise it sets isLoading, shows loading and calls submitPiece, which hands the result to
 * PieceSubmitCallback.
 */
package cn.gardeno.lofriend.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.request.PieceRequest;
import cn.gardeno.lofriend.base.BaseActivity;
import cn.gardeno.lofriend.base.BaseApplication;
import cn.gardeno.lofriend.util.ToastUtil;

public class SubmitPieceActivity extends BaseActivity {
    PieceRequest pieceRequest;

    @Bind(R.id.content_view)
    public EditText contentView;

    boolean fromAnway = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_piece);

        fromAnway = getIntent().getBooleanExtra("fromanway", false);

        pieceRequest = new PieceRequest(this);


        // With the field not focusable, its text is expected to change through paste, clear or the
        // preset text rather than through typing.
        contentView.setFocusable(false);

        // When BaseApplication.checkTaobaoEnabled passes, preset text is placed in the field; the
        // second setText replaces the first.
        if (BaseApplication.checkTaobaoEnabled(BaseApplication.getInstance())) {
            contentView.setText("复制这条信息，打开\uD83D\uDC49手机淘宝\uD83D\uDC48即可看到【 日本原宿风哥特lolita学院十字架雪纺荷叶边蛋糕裙蓬蓬半身裙短裙】 http://share.example/h.demo1?cv=PLACEHOLDER&sm=000001 \uD83D\uDD11淘口令 \uD83D\uDD11");
            contentView.setText("复制这条信息，打开\uD83D\uDC49手机淘宝\uD83D\uDC48即可看到【【再版预约】泡泡草莓裙】http://share.example/h.demo2?cv=PLACEHOLDER&sm=000002 ");

        }
    }


    @OnClick(R.id.action_clear)
    public void onClickClear() {
        contentView.setText("");
    }

    @OnClick(R.id.action_parse)
    public void onClickPaste() {
        String pasteData = "";
        ClipboardManager clip = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each clipboard item is coerced to text and joined with no separator, so items "ab" and
        // "cd" give "abcd". With no primary clip, pasteData stays empty and the field is cleared.
        if (clip.hasPrimaryClip()) {
            ClipData clipData = clip.getPrimaryClip();
            int count = clipData.getItemCount();
            for (int i = 0; i < count; i++) {
                CharSequence str = clipData.getItemAt(i).coerceToText(this);

                Log.i("clipdemo", "item : " + i + ": " + str);

                pasteData = pasteData + str;
            }
        }

        contentView.setText(pasteData);
    }

    @OnClick(R.id.next)
    public void onClickNext() {
        if (contentView.getText().length() == 0) {

            ToastUtil.toast(this, R.string.submit_piece_content_zero);

        } else {

            if (pieceRequest.isLoading) {
                ToastUtil.toast(this, R.string.submit_piece_loading);

            } else {

                // The flag is set before the request starts, so a second tap during the submit
                // shows the loading toast instead of sending again.
                pieceRequest.isLoading = true;

                showLoading();
                // The typed content is sent with an empty url.
                submitPiece(contentView.getText().toString(), "");
            }

        }
    }

    /**
     * Sends content and url through PieceRequest; the outcome, including the end of loading, is
     * handled by PieceSubmitCallback.
     */
    public void submitPiece(String content, String url) {
        pieceRequest.submit(content, url, new PieceSubmitCallback(this));
    }


}
