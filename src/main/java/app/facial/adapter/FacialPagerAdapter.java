/*
 * Pages through one fragment per category, titling each page with that category's cate_name.
 * Callers fill the two public lists in matching order; getCount follows categories, so fragments
 * needs an entry for every category.
 */
package app.facial.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.quavozo.appbase.bean.FacialCateBean;

import java.util.ArrayList;
import java.util.List;

public  class FacialPagerAdapter extends FragmentPagerAdapter {
    public List<FacialCateBean> categories = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    public FacialPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getCate_name();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return categories.size();
    }
}
