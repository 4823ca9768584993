/*
 * Carries a list of BeanComment items inside a nested BeanData, together with an int is_hide
 * value, on top of what JBeanBase holds.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.cy.BeanComment;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/getUpComment`.
 */
public class BeanUpDynamic extends JBeanBase implements Serializable {

    private BeanUpDynamic.BeanData data;

    public BeanUpDynamic.BeanData getData() {
        return data;
    }

    public void setData(BeanUpDynamic.BeanData data) {
        this.data = data;
    }

    public static class BeanData implements Serializable {

        /**
         * An int, not a boolean, so its meaning depends on the values the sender uses; 0 is also
         * what an unset field reads.
         */
        private int is_hide;
        /**
         * Null until set; a missing list and an empty list are separate cases for callers.
         */
        private List<BeanComment> comment_list;

        public int getIs_hide() {
            return is_hide;
        }

        public void setIs_hide(int is_hide) {
            this.is_hide = is_hide;
        }

        public List<BeanComment> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<BeanComment> comment_list) {
            this.comment_list = comment_list;
        }
}
}
