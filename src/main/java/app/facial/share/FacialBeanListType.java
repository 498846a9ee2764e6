/*
 * Captures the generic type ArrayList<FacialBean> as a Gson TypeToken so lists of FacialBean can
 * be deserialized.
 */
package app.facial.share;

import com.google.gson.reflect.TypeToken;
import com.quavozo.appbase.bean.FacialBean;

import java.util.ArrayList;

public class FacialBeanListType extends TypeToken<ArrayList<FacialBean>>{

    public FacialBeanListType(FacialSharePresenter presenter) {
    }
}
