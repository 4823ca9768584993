/*
 * Gson target for a reply whose data is one comment node, read through getData(), which is null
 * when the data key is absent.
 */
package com.a3733.gamebox.bean.cy;

import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;

/**
 * Reply of `api/comment/replies`.
 */
public class JBeanComment extends JBeanBase implements Serializable {

    private BeanComment data;

    public BeanComment getData() {
        return data;
    }

    public void setData(BeanComment data) {
        this.data = data;
    }
}
