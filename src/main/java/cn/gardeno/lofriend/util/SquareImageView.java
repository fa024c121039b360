/*
 * ImageView that always measures itself with a height equal to its width, so images are laid out
 * in square cells whatever height the parent offers.
 */
package cn.gardeno.lofriend.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * @Description: 固定宽高比的ImageView，用于图片区域
 */
public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // 高度与宽度相同，显示为正方形
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec's size is used; the height spec and both measure modes are ignored.
        // Under an unspecified width this size may be 0, giving a 0x0 view.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int desiredWidth =  width;
        // The 1/1 factor sets the aspect ratio, so a width of 300 gives a height of 300; a
        // different fraction here would change the shape.
        int desiredHeight =  Math.round(width * (float)1/(float)1);

        setMeasuredDimension(desiredWidth, desiredHeight);
    }
}
