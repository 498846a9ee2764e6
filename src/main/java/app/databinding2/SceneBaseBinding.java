/*
 * Stores the type page's app bar, coordinator, three RecyclerViews, search row and toolbar views
 * for the page code. It also declares mSceneModel and mStageModel, whose setters a concrete
 * subclass implements. There are no included bindings, so nothing is registered as contained.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.stage.StageMarker;
import app.ui.stage.StageUiState;

/**
 * Base for the type page: its lists, the collapsing header and the two variables that
 * SceneBinding binds (the loading flag of sceneModel picks which group shows).
 */
public abstract class SceneBaseBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;
  public final CoordinatorLayout coordinatorLayout;
  public final RecyclerView stageRecycler;
  public final RecyclerView typeRecycler;
  public final RecyclerView navRecycler;
  public final RelativeLayout searchLayout;
  public final LinearLayout searchBg;
  public final TextView searchTitle;
  public final Toolbar toolbar;
  public final View titleBar;
  /**
   * Both are null until their setters run; the concrete subclass reads them when it binds.
   */
  public StageUiState mSceneModel;
  public StageMarker mStageModel;

  /**
   * Parameters follow the field order, and a concrete subclass must pass its views in exactly this
   * sequence. The three RecyclerViews share a type, so swapping two of them would still compile
   * but would put each list in the wrong field.
   */
  public SceneBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, RecyclerView stageRecycler,
      RecyclerView typeRecycler, RecyclerView navRecycler, RelativeLayout searchLayout,
      LinearLayout searchBg, TextView searchTitle, Toolbar toolbar, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.stageRecycler = stageRecycler;
    this.typeRecycler = typeRecycler;
    this.navRecycler = navRecycler;
    this.searchLayout = searchLayout;
    this.searchBg = searchBg;
    this.searchTitle = searchTitle;
    this.toolbar = toolbar;
    this.titleBar = titleBar;
  }

  public abstract void setSceneModel(StageUiState sceneModel);

  public abstract void setStageModel(StageMarker stageModel);
}
