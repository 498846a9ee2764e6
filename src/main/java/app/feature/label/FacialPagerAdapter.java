/*
 * ViewPager adapter that shows one ImageView page per FacialBean in facials, with each image
 * loaded by URL through Glide. Callers fill facials and then notify the adapter, since getCount
 * reads the list size directly.
 */
package app.feature.label;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.quavozo.appbase.bean.FacialBean;
import com.quavozo.verbaltrick.web.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FacialPagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<FacialBean> facials;

    public FacialPagerAdapter(Context context) {
        this.context = context;
        facials = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return facials.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @SuppressLint("InflateParams") @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so the layout root must be an ImageView for the cast below. The
        // placeholder shows until Glide finishes loading.
        View v = LayoutInflater.from(context).inflate(R.layout.item_image_view, null);
        ImageView imageView = (ImageView) v;
        Glide.with(context).load(facials.get(position).getUrl())
                .placeholder(R.drawable.hot_img_1).into(imageView);
        // A view inflated with a null parent normally has none. The check detaches it only if one
        // was set, so addView does not throw.
        ViewParent vp = v.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(v);
        }
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
