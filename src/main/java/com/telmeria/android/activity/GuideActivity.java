/*
 * Shows a swipeable intro of full-screen images. init builds one ImageView per entry in pics and
 * hands them to ViewPagerAdapter. GuidePageChanged animates the start button in when the last page
 * is selected and out when another page is selected, using the button's visibility as its only
 * state. Tapping the button calls goStart through the binding, which sends the user to login or
 * the main screen and closes the intro.
 */
package com.telmeria.android.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmeria.android.R;
import com.telmeria.android.adapter.ViewPagerAdapter;
import com.telmeria.android.common.activity.JRBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends JRBaseActivity {
    /**
     * The array order sets the page order, and its length decides which page is last.
     */
    private static final int[] pics = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    ViewPager viewPager;
    TextView startBtn;

    private ViewPagerAdapter vpAdapter;


    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Starts invisible because onPageSelected uses INVISIBLE to decide whether the show
        // animation is needed.
        startBtn.setVisibility(View.INVISIBLE);

        List<View> views = new ArrayList<>();
        // One MATCH_PARENT params object is shared by every image, so each page fills the pager.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // 初始化引导图片列表
        for (int pic : pics) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(params);
            iv.setImageResource(pic);
            views.add(iv);
        }

        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.addOnPageChangeListener(new GuidePageChanged());

        vpAdapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(vpAdapter);
    }

    /**
     * TextUtils.isEmpty treats a null token as empty, so a missing token leads to login. finish
     * keeps Back from returning to the intro.
     */
    void goStart() {
        if(TextUtils.isEmpty(app.getToken())) {
            LoginActivity.start(this);
        } else {
            MainActivity.start(this);
        }

        finish();
    }

    private class GuidePageChanged implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With three pictures the count is 3, so position 2 is the last page.
            int viewCount = vpAdapter.getCount();
            // The INVISIBLE check keeps a visible button from restarting its show animation.
            if (position == viewCount - 1 && startBtn.getVisibility() == View.INVISIBLE) {
                // Zero scale and alpha are set before the button becomes visible, so it grows from
                // nothing with an overshoot instead of flashing at full size.
                startBtn.setScaleX(0);
                startBtn.setScaleY(0);
                startBtn.setAlpha(0);
                startBtn.setVisibility(View.VISIBLE);
                startBtn.animate()
                        .setDuration(400)
                        .alpha(1)
                        .scaleX(1)
                        .scaleY(1)
                        .setInterpolator(new OvershootInterpolator())
                        .start();
            } else if (startBtn.getVisibility() == View.VISIBLE) {
                // Taken whenever the button is visible and the first branch did not run. The view
                // stays VISIBLE until the animation ends.
                startBtn.animate()
                        .setDuration(400)
                        .alpha(0)
                        .scaleX(0)
                        .scaleY(0)
                        .setInterpolator(new DecelerateInterpolator())
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The view's animator keeps its listener for later animations, so
                                // it is removed here; otherwise the next show animation would also
                                // end by hiding the button.
                                startBtn.animate().setListener(null);
                                startBtn.setVisibility(View.INVISIBLE);
                            }
                        })
                        .start();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
