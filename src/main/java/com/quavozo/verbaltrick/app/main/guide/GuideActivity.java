/*
 * Shows three onboarding pages in a ViewPager from one activity. Each page's next button carries
 * its 1-based page number as a tag. Pressing it on pages 1 and 2 moves to the page at that index,
 * which is the next page; on page 3 it starts GuideVipActivity and closes this screen.
 */
package com.quavozo.verbaltrick.app.main.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.web.R;

import app.cache.AppUtils;
import app.databinding2.GuideActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppBaseActivity implements View.OnClickListener {
    public GuideActivityBinding binding;

    @Override
    public int bindLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initParams(Intent params) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        binding = (GuideActivityBinding) viewDataBinding;
        setToolBarMargTop(binding.topView);

        List<View> views = new ArrayList<>();
        View one = AppUtils.inflate(R.layout.activity_guide_one);
        TextView btnOne = one.findViewById(R.id.btn_next);
        // A 1-based tag equals the 0-based index of the following page.
        btnOne.setTag(1);
        btnOne.setOnClickListener(this);

        View two = AppUtils.inflate(R.layout.activity_guide_two);
        TextView btnTwo = two.findViewById(R.id.btn_next);
        btnTwo.setTag(2);
        btnTwo.setOnClickListener(this);

        View three = AppUtils.inflate(R.layout.activity_guide_three);
        TextView btnThree = three.findViewById(R.id.btn_next);
        btnThree.setTag(3);
        btnThree.setOnClickListener(this);


        views.add(one);
        views.add(two);
        views.add(three);

        // The adapter works on a fixed list of views that are built once and reused, instead of
        // creating new views.
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                // The same prebuilt view is attached again each time its page is instantiated.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view must be detached here, because adding a view that still has a parent
                // throws IllegalStateException when the page returns.
                container.removeView((View) object);
            }


            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity comparison works because instantiateItem returns the page view itself.
                return view == object;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The tag is stored as a boxed Integer, and this cast unboxes it.
        int tag = (int) v.getTag();
        if (tag == 3) {
            startAppActivity(GuideVipActivity.class);
            outAct();
            return;
        }

        // For example, the button on page two has tag 2 and shows index 2, the third page.
        binding.viewPager.setCurrentItem(tag);

    }
}
