/*
 * Binding for a style card that nests three included layouts inside a FrameLayout and fans its own
 * variables out to them. Setting style, countdown or position stores the value, raises a dirty bit
 * and requests a rebind. executeBindings then forwards only the changed values to the fontColor,
 * toolCard and resBg children and flushes each child immediately. invalidateAll and
 * hasPendingBindings also reach into the three children, so the card counts as pending while any
 * child is.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.ui.click.OnItemClickListener;

import com.quavozo.verbaltrick.app.countdown.adapter.StyleBean;
import com.quavozo.verbaltrick.web.R;

public class ItemCardStyleBinding extends ItemCardsBaseBinding {

  public static final IncludedLayouts includedLayouts;
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are six slots in all. Slot 1 is the FrameLayout hosting the includes, which occupy
    // slots 2, 3 and 4, with their layout names and resources listed in the same order.
    includedLayouts = new IncludedLayouts(6);
    includedLayouts.setIncludes(
        1, new String[] {"item_card_font_color", "item_card_res_bg", "item_card_font_style"},
        new int[] {2, 3, 4},
        new int[] {
            R.layout.item_card_font_color,
            R.layout.item_card_res_bg,
            R.layout.item_card_font_style
        }
    );

    sViewsWithIds = new SparseIntArray();
    // Slot 5 is found by id; slot 0 is the root RelativeLayout.
    sViewsWithIds.put(R.id.iv_res_select, 5);
  }

  // views
  public final FrameLayout mboundView1;
  /**
   * Dirty bits 0x1, 0x2 and 0x4 mark changes reported by the toolCard, resBg and fontColor
   * children. Bit 0x8 is position, 0x10 style, 0x20 countdown and 0x40 a full rebind.
   */
  public long mDirtyFlags = -1;

  public ItemCardStyleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
  }

  private ItemCardStyleBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    // Three observed local fields, one per included child, matching localFieldId 0 to 2 in
    // onFieldChange.
    super(bindingComponent, root, 3
        , (RelativeLayout) bindings[0]
        , (FontColorBinding) bindings[2]
        , (CardBindingBase) bindings[4]
        , (StyleItemBinding) bindings[3]
        , (ImageView) bindings[5]
    );
    this.rlStyle.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x40L;
    }
    // The children are invalidated too, so a full rebind also refreshes every included layout.
    fontColor.invalidateAll();
    resBg.invalidateAll();
    toolCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (fontColor.hasPendingBindings()) {
      return true;
    }
    if (resBg.hasPendingBindings()) {
      return true;
    }
    if (toolCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setCountdown(OnItemClickListener countdown) {
    this.mCountdown = countdown;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setStyle(StyleBean style) {
    this.mStyle = style;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setPosition(Integer position) {
    this.mPosition = position;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is toolCard, 1 is resBg and 2 is fontColor. Each handler sets its bit and
    // returns true only when fieldId is 0.
    switch (localFieldId) {
      case 0:
        return onToolCardChanged(fieldId);
      case 1:
        return onResBgChanged(fieldId);
      case 2:
        return onFontColorChanged(fieldId);
    }
    return false;
  }

  public final boolean onFontColorChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onToolCardChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onResBgChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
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
    Integer positionJava = null;
    StyleBean styleJava = null;
    OnItemClickListener countdownJava = null;
    Integer position = mPosition;
    StyleBean style = mStyle;
    OnItemClickListener countdown = mCountdown;

    // Each mask pairs one variable bit with the full-rebind bit 0x40: 0x48 for position, 0x50 for
    // style and 0x60 for countdown. For example, after setPosition the flags are 0x8. Then 0x8 &
    // 0x48 is nonzero, so position is forwarded, while 0x8 & 0x60 is zero, so the listener is left
    // alone.
    if ((dirtyFlags & 0x48L) != 0) {
            positionJava = position;
    }
    if ((dirtyFlags & 0x50L) != 0) {
                styleJava = style;
    }
    if ((dirtyFlags & 0x60L) != 0) {
                countdownJava = countdown;
    }
    // The one countdown listener reaches each child under a different setter: setCountdown,
    // setItemClickHandler and setListener.
    if ((dirtyFlags & 0x60L) != 0) {
      this.fontColor.setCountdown(countdownJava);
      this.toolCard.setItemClickHandler(countdownJava);
      this.resBg.setListener(countdownJava);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      this.fontColor.setPosition(positionJava);
      this.toolCard.setPosition(positionJava);
      this.resBg.setPosition(positionJava);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      this.fontColor.setStyle(styleJava);
      this.toolCard.setStyle(styleJava);
      this.resBg.setStyle(styleJava);
    }
    // Flushing the children here applies the values just forwarded within this same pass.
    executeBindingsOn(fontColor);
    executeBindingsOn(resBg);
    executeBindingsOn(toolCard);
  }
}
