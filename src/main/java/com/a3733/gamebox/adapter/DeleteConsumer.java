/*
 * Rx consumer for a throttled tap on a login-history row's delete button; it opens a confirmation
 * dialog on the adapter's activity and passes itself to DeleteConfirmListener.
 */
package com.a3733.gamebox.adapter;

import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import util.DialogUtils;

public class DeleteConsumer implements Consumer<Object>{
    public final UserLoginHistroyRecordAdapter adapter;
    /**
     * Row index captured when the row was bound, not read again at tap time.
     */
    public final int position;

    public DeleteConsumer(UserLoginHistroyRecordAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void accept(Object o) throws Exception {
        // The adapter's activity supplies both the dialog host and the localized prompt text;
        // accept itself deletes nothing.
        DialogUtils.showConfirm(UserLoginHistroyRecordAdapter.getHostActivity(adapter),
                UserLoginHistroyRecordAdapter.getOwnerActivity(adapter)
                .getString(R.string.are_you_sure_to_delete_this_historical_account),new DeleteConfirmListener(this));
    }
}
