/*
 * Base fragment that inflates the subclass's data-binding layout in onCreateView, stores the
 * binding, and then calls initView, so subclasses can use the binding at once. onAttach records
 * the host as both a BaseActivity and a Context, so those fields are set before the view is
 * created.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.quavozo.appbase.activity.base.BaseActivity;

import app.util.BindingAdapters;

public abstract class BaseFragment extends Fragment {
    public BaseActivity activity;
    public Context context;
    public ViewDataBinding binding;

    public BaseFragment() {
    }

    /**
     * @Description 初始化View
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * @Description 获取布局id
     */
    public abstract int getLayoutId();

    public void navigateTo(Class<?> target) {
        // Uses the attached activity, so this only works after onAttach.
        startActivity(new Intent(activity, target));
    }

    /**
     * Pushes the view below the status bar by setting its top margin to the bar height and
     * resetting the other margins to zero. The view's layout params must be LinearLayout params,
     * or the cast throws.
     */
    public void setStatusBarMargin(View view) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.setMargins(0, BindingAdapters.getStatusBarHeight(), 0, 0);
        view.setLayoutParams(lp);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        activity = (BaseActivity) context;
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initView(savedInstanceState);
        return binding.getRoot();
    }
}
