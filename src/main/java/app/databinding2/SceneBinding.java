/*
 * Binding for a screen that switches between two panels according to an observable loading flag in
 * a StageUiState. Whenever sceneModel is set, the flag changes or a full rebind runs,
 * executeBindings reads loading and shows one group of views while hiding the other. Setting
 * stageModel wraps it in two reusable click listeners. One sets loading to true and the other sets
 * it to false, and that change comes back through onFieldChange to trigger a redraw. The stage
 * model must be a TypeFragment, because both listeners cast it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.quavozo.verbaltrick.web.R;

import app.util.BindingAdapters;
import app.presenter.BasePresenter;
import app.home.fragment.TypeFragment;
import app.ui.stage.StageMarker;
import app.ui.stage.StagePresenter;
import app.ui.stage.StageUiState;

public class SceneBinding extends SceneBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Ten views are found by id in slots 9 to 18. Slots 0 to 8 are not listed here and are kept in
    // the mboundView fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 9);
    sViewsWithIds.put(R.id.search_layout, 10);
    sViewsWithIds.put(R.id.search_tv_title, 11);
    sViewsWithIds.put(R.id.cl, 12);
    sViewsWithIds.put(R.id.abl, 13);
    sViewsWithIds.put(R.id.tool_bar, 14);
    sViewsWithIds.put(R.id.search_ll_bg, 15);
    sViewsWithIds.put(R.id.rv_nav, 16);
    sViewsWithIds.put(R.id.rv_book, 17);
    sViewsWithIds.put(R.id.rv_hot, 18);
  }

  // views
  public final LinearLayout mboundView0;
  public final RelativeLayout mboundView1;
  public final ImageView mboundView2;
  public final RelativeLayout mboundView3;
  public final ImageView mboundView4;
  public final LinearLayout mboundView5;
  public final LinearLayout mboundView6;
  public final LinearLayout mboundView7;
  public final NestedScrollView mboundView8;
  // listeners
  public SceneClickListener mAndroidViewViewOnClickListenerImpl;
  public StageClickListener mAndroidViewViewOnClickListenerImpl1;
  /**
   * Dirty bits are 0x1 when the loading flag changes, 0x2 for sceneModel, 0x4 for stageModel and
   * 0x8 for a full rebind. All bits start set until invalidateAll runs.
   */
  public long mDirtyFlags = -1;

  public SceneBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  private SceneBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    // One observed local field, slot 0, which holds the loading ObservableBoolean registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[13]
        , (CoordinatorLayout) bindings[12]
        , (RecyclerView) bindings[17]
        , (RecyclerView) bindings[18]
        , (RecyclerView) bindings[16]
        , (RelativeLayout) bindings[10]
        , (LinearLayout) bindings[15]
        , (TextView) bindings[11]
        , (Toolbar) bindings[14]
        , (View) bindings[9]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (NestedScrollView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setSceneModel(StageUiState sceneModel) {
    this.mSceneModel = sceneModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setStageModel(StageMarker stageModel) {
    this.mStageModel = stageModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the loading flag, is watched. A change with fieldId 0 sets bit 0x1 so
    // that the next pass re-reads the flag.
    switch (localFieldId) {
      case 0:
        return onChangeSceneModelLoading(fieldId);
    }
    return false;
  }

  public final boolean onChangeSceneModelLoading(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SceneClickListener stageModelOnSceneClickxEvent = null;
    StageMarker stageModel = mStageModel;
    int booleanViewVISIBLEViewGONE = 0;
    ObservableBoolean sceneModelLoading = null;
    int booleanViewVISIBLEViewGONE1 = 0;
    StageUiState sceneModel = mSceneModel;
    StageClickListener stageModelOnStageClickxEvent = null;
    boolean sceneModelLoadingGet = false;

    // Mask 0xb covers a loading change, a new sceneModel and a full rebind. If sceneModel or its
    // loading field is null, the flag stays false and the not-loading views are shown.
    if ((dirtyFlags & 0xbL) != 0) {


            if (sceneModel != null) {
              // read sceneModel.loading
              sceneModelLoading = sceneModel.loading;
            }
            // Registering the current loading observable at slot 0 routes its later set() calls
            // into onFieldChange.
            updateRegistration(0, sceneModelLoading);

            if (sceneModelLoading != null) {
              // read sceneModel.loading.get()
              sceneModelLoadingGet = sceneModelLoading.get();
            }
        if((dirtyFlags & 0xbL) != 0) {
          if(sceneModelLoadingGet) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
          }
          else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
          }
        }


        // read sceneModel.loading.get() ? View.VISIBLE : View.GONE
        booleanViewVISIBLEViewGONE = ((sceneModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
        // read sceneModel.loading.get() ? View.GONE : View.VISIBLE
        booleanViewVISIBLEViewGONE1 = ((sceneModelLoadingGet) ? (View.GONE) : (View.VISIBLE));
    }
    // Mask 0xc covers a new stageModel and a full rebind. If stageModel is null, both listener
    // locals stay null, and null is passed to both setDebouncedClickListener calls below.
    if ((dirtyFlags & 0xcL) != 0 && stageModel != null) {
            stageModelOnSceneClickxEvent = ((mAndroidViewViewOnClickListenerImpl == null) ? (mAndroidViewViewOnClickListenerImpl = new SceneClickListener()) : mAndroidViewViewOnClickListenerImpl);
            stageModelOnSceneClickxEvent.value = stageModel;

            stageModelOnStageClickxEvent = ((mAndroidViewViewOnClickListenerImpl1 == null) ? (mAndroidViewViewOnClickListenerImpl1 = new StageClickListener()) : mAndroidViewViewOnClickListenerImpl1);
            stageModelOnStageClickxEvent.value = stageModel;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // mboundView1 gets the stage listener, which sets loading to false. mboundView3 gets the
      // scene listener, which sets it to true.
      BindingAdapters.setDebouncedClickListener(this.mboundView1, stageModelOnStageClickxEvent);
      BindingAdapters.setDebouncedClickListener(this.mboundView3, stageModelOnSceneClickxEvent);
    }
    // When loading is true, views 4, 6 and 8 become VISIBLE and views 2, 5 and 7 become GONE. When
    // loading is false, both groups are reversed.
    if ((dirtyFlags & 0xbL) != 0) {
      this.mboundView2.setVisibility(booleanViewVISIBLEViewGONE1);
      this.mboundView4.setVisibility(booleanViewVISIBLEViewGONE);
      this.mboundView5.setVisibility(booleanViewVISIBLEViewGONE1);
      this.mboundView6.setVisibility(booleanViewVISIBLEViewGONE);
      this.mboundView7.setVisibility(booleanViewVISIBLEViewGONE1);
      this.mboundView8.setVisibility(booleanViewVISIBLEViewGONE);
    }
  }
  /**
   * Click handler that turns loading on. value must be a TypeFragment whose sceneBinding holds a
   * non-null mSceneModel; otherwise the cast or the field reads throw. If the fragment has a
   * presenter, it must be a StagePresenter, and an event is tracked before the flag is set.
   */
  public static class SceneClickListener implements View.OnClickListener {
    public StageMarker value;
    @Override
    public void onClick(View arg0) {
      TypeFragment fragment = (TypeFragment) this.value;
      BasePresenter presenter = fragment.presenter;
      if (presenter != null) {
        ((StagePresenter) presenter).trackEvent("\u6309\u573a\u666f", "click_event");
      }
      // Any binding that registered this observable in executeBindings is notified and switches
      // its panels.
      fragment.sceneBinding.mSceneModel.loading.set(true);
    }
  }
  /**
   * Mirror of SceneClickListener that turns loading off, with the same requirements on value and
   * the presenter.
   */
  public static class StageClickListener implements View.OnClickListener {
    public StageMarker value;
    @Override
    public void onClick(View arg0) {
      TypeFragment fragment = (TypeFragment) this.value;
      BasePresenter presenter = fragment.presenter;
      if (presenter != null) {
        ((StagePresenter) presenter).trackEvent("\u6309\u9636\u6bb5", "click_event");
      }
      fragment.sceneBinding.mSceneModel.loading.set(false);
    }
  }
}
