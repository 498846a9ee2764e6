/*
 * Static tables of the choices an event can be styled with, and of the main screen backgrounds.
 * Fields of an interface are implicitly public, static and final, but only the array references
 * are fixed: any code can still overwrite an entry, and every reader would then see the new value.
 * Pickers and defaults refer to entries by position, not by name, so the order of each array is
 * part of its contract.
 */
package app.resource.bitmap;

import android.graphics.Typeface;

import com.quavozo.verbaltrick.web.R;

/**
 * Style choices of an event. EventItem keeps the index into typefaces (fontType), the color value
 * itself for the colors, and the resource name of a static background.
 */
public interface StyleResources {

  /**
   * Position 0 is the default font color of a new event.
   */
  Integer[] fontColors = {R.color._452588,
                          R.color.white,
                          R.color.color_232323,
                          R.color.color_FF3B3B,
                          R.color.color_A67DFF,
                          R.color.color_C06000,
                          R.color.color_8F6F0D,
                          R.color.color_9A3904};
  /**
   * Position 0 is the default: a transparent shadow, shown as "无阴影".
   */
  Integer[] shadeColors = {R.color.color_000000_0,
                           R.color.color_000000_20,
                           R.color.color_232323,
                           R.color.white,
                           R.color.color_666666,
                           R.color.color_B0B0B0,
                           R.color.color_FF583B};
  /**
   * Events keep the position in this array. Reordering or removing an entry changes the font of
   * events already saved, while adding at the end leaves them as they were.
   */
  Typeface[] typefaces = {Typeface.DEFAULT,
                          Typeface.DEFAULT_BOLD,
                          Typeface.SERIF,
                          Typeface.MONOSPACE};
  /**
   * Lottie animations in the assets, with their thumbnails at the same positions.
   */
  String[] dynamicBgNames = {"dynamic_bg_1.json",
                             "dynamic_bg_2.json"};
  /**
   * Must stay the same length and order as dynamicBgNames: position 1 here is the thumbnail of
   * dynamic_bg_2.json, and an extra or missing entry would pair a thumbnail with the wrong
   * animation or index past the end.
   */
  String[] dynamicBgThumbNames = {"dynamic_bg_1.png",
                                  "dynamic_bg_2.png"};
  /**
   * Position 0 is the slot that picks a local picture, position 1 the default background of a
   * new event.
   */
  Integer[] staticBgRes = {R.drawable.event_img_defualt,
                           R.drawable.event_img_1,
                           R.drawable.event_img_2,
                           R.drawable.event_img_3,
                           R.drawable.event_img_4,
                           R.drawable.event_img_5,
                           R.drawable.event_img_6,
                           R.drawable.event_img_7,
                           R.drawable.event_img_8,
                           R.drawable.event_img_9,
                           R.drawable.event_img_10};
  /**
   * Main screen backgrounds; position 0 is the default.
   */
  Integer[] bgResIds = {R.drawable.main_bg_img_1,
                        R.drawable.main_bg_img_2,
                        R.drawable.main_bg_img_3,
                        R.drawable.main_bg_img_4,
                        R.drawable.main_bg_img_5,
                        R.drawable.main_bg_img_6,
                        R.drawable.main_bg_img_7,
                        R.drawable.main_bg_img_8,
                        R.drawable.main_bg_img_9,
                        R.drawable.main_bg_img_10};
}
