/*
 * Receives the reply to SubmitPieceActivity's piece submit and, at most once, reuses itself as the
 * listener for a second submit with the server's url. retried lives on this instance, so the same
 * object has to be passed for the once-only rule to hold. After that it clears isLoading and hides
 * the loader. When a piece came back, it returns or forwards the piece and then finishes.
 */
package cn.gardeno.lofriend.view.activity;

import android.app.Activity;
import android.content.Intent;

import cn.gardeno.lofriend.model.PieceUrlVO;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

/**
 * Hands the new piece on: back to SubmitAnwayActivity when that screen asked for it, otherwise to
 * a new SubmitAnwayActivity.
 */
class PieceSubmitCallback implements ResponseListener<PieceUrlVO> {

    final SubmitPieceActivity activity;
    /**
     * Set before resubmitting, so the second reply takes the normal path even if it asks for a
     * retry again.
     */
    boolean retried = false;

    PieceSubmitCallback(SubmitPieceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(PieceUrlVO response, String code, String msg) {
        // The server may ask for the text to be sent again with the url it found; this is done
        // once, while the loading view stays up.
        if (!retried && response.retryWithUrl != null && response.retryWithUrl) {
            retried = true;
            this.activity.pieceRequest.submit(this.activity.contentView.getText().toString(), response.url, this);
            return;
        }
        this.activity.pieceRequest.isLoading = false;
        this.activity.hideLoading();
        // Without a piece the screen stays open, with loading cleared.
        if (response.piece == null) {
            return;
        }

        if (this.activity.fromAnway) {
            Intent data = new Intent();
            data.putExtra("piece", response.piece);
            // setResult comes before finish, so the calling screen receives the piece.
            this.activity.setResult(Activity.RESULT_OK, data);
        } else {
            // SubmitAnwayActivity reads type 0 as "start from this piece".
            Intent intent = new Intent(this.activity.getContext(), SubmitAnwayActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("piece", response.piece);
            this.activity.startActivity(intent);
        }
        this.activity.finish();
    }

    @Override
    public void onError(VolleyError error) {
        // PieceRequest has already shown the error.
        this.activity.pieceRequest.isLoading = false;
        this.activity.hideLoading();
    }
}
