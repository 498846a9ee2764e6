/*
 * Holds drawable resource ids as boxed Integer arrays; as interface fields they are implicitly
 * public static final, though their elements can still be reassigned.
 */
package app.resource;

import com.quavozo.verbaltrick.web.R;

public interface ImageIds {

  /**
   * Four entries, hot_img_1 through hot_img_4 in numeric order.
   */
  Integer[] HOT_IMAGES = {R.drawable.hot_img_1,
                          R.drawable.hot_img_2,
                          R.drawable.hot_img_3,
                          R.drawable.hot_img_4};
  /**
   * Order differs from the drawable numbering: index 0 is img_book_5, index 1 img_book_4, and
   * img_book_6 comes last at index 5.
   */
  Integer[] BOOK_COVERS = {R.drawable.img_book_5,
                           R.drawable.img_book_4,
                           R.drawable.img_book_1,
                           R.drawable.img_book_2,
                           R.drawable.img_book_3,
                           R.drawable.img_book_6};
  /**
   * Six entries, nav_logo_1 through nav_logo_6 in numeric order.
   */
  Integer[] NAV_LOGOS = {R.drawable.nav_logo_1,
                         R.drawable.nav_logo_2,
                         R.drawable.nav_logo_3,
                         R.drawable.nav_logo_4,
                         R.drawable.nav_logo_5,
                         R.drawable.nav_logo_6};
  /**
   * Seventeen entries with repeats: scene_logo_10 sits at indexes 3 and 4, and scene_logo_2, 4, 8
   * and 9 each appear twice. Several indexes therefore yield the same logo.
   */
  Integer[] SCENE_LOGOS = {R.drawable.scene_logo_5,
                           R.drawable.scene_logo_7,
                           R.drawable.scene_logo_3,
                           R.drawable.scene_logo_10,
                           R.drawable.scene_logo_10,
                           R.drawable.scene_logo_2,
                           R.drawable.scene_logo_9,
                           R.drawable.scene_logo_4,
                           R.drawable.scene_logo_8,
                           R.drawable.scene_logo_1,
                           R.drawable.scene_logo_2,
                           R.drawable.scene_logo_6,
                           R.drawable.scene_logo_4,
                           R.drawable.scene_logo_8,
                           R.drawable.scene_logo_9,
                           R.drawable.scene_logo_11,
                           R.drawable.scene_logo_12};
}
