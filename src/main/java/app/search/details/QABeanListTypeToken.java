/*
 * Subclassing TypeToken keeps the full ArrayList<QABean> type at runtime, which Gson needs to turn
 * a JSON array into QABean items.
 */
package app.search.details;

import com.google.gson.reflect.TypeToken;
import com.quavozo.verbaltrick.bean.QABean;

import java.util.ArrayList;

public class QABeanListTypeToken extends TypeToken<ArrayList<QABean>> {

    public QABeanListTypeToken(SearchDetailsPresenter presenter) {
    }

}
