/*
 * Lets the Enter key submit a comment on the detail screen. It toggles the soft keyboard, then
 * calls the same onClickCommentBtn that the comment button uses.
 */
package cn.gardeno.lofriend.view.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class DetailCommentKeyListener implements View.OnKeyListener {
    final DetailActivity activity;
    DetailCommentKeyListener(DetailActivity activity){
        this.activity=activity;
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Matching only ACTION_DOWN means one Enter press submits once, even though the key-up
        // event carries KEYCODE_ENTER too.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            activity.onClickCommentBtn();
            // Returning true consumes the Enter event; any other key returns false and is handled
            // as usual.
            return true;
        }
        return false;
    }
}
