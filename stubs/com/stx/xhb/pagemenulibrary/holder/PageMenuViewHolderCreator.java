// Stand-in for xiaohaibin's PageMenuLayout (not served): makes the item holders of a page menu.
package com.stx.xhb.pagemenulibrary.holder;

import android.view.View;

public interface PageMenuViewHolderCreator {
    AbstractHolder createHolder(View itemView);

    int getLayoutId();
}
