package cn.gardeno.lofriend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.model.PieceVO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SubmitPieceActivityTest extends AppTestBase {
    static final String SHARE = "【 格纹百褶裙 】https://share.example/t/abc 复制打开";

    static void copy(String text) {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("share", text));
    }

    static SubmitPieceActivity open(boolean fromAnway) {
        return start(SubmitPieceActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubmitPieceActivity.class)
                .putExtra("fromanway", fromAnway));
    }

    @Test
    public void pastesClearsRefusesEmptyAndReturnsThePieceToTheEditor() throws Exception {
        register("13800000009", "小九", "secret9");
        copy(SHARE);
        final SubmitPieceActivity activity = open(true);

        click(activity.findViewById(R.id.next));
        assertEquals(activity.getString(R.string.submit_piece_content_zero), lastToast());
        assertFalse(activity.pieceRequest.isLoading);

        click(activity.findViewById(R.id.action_parse));
        assertEquals(SHARE, text(activity.getWindow().getDecorView(), R.id.content_view));
        click(activity.findViewById(R.id.action_clear));
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.content_view));

        click(activity.findViewById(R.id.action_parse));
        click(activity.findViewById(R.id.next));
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        PieceVO piece = (PieceVO) shadowOf(activity).getResultIntent().getSerializableExtra("piece");
        assertEquals("格纹百褶裙", piece.title);
        assertEquals("https://share.example/t/abc", piece.link);
        assertEquals(1, piece.medias.size());
    }

    @Test
    public void outsideTheEditorOpensANewOneWithThePiece() throws Exception {
        register("13800000019", "小十九", "secret19");
        copy(SHARE);
        final SubmitPieceActivity activity = open(false);
        click(activity.findViewById(R.id.action_parse));
        click(activity.findViewById(R.id.next));
        waitFor(activity::isFinishing);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitAnwayActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(0, editor.getIntExtra("type", -1));
        assertEquals("格纹百褶裙", ((PieceVO) editor.getSerializableExtra("piece")).title);
    }

    @Test
    public void aRefusedSubmitShowsTheServersMessageAndReleasesTheScreen() throws Exception {
        copy(SHARE); // logged out: the server refuses the authorized call
        final SubmitPieceActivity activity = open(true);
        click(activity.findViewById(R.id.action_parse));
        click(activity.findViewById(R.id.next));
        waitFor(() -> !activity.pieceRequest.isLoading);
        assertEquals("登录已失效，请重新登录", lastToast());
        assertEquals(View.GONE, activity.loadingViewLayout.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
