/*
 * Declares the callback contract for typed API responses: a subclass gets either an error code
 * with a message or the parsed result. Loading display defaults to on unless a subclass overrides
 * it. It also has helpers that format points-award rules into a coin dialog and open the login
 * screen, each skipped when the activity is finishing.
 */
package api;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.dialog.GetGoldCoinsDialog;

import java.util.List;

import util.ActivityNavigator;

public abstract class ApiCallback<T> {

    public abstract void onError(int code, String msg);

    public abstract void onSuccess(T result);

    public boolean shouldShowLoading() {
        return true;
    }

    /**
     * Each rule becomes one line of name, text and number with no separators, and lines are joined
     * by newlines. For example, two rules ("A","B",1) and ("C","D",2) give "AB1\nCD2". A null or
     * empty list returns an empty builder.
     */
    public static CharSequence formatPointsRules(List<BeanPoints> points) {
        StringBuilder pointsStr = new StringBuilder();
        if (points != null && !points.isEmpty()) {
            for (int i = 0, n = points.size(); i < n; i++) {
                if (i != 0) {
                    pointsStr.append("\n");
                }
                BeanPoints bp = points.get(i);
                pointsStr.append(bp.getRuleName());
                pointsStr.append(bp.getText());
                pointsStr.append(bp.getNum());
            }
        }
        return pointsStr;
    }

    public void showPointsDialog(Activity activity, List<BeanPoints> points) {
        // The method returns without showing anything when ActivityNavigator reports the activity
        // as finishing, so no dialog is attached to a window that is going away.
        if (ActivityNavigator.isFinishing(activity)) return;
        GetGoldCoinsDialog dialog = new GetGoldCoinsDialog(activity);
        dialog.setMsg(formatPointsRules(points).toString());
        dialog.show();
    }

    public void showLoginPage(Activity activity) {
        if (!ActivityNavigator.isFinishing(activity)) {
            LoginActivity.startForResult(activity);
        }
    }

}
