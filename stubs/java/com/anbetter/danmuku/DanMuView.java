/*
 * Stand-in for the DanMu view library (com.anbetter.danmuku), which no registry here serves:
 * a plain view that draws the added danmu texts, each in its colour, one row below the other.
 */
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.anbetter.danmuku.model.DanMuModel;

import java.util.ArrayList;
import java.util.List;

public class DanMuView extends View {

    private final List<DanMuModel> models = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean prepared;

    private boolean hidden;

    public DanMuView(Context context) {
        super(context);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanMuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Readies the view; models are drawn from then on.
     */
    public void prepare() {
        prepared = true;
        postInvalidate();
    }

    public void add(DanMuModel model) {
        models.add(model);
        postInvalidate();
    }

    /**
     * true hides every danmu, false shows them again.
     */
    public void hideAllDanMuView(boolean hide) {
        hidden = hide;
        postInvalidate();
    }

    /**
     * Draws the newest models that fit, oldest on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || hidden) {
            return;
        }
        float y = getHeight();
        for (int i = models.size() - 1; i >= 0 && y > 0; i--) {
            DanMuModel model = models.get(i);
            paint.setColor(model.textColor);
            paint.setTextSize(model.textSize);
            canvas.drawText(model.text.toString(), model.marginLeft + model.textMarginLeft, y - paint.descent(), paint);
            y -= paint.getFontSpacing();
        }
    }
}
