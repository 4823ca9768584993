/*
 * Shows a one-entry list dialog for a comment. Choosing the entry copies the comment's text, after
 * emoji parsing, to the clipboard and shows a toast.
 */
package menu;

import android.app.Activity;

import com.a3733.gamebox.bean.cy.BeanComment;

import emoji.EmojiUtils;
import util.DialogUtils;
import util.SystemUtils;
import util.ToastUtil;

/** Long-press menu of a comment: copy its text. */
public class CommentMenu {

    public static void show(final Activity activity, final BeanComment comment) {
        // A null comment shows no dialog.
        if (comment == null) {
            return;
        }
        DialogUtils.showListDialog(activity, new String[]{"复制"}, (dialog, which) -> {
            // which is the index into the one-item array, so only 0 copies.
            if (which == 0) {
                SystemUtils.copyToClipboard(activity, EmojiUtils.parseEmoji(activity, comment.getContent()).toString());
                ToastUtil.show(activity, "已复制");
            }
        });
    }
}
